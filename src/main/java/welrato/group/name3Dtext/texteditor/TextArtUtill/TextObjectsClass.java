/*
 * Holds one text object's style settings as mutable fields with defaults, read and written
 * directly since it has no methods; its font comes from another activity at creation.
 */
package welrato.group.name3Dtext.texteditor.TextArtUtill;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;

import welrato.group.name3Dtext.texteditor.Last_activity;
import welrato.group.name3Dtext.texteditor.utilities.Utility;

public class TextObjectsClass {
    public int alpha = 0;
    /**
     * Text starts white on a black shadow color.
     */
    public int color = Color.WHITE;
    int gravity = Gravity.BOTTOM;
    public int gravity1 = Gravity.BOTTOM;
    public int gravity2 = Gravity.CENTER_HORIZONTAL;
    public boolean isBold = false;
    public boolean isStrick = false;
    public boolean isUnderline = false;
    int lineSpace = 1;
    int reflectorAlpha = 0;
    int rotation = 0;
    public int sColor = Color.BLACK;
    public String text = "";
    /**
     * Evaluated on each construction, so Last_activity.getInstance() must succeed whenever an
     * object is built.
     */
    public Typeface textFont = Last_activity.getInstance().getTypeFace();
    public int textSize = 50;
    Utility utilObject;
}
