package welrato.group.name3Dtext.texteditor.Album3DName;

/**
 * One saved picture as Album3DNameQuery reads it from the image store.
 */
public class Album3DNameModelClass {
    /**
     * Field names match the MediaStore columns that savePicture fills. Only the path has a getter,
     * and the grid and the tests read it.
     */
    private String _ID;
    private String TITLE;
    private String DATA;
    private String DISPLAY_NAME;

    public void set_ID(String _ID) {
        this._ID = _ID;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    /**
     * The picture's file path.
     */
    public String getDATA() {
        return DATA;
    }

    public void setDATA(String DATA) {
        this.DATA = DATA;
    }

    public void setDISPLAY_NAME(String DISPLAY_NAME) {
        this.DISPLAY_NAME = DISPLAY_NAME;
    }
}
