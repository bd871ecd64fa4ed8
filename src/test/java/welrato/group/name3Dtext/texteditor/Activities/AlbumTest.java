/*
 * Drives the album through the editor. Each test registers MediaStoreProvider under the "media"
 * authority, starts Last_activity, may grant storage permission and clicks Save a given number of
 * times. It then clicks My work and builds Album3DNam from the intent the editor started. After
 * each step the main looper is idled so that queued work and fragment transactions finish before
 * anything is checked. The tests cover the grid, the detail fragment tagged "fragment_screen",
 * share, delete, back and the permission path.
 */
package welrato.group.name3Dtext.texteditor.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.providers.media.MediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import welrato.group.name3Dtext.texteditor.Album3DName.Album3DNameQuery;
import welrato.group.name3Dtext.texteditor.Last_activity;
import welrato.group.name3Dtext.texteditor.R;
import welrato.group.name3Dtext.texteditor.utilities.utillExtra;

/**
 * My work, opened from the editor, with the media store stand-in holding what the editor saved.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    private Last_activity editor;
    private Album3DNam album;
    private RecyclerView grid;

    @Before
    public void startEditor() {
        // Registered before the editor starts, so savePicture's insert and the album's query both
        // reach this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // setup takes the editor through create, start and resume, as on a real launch.
        editor = Robolectric.buildActivity(Last_activity.class).setup().get();
    }

    private static void idle() {
        // Runs everything queued on the main looper, such as fragment commits, so the checks see
        // their effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openAlbum(boolean granted, int saved) {
        if (granted) {
            // Without this grant the album asks for the permission, which
            // aForeverDenialOffersTheSettingsApp relies on.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        for (int i = 0; i < saved; i++) {
            // Each click saves one picture, so "saved" is the number of images in the store.
            editor.findViewById(R.id.save_button).performClick();
        }
        editor.findViewById(R.id.my_work_button).performClick();
        // getNextStartedActivity returns the intent myWork started, and the album is built from
        // it.
        album = Robolectric.buildActivity(Album3DNam.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        idle();
        grid = (RecyclerView) album.findViewById(R.id.album_list);
    }

    private Fragment openDetail(int position) {
        // The child index equals the adapter position only while every cell is on screen, which
        // holds for the one or two pictures used here.
        grid.getChildAt(position).performClick();
        idle();
        return album.getSupportFragmentManager().findFragmentByTag("fragment_screen");
    }

    @Test
    public void listsTheSavedPicturesAndDeleteRemovesTheTappedOne() {
        openAlbum(true, 2);
        assertEquals(2, grid.getChildCount());
        // The expected path is read with the same query the album uses, so the check does not
        // depend on which save comes first.
        String first = new Album3DNameQuery(album).getAllImages().get(0).getDATA();

        Fragment detail = openDetail(0);
        assertEquals(first, detail.getArguments().getString(utillExtra.ImagePath));
        assertEquals(0, detail.getArguments().getInt(utillExtra.ImagePosition));

        // Delete must remove the file, the store row, the grid item and the detail fragment,
        // checked in that order below.
        detail.getView().findViewById(R.id.delete_press).performClick();
        idle();
        assertFalse(new File(first).exists());
        assertEquals(1, new Album3DNameQuery(album).getAllImages().size());
        assertEquals(1, grid.getAdapter().getItemCount());
        assertNull(album.getSupportFragmentManager().findFragmentByTag("fragment_screen"));
    }

    @Test
    public void shareStartsAChooserWithAnImageAndBackClosesTheDetail() {
        openAlbum(true, 1);
        Fragment detail = openDetail(0);
        detail.getView().findViewById(R.id.share_press).performClick();
        Intent chooser = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, and the shared stream is a URI of the
        // "media" provider rather than a file path.
        Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("media", image.getAuthority());
        assertTrue(new File(new Album3DNameQuery(album).getAllImages().get(0).getDATA()).exists());

        detail.getView().findViewById(R.id.back_press).performClick();
        idle();
        assertNull(album.getSupportFragmentManager().findFragmentByTag("fragment_screen"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareOfAPictureWhoseFileIsGoneStartsNoChooser() {
        openAlbum(true, 1);
        // Only the file is deleted; its store row stays, so the album still lists the picture.
        assertTrue(new File(new Album3DNameQuery(album).getAllImages().get(0).getDATA()).delete());
        openDetail(0).getView().findViewById(R.id.share_press).performClick();
        assertNull(shadowOf(album).getNextStartedActivity());
    }

    @Test
    public void backFromAThirdDetailShowsTheSecondAgain() {
        openAlbum(true, 2);
        // Three details are opened in turn (positions 1, 0, 1); back must remove the last and show
        // the second, at position 0.
        openDetail(1);
        openDetail(0);
        openDetail(1);
        album.onBackPressed();
        idle();
        Fragment detail = album.getSupportFragmentManager().findFragmentByTag("fragment_screen");
        assertEquals(0, detail.getArguments().getInt(utillExtra.ImagePosition));
    }

    @Test
    public void anEmptyFolderShowsTheEmptyText() {
        // No saves, so the store holds no pictures for the album to show.
        openAlbum(true, 0);
        assertEquals(View.VISIBLE, album.findViewById(R.id.directory_empty).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
    }

    @Test
    public void aForeverDenialOffersTheSettingsApp() {
        openAlbum(false, 0);
        // Without a grant the album has requested the permission, and this record gives the
        // request code to answer with.
        ShadowActivity.PermissionsRequest request = shadowOf(album).getLastRequestedPermission();
        // Cleared so that the next started activity read below is the one from the dialog's
        // button.
        shadowOf(album).clearNextStartedActivities();
        album.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The dialog's positive button must open this app's details screen in Settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(album).getNextStartedActivity().getAction());
    }
}
