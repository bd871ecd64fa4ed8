/*
 * Robolectric tests that build Last_activity after registering MediaStoreProvider for the "media"
 * authority, then drive it as a user would. They cover the privacy prompt's link and buttons,
 * touch gestures on the picture view that move, scale and turn an image added to the canvas, the
 * save button feeding the album query, and a popup from createMenu that delivers item clicks to
 * its callback. Each test gets a freshly set-up activity, with the main looper idled before and
 * after the steps that post work.
 */
package welrato.group.name3Dtext.texteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.view.menu.MenuBuilder;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;

import com.android.providers.media.MediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import welrato.group.name3Dtext.texteditor.Album3DName.Album3DNameModelClass;
import welrato.group.name3Dtext.texteditor.Album3DName.Album3DNameQuery;
import welrato.group.name3Dtext.texteditor.Dialogs.privacy_dialog;
import welrato.group.name3Dtext.texteditor.photoSortion.PhotoSortrView;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Replaced before every test by startEditor, so no test sees another's dialogs, images or
     * saved rows.
     */
    private Last_activity editor;

    @Before
    public void startEditor() {
        // Registered before the activity is built, so media-store calls made during start-up and
        // saving reach this provider's table, which is new for each test.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        editor = Robolectric.buildActivity(Last_activity.class).setup().get();
        // Runs the work that start-up posted to the main looper, so the privacy dialog fragment is
        // attached before a test looks it up by tag.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks the dialog fragment up by privacy_dialog.TAG and returns its dialog; if no fragment
     * has that tag, getDialog is called on null and the test fails with a NullPointerException.
     */
    private AlertDialog privacyPrompt() {
        return (AlertDialog) ((DialogFragment) editor.getSupportFragmentManager().findFragmentByTag(privacy_dialog.TAG)).getDialog();
    }

    @Test
    public void startsWithThePrivacyPromptWhoseLinkOpensThePolicyAndYesClosesIt() {
        AlertDialog prompt = privacyPrompt();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.detail_click).performClick();
        // Robolectric records started activities instead of launching them, so the link's effect
        // is read back as the next started intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(editor).getNextStartedActivity().getAction());

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dismissal run before the prompt's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void noClosesThePromptAndFinishesTheEditor() {
        AlertDialog prompt = privacyPrompt();
        // The negative answer must both close the prompt and finish the activity, unlike the
        // positive one above.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertTrue(editor.isFinishing());
    }

    /**
     * Builds one pointer per x,y pair, with ids 0, 1, … matching their index; integer division
     * drops an odd trailing value, so five floats give two pointers.
     */
    private void touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time, event time, meta and button state are all zero and both precisions are 1, so
        // the gesture code sees no time pass between events.
        editor.findViewById(R.id.picture).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void oneFingerDragsTheItemUnderItAndTwoScaleAndTurnIt() {
        PhotoSortrView.Img item = editor.canvas.addImage(ContextCompat.getDrawable(editor, R.drawable.heart_1));
        // The drag starts at the item's own centre so that the first touch lands on it.
        float x = item.centerX, y = item.centerY;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + 30, y + 20);
        touch(MotionEvent.ACTION_UP, x + 30, y + 20);
        assertEquals(x + 30, item.centerX, 0.01);
        assertEquals(y + 20, item.centerY, 0.01);

        touch(MotionEvent.ACTION_DOWN, x + 30, y + 20);
        // The pointer index 1 is shifted into the action bits, so this reports a second finger
        // going down 10 px to the right of the first.
        touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x + 30, y + 20, x + 40, y + 20);
        // The first finger stays put while the second goes from (x+40, y+20) to (x+30, y+40): the
        // vector between them turns from (10, 0) to (0, 20), doubling its length and turning it
        // 90°, which the asserts expect as scale and angle.
        touch(MotionEvent.ACTION_MOVE, x + 30, y + 20, x + 30, y + 40);
        assertEquals(2, item.scale, 0.01);
        assertEquals(90, item.angle, 0.01);
        assertEquals(x + 30, item.centerX, 0.01);

        // A touch at (1, 1), away from the item, then a move must not drag it.
        touch(MotionEvent.ACTION_DOWN, 1, 1);
        touch(MotionEvent.ACTION_MOVE, 50, 50);
        assertEquals(x + 30, item.centerX, 0.01);
    }

    @Test
    public void saveWritesThePictureThatTheAlbumQueryFinds() {
        editor.findViewById(R.id.save_button).performClick();
        List<Album3DNameModelClass> saved = new Album3DNameQuery(editor).getAllImages();
        // The provider's table starts empty in each test, so one save gives exactly one row.
        assertEquals(1, saved.size());
        assertTrue(new File(saved.get(0).getDATA()).length() > 0);
    }

    @Test
    public void aPopupFromCreateMenuReachesItsCallback() {
        // A one-element array lets the anonymous callback write the chosen id back.
        final int[] chosen = {0};
        editor.createMenu(R.menu.stickers_menu, editor.findViewById(R.id.stickers_button), new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                chosen[0] = item.getItemId();
                return true;
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The popup is taken to be the most recently added root window, so the last root name is
        // used.
        String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
        ListView list = findList(WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]));
        // Position 1 is the menu's second entry, which the assertion expects to be option_border.
        list.performItemClick(null, 1, 1);
        assertEquals(R.id.option_border, chosen[0]);
    }

    /**
     * Depth-first search that returns the first ListView in pre-order, or null; for a view that is
     * not a ViewGroup the loop ends at once.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
