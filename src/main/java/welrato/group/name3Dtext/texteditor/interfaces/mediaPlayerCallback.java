/*
 * Callback interface that passes a photo position to its implementer.
 */
package welrato.group.name3Dtext.texteditor.interfaces;

public interface mediaPlayerCallback {
    void photoPosition(int position);
}
