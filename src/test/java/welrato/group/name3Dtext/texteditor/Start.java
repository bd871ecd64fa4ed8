/*
 * Launches Last_activity with the package's launch intent, after registering MediaStoreProvider,
 * and draws the window's decor view into a bitmap. Any dialog open at that point lives in its own
 * window, so it is drawn on top by hand, centred over a half-dimmed screen. The result is written
 * as a PNG.
 */
package welrato.group.name3Dtext.texteditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.android.providers.media.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The app's start (see README): registers the media store stand-in, launches the app as Android's
 * launcher does and saves what the screen shows as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the same intent the launcher would send, so the activity starts exactly as it
        // would from the home screen.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(Last_activity.class, launch).setup().get();

        View screen = activity.getWindow().getDecorView();
        // Sized to the decor view, which setup() has already laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (ShadowDialog.getLatestDialog() != null) {
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // Alpha 128 of 255 dims the screen behind the dialog by about half.
            canvas.drawARGB(128, 0, 0, 0);
            // Centres the dialog: a 320×470 screen and a 280×200 dialog give an offset of (20,
            // 135).
            canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        // The path is relative to the working directory, and FileOutputStream fails if target does
        // not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
