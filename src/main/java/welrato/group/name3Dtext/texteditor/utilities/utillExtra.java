/*
 * Collects shared static values and font loaders for the text editor: key strings, three static
 * bitmap slots, display labels for the font choices, and one method per font file that builds a
 * Typeface from the app's assets. Each loader uses its Context only to reach the AssetManager, and
 * none keeps the Typeface it returns. removeMediaFile is the only member that touches the media
 * store.
 */
package welrato.group.name3Dtext.texteditor.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.provider.MediaStore;

import java.io.File;

public class utillExtra {
    public static String Banner = "YOUR_BANNER_AD_UNIT_ID";
    /**
     * Shared key names; code that writes and code that reads a value must use the same field so
     * the strings match.
     */
    public static String ImagePath = "image_path";
    public static String ImagePosition = "image_position";
    public static String Interstitial = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    /**
     * Three bitmap slots shared by the whole process; they start null and hold whatever was last
     * assigned, so a reader must check for null.
     */
    public static Bitmap bm;
    public static Bitmap bmp;
    public static Bitmap bp;
    public static String app_name = "3D Text Maker Pro";
    /**
     * Display labels for the font choices; compare against the field rather than a copied literal,
     * since some differ only slightly, such as "sketche shadow 3d" in TYPEFACE_RUSSIAN and "sketch
     * shadow 3d" in TYPEFACE_STYLE9.
     */
    public static final String TYPEFACE_ARABIC = "regular fat 3d";
    public static final String TYPEFACE_ARABICT = "xoxo wrap 3d";
    public static final String TYPEFACE_BRAZILIAN = "pad written 3d";
    public static final String TYPEFACE_CHINESE = "doted 3d";
    public static final String TYPEFACE_DEFAULT = "Text Style/Font";
    public static final String TYPEFACE_GREEK = "angles 3d";
    public static final String TYPEFACE_HINDI = "cap bold 3d";
    public static final String TYPEFACE_JAPNESE = "tin cup 3d";
    public static final String TYPEFACE_KOREAN = "shadow stretch 3d";
    public static final String TYPEFACE_MALAYAM = "disco 3d shape";
    public static final String TYPEFACE_PERSIAN = "aparow 3d";
    public static final String TYPEFACE_POLISH = "neuro 3d";
    public static final String TYPEFACE_PORTUGUESE = "strip up 3d";
    public static final String TYPEFACE_RUSSIAN = "sketche shadow 3d";
    public static final String TYPEFACE_SPANISH = "billy shades 3d";
    public static final String TYPEFACE_STYLE1 = "cartoonic 3d";
    public static final String TYPEFACE_STYLE10 = "rogue 3d";
    public static final String TYPEFACE_STYLE11 = "capcon bold 3d";
    public static final String TYPEFACE_STYLE12 = "saltie shadow 3d";
    public static final String TYPEFACE_STYLE13 = "lock shadow 3d";
    public static final String TYPEFACE_STYLE14 = "silly stroke 3d";
    public static final String TYPEFACE_STYLE15 = "shaded 3d";
    public static final String TYPEFACE_STYLE16 = "roll font 3d";
    public static final String TYPEFACE_STYLE17 = "bold shade 3d";
    public static final String TYPEFACE_STYLE18 = "Style18";
    public static final String TYPEFACE_STYLE2 = "action font 3d";
    public static final String TYPEFACE_STYLE3 = "stretch font 3d";
    public static final String TYPEFACE_STYLE4 = "frame outline 3d";
    public static final String TYPEFACE_STYLE5 = "blocks 3d";
    public static final String TYPEFACE_STYLE6 = "chromo 3d font";
    public static final String TYPEFACE_STYLE7 = "cube 3d text";
    public static final String TYPEFACE_STYLE8 = "flip right 3d";
    public static final String TYPEFACE_STYLE9 = "sketch shadow 3d";
    public static final String TYPEFACE_TURKISH = "perfect 3d";
    public static final String TYPEFACE_UKRAIN = "dusty font 3d";
    public static final String TYPEFACE_URDU = "bold box 3d";
    public static final String TYPEFACE_URDUT = "extreme flatie 3d";

    /**
     * Loads abeezreg.otf, the same asset Utility.setDefaultFont uses. Typeface.createFromAsset
     * throws a RuntimeException when the asset is missing, so a renamed file fails at this call,
     * not later at drawing.
     */
    public static Typeface DefaultFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "abeezreg.otf");
    }

    /**
     * Each loader reads a fixed path at the assets root, and the path must match the file name
     * exactly, case included; several use an upper-case .TTF extension, such as cap_bold_3d.TTF
     * and strip_up_3d.TTF.
     */
    public static Typeface Style1(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "cartoon_3d_font.ttf");
    }

    public static Typeface urduStandard(Context c) {
        return Typeface.createFromAsset(c.getAssets(), "bold_box3d.ttf");
    }

    public static Typeface Style2(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "font3d_action.ttf");
    }

    public static Typeface arabicStandard(Context c) {
        return Typeface.createFromAsset(c.getAssets(), "regular_fat_3d.ttf");
    }

    public static Typeface Style3(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "stretch_3d_title.ttf");
    }

    public static Typeface brazilianStandard(Context c) {
        return Typeface.createFromAsset(c.getAssets(), "pad_written_3d.otf");
    }

    public static Typeface Style4(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "frame_outline_3d.otf");
    }

    public static Typeface chineseStandard(Context c) {
        return Typeface.createFromAsset(c.getAssets(), "doted_3d.ttf");
    }

    public static Typeface Style5(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "blocks_3d.ttf");
    }

    public static Typeface greekStandard(Context c) {
        return Typeface.createFromAsset(c.getAssets(), "angles_3d.ttf");
    }

    public static Typeface Style6(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "chromo_3d.ttf");
    }

    public static Typeface hindiStandard(Context c) {
        return Typeface.createFromAsset(c.getAssets(), "cap_bold_3d.TTF");
    }

    public static Typeface Style7(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "cube_alphabet_3d.ttf");
    }

    public static Typeface japaneseStandard(Context c) {
        return Typeface.createFromAsset(c.getAssets(), "tin_cup_3d.ttf");
    }

    public static Typeface Style8(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "flip_right_3d.ttf");
    }

    public static Typeface korianStandard(Context c) {
        return Typeface.createFromAsset(c.getAssets(), "shadow_stretch_3d.ttf");
    }

    public static Typeface Style9(Context context) {
        // Style9 reads dream_sketch.ttf, while russiaStandard reads sketche_shadow_3d.ttf, so the
        // similar labels do not point to the same file.
        return Typeface.createFromAsset(context.getAssets(), "dream_sketch.ttf");
    }

    public static Typeface malayamStandard(Context c) {
        return Typeface.createFromAsset(c.getAssets(), "disco_3d.ttf");
    }

    public static Typeface Style10(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "rogue_3d.otf");
    }

    public static Typeface persianStandard(Context c) {
        return Typeface.createFromAsset(c.getAssets(), "aparow_shades_3d.ttf");
    }

    public static Typeface Style11(Context context) {
        // capcon_bold3d.ttf has no underscore before 3d, as with bold_box3d.ttf in urduStandard;
        // keep that spelling when renaming assets.
        return Typeface.createFromAsset(context.getAssets(), "capcon_bold3d.ttf");
    }

    public static Typeface polishStandard(Context c) {
        return Typeface.createFromAsset(c.getAssets(), "neuro_3d.ttf");
    }

    public static Typeface Style12(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "saltie_shadow_3d.ttf");
    }

    public static Typeface portugueseStandard(Context c) {
        return Typeface.createFromAsset(c.getAssets(), "strip_up_3d.TTF");
    }

    public static Typeface Style13(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "lock_shadow_3d.ttf");
    }

    public static Typeface russiaStandard(Context c) {
        return Typeface.createFromAsset(c.getAssets(), "sketche_shadow_3d.ttf");
    }

    public static Typeface spanishStandard(Context c) {
        return Typeface.createFromAsset(c.getAssets(), "billy_shades_3d.TTF");
    }

    public static Typeface Style14(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "silly_stroke_3d.ttf");
    }

    public static Typeface turkishStandard(Context c) {
        return Typeface.createFromAsset(c.getAssets(), "perfect_3d.ttf");
    }

    public static Typeface Style15(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "shaded_3d.ttf");
    }

    public static Typeface ukrainStandard(Context c) {
        return Typeface.createFromAsset(c.getAssets(), "dusty_font_3d.ttf");
    }

    public static Typeface Style16(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "roll_font_3d.TTF");
    }

    public static Typeface Style17(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "bold_shade_3d.TTF");
    }

    /**
     * Reads style18.ttf; its label TYPEFACE_STYLE18 is "Style18", the only style label that
     * repeats its field name.
     */
    public static Typeface Style18(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "style18.ttf");
    }

    public static Typeface traditional_arabicStandard(Context c) {
        return Typeface.createFromAsset(c.getAssets(), "xoxo_wrap_3d.TTF");
    }

    public static Typeface traditional_urduStandard(Context c) {
        return Typeface.createFromAsset(c.getAssets(), "extreme_flatie_3d.ttf");
    }

    /**
     * Deletes rows in the MediaStore external images table whose DATA column equals the file's
     * absolute path. The path is bound to the ? placeholder as a selection argument, so its
     * characters are not read as SQL. If no row matches, nothing is removed, and every matching
     * row goes. The row count that delete returns is dropped, so the caller cannot tell whether
     * anything was removed.
     */
    public static void removeMediaFile(Context c, File f) {
        c.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{f.getAbsolutePath()});
    }
}
