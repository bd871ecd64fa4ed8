/*
 * Holds a fixed table of drawable resource ids for the selectable images, kept in a public static
 * array so any code can index it by position.
 */
package welrato.group.name3Dtext.texteditor.utilities;

import welrato.group.name3Dtext.texteditor.R;

/**
 * Valid positions are 0 through 41, one per back_1 to back_42 entry; the field is not final, so a
 * write through it is seen by every reader.
 */
public class Constants {
    // Drawable resource ids of the selectable images
    public static int[] menAddress = new int[]{R.drawable.back_1, R.drawable.back_2, R.drawable.back_3, R.drawable.back_4, R.drawable.back_5, R.drawable.back_6, R.drawable.back_7, R.drawable.back_8, R.drawable.back_9, R.drawable.back_10, R.drawable.back_11, R.drawable.back_12, R.drawable.back_13, R.drawable.back_14, R.drawable.back_15, R.drawable.back_16, R.drawable.back_17, R.drawable.back_18, R.drawable.back_19, R.drawable.back_20, R.drawable.back_21, R.drawable.back_22, R.drawable.back_23, R.drawable.back_24, R.drawable.back_25, R.drawable.back_26, R.drawable.back_27, R.drawable.back_28, R.drawable.back_29, R.drawable.back_30, R.drawable.back_31, R.drawable.back_32, R.drawable.back_33, R.drawable.back_34, R.drawable.back_35, R.drawable.back_36, R.drawable.back_37, R.drawable.back_38, R.drawable.back_39, R.drawable.back_40, R.drawable.back_41, R.drawable.back_42};

    /**
     * The constructor does nothing; the array is reachable without an instance.
     */
    public Constants() {
    }
}
