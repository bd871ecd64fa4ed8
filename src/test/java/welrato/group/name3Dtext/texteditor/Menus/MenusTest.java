/*
 * Unit tests that call each menu's MenuCallback directly with a MenuBuilder inflated from the
 * menu's resource, then check what the editor did. Background choices come from a gallery pick, a
 * camera result and a tap in the pre-designed grid; sticker options reveal their list and put a
 * tapped sticker on the canvas; text is added through its dialog and restyled with colour, shadow
 * and font. Unlike EditorTest, this setup registers no media provider.
 */
package welrato.group.name3Dtext.texteditor.Menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import welrato.group.name3Dtext.texteditor.Last_activity;
import welrato.group.name3Dtext.texteditor.R;
import welrato.group.name3Dtext.texteditor.utilities.Constants;
import welrato.group.name3Dtext.texteditor.utilities.utillExtra;

/**
 * The editor's menus, driven through their own callbacks as their popups call them.
 */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    private Last_activity editor;
    /**
     * The background button serves as the anchor for every menu built here, the sticker and text
     * menus included.
     */
    private View anchor;

    @Before
    public void startEditor() {
        editor = Robolectric.buildActivity(Last_activity.class).setup().get();
        anchor = editor.findViewById(R.id.background_button);
        idle();
    }

    /**
     * Runs everything posted to the main looper, so dialogs and result handling settle before
     * asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Inflates the menu resource into a fresh MenuBuilder and passes the callback the item with
     * that id; the callback must return true, meaning it handled the item. An id the menu lacks
     * would pass null as the item.
     */
    private void choose(MenuBuilder.Callback callback, int menuRes, int itemId) {
        MenuBuilder menu = new MenuBuilder(editor);
        editor.getMenuInflater().inflate(menuRes, menu);
        assertTrue(callback.onMenuItemSelected(menu, menu.findItem(itemId)));
        idle();
    }

    private void chooseBackground(int itemId) {
        // MenuCallback is an inner class, so it is created through a new enclosing
        // Background_Menu.
        choose(new Background_Menu(anchor, editor, editor).new MenuCallback(), R.menu.background_menu, itemId);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryPickBecomesTheBackground() throws Exception {
        Drawable before = editor.background.getDrawable();
        chooseBackground(R.id.gallery_menu);
        // Keeps the recorded intent, because receiveResult matches the reply to the request by
        // that intent.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File picked = new File(editor.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A cancelled pick must leave the very same drawable in place.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertSame(before, editor.background.getDrawable());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertNotNull(editor.background.getDrawable());
        assertNotSame(before, editor.background.getDrawable());
    }

    @Test
    public void cameraPhotoBecomesTheBackground() {
        chooseBackground(R.id.camera_menu);
        Intent capture = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The camera reply carries its image as the "data" extra; the background must be backed by
        // that same Bitmap object.
        shadowOf(editor).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertSame(photo, ((BitmapDrawable) editor.background.getDrawable()).getBitmap());
    }

    @Test
    public void aTapInThePreDesignedGridSetsThatBackground() {
        chooseBackground(R.id.pre_designed_menu);
        AlertDialog grid = ShadowAlertDialog.getLatestAlertDialog();
        Drawable before = editor.background.getDrawable();
        // NO_POSITION (-1) must be ignored: the background is unchanged and the grid stays open.
        editor.photoPosition(RecyclerView.NO_POSITION);
        assertSame(before, editor.background.getDrawable());
        assertTrue(grid.isShowing());

        RecyclerView list = (RecyclerView) shadowOf(grid).getView();
        assertEquals(Constants.menAddress.length, list.getAdapter().getItemCount());
        // The fourth laid-out cell must set the background from the resource id at index 3 and
        // close the grid.
        list.getChildAt(3).performClick();
        assertEquals(Constants.menAddress[3], shadowOf(editor.background.getDrawable()).getCreatedFromResId());
        assertFalse(grid.isShowing());
    }

    @Test
    public void eachStickerOptionShowsItsListAndATapPutsTheStickerOnTheCanvas() {
        int[] options = {R.id.option_banners, R.id.option_border, R.id.option_flowers, R.id.option_hearts, R.id.option_others, R.id.option_smilyes};
        // Paired by index with options, so option i must reveal lists[i].
        RecyclerView[] lists = {editor.BannerRecylerView, editor.BorderRecyclerView, editor.FlowersRecyclerView,
                editor.HeartsRecyclerView, editor.OthersRecyclerView, editor.SmiliesRecyclerView};
        for (int i = 0; i < options.length; i++) {
            assertEquals(View.GONE, lists[i].getVisibility());
            choose(new Stickers_Menu(anchor).new MenuCallback(), R.menu.stickers_menu, options[i]);
            assertEquals(View.VISIBLE, lists[i].getVisibility());
            assertEquals(2, lists[i].getChildCount());

            lists[i].getChildAt(1).performClick();
            // Each tap adds one sticker, so after option i the canvas holds i + 1 images.
            assertEquals(i + 1, editor.canvas.getImages().size());
            assertEquals(View.GONE, lists[i].getVisibility());
        }
    }

    /**
     * The text button's dialog view is the EditText itself; its positive button commits the text.
     */
    private void addText(String text) {
        editor.findViewById(R.id.text_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Opens the colour or shadow choice through the text style menu, then clicks the list entry at
     * that position in the newest dialog.
     */
    private void chooseColor(int itemId, int position) {
        choose(new TextStyle_Menus(anchor).new MenuCallback(), R.menu.color_styles, itemId);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
        idle();
    }

    @Test
    public void anEmptyTextAddsNothingAndTheStyleMenuSaysToAddOne() {
        // Text of only spaces must add no image and leave no current text.
        addText("  ");
        assertEquals(0, editor.canvas.getImages().size());
        assertNull(editor.currentText);

        choose(new TextStyle_Menus(anchor).new MenuCallback(), R.menu.color_styles, R.id.addcolor_text);
        assertEquals(editor.getString(R.string.add_text_first), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAddedTextIsOnTheCanvasAndTakesTheChosenColourAndShadow() {
        addText("Hello");
        assertEquals(1, editor.canvas.getImages().size());
        assertEquals("Hello", editor.currentText.text);
        Drawable drawn = editor.canvas.getImages().get(0).drawable;

        // Position 2 must give the colour #F44336, and the canvas image must be replaced by a
        // freshly drawn one.
        chooseColor(R.id.addcolor_text, 2);
        assertEquals(Color.parseColor("#F44336"), editor.currentText.color);
        assertNotSame(drawn, editor.canvas.getImages().get(0).drawable);
        chooseColor(R.id.addshades_text, 6);
        assertEquals(Color.parseColor("#2196F3"), editor.currentText.sColor);
    }

    @Test
    public void everyFontLabelLoadsItsFontAndTheCurrentTextTakesIt() {
        Spinner fonts = (Spinner) editor.findViewById(R.id.fonts);
        assertEquals(utillExtra.TYPEFACE_DEFAULT, fonts.getItemAtPosition(0));
        Typeface first = editor.getTypeFace();
        assertNotNull(first);
        addText("Hello");
        // Position 0 holds the default label; each later label must load a different typeface, and
        // idling lets the spinner's selection callback apply it to the current text.
        for (int i = 1; i < fonts.getCount(); i++) {
            fonts.setSelection(i);
            idle();
            assertNotSame(first, editor.getTypeFace());
            assertSame(editor.getTypeFace(), editor.currentText.textFont);
        }
    }
}
