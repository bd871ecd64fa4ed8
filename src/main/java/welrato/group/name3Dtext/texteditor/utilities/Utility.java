/*
 * Keeps editor state in public static fields shared by the whole process: text, two bitmaps, an
 * image, an angle, position and scale values, a change flag and a selected profile. init() resets
 * them all, and an instance wraps a Context to load the default typeface.
 */
package welrato.group.name3Dtext.texteditor.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;

import welrato.group.name3Dtext.texteditor.photoSortion.PhotoSortrView;

public class Utility {
    public static float ANG = 0;
    public static Bitmap BITMAP = null;
    public static Bitmap BITMAP2 = null;
    public static float CX = 0;
    public static float CY = 0;
    public static PhotoSortrView.Img IMG = null;
    public static int IMG2 = -1;
    public static boolean ISCHANGE = false;
    public static int SELECTED_PROFILE = -1;
    public static float SX = 0;
    public static float SY = 0;
    public static String text = "";
    public Context context;

    public Utility(Context context) {
        this.context = context;
    }

    /**
     * Restores each static field to its declared start value: empty text, null bitmaps and image,
     * -1 for IMG2 and SELECTED_PROFILE, zero for the floats and false for ISCHANGE.
     */
    public static void init() {
        text = "";
        BITMAP = null;
        ISCHANGE = false;
        IMG = null;
        IMG2 = -1;
        CX = 0.0f;
        CY = 0.0f;
        SX = 0.0f;
        SY = 0.0f;
        ANG = 0.0f;
        BITMAP2 = null;
        SELECTED_PROFILE = -1;
    }

    public Typeface setDefaultFont() {
        // Both branches load abeezreg.otf from the constructor's context, so the result does not
        // depend on the SDK level.
        if (Build.VERSION.SDK_INT < 17) {
            return Typeface.createFromAsset(this.context.getAssets(), "abeezreg.otf");
        }
        return Typeface.createFromAsset(this.context.getAssets(), "abeezreg.otf");
    }
}
