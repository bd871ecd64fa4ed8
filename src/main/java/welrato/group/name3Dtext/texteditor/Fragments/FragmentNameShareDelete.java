/*
 * Shows one saved image with delete, share and back buttons inside the Album3DNam activity. The
 * image path and its list position arrive as fragment arguments. The view shows the file itself,
 * while a downsampled bitmap is decoded once for sharing. Sharing copies that bitmap into the
 * shared image store and offers it to a chooser. Deleting removes the file, rescans its path,
 * tells the activity to drop that position from its list and then goes back.
 */
package welrato.group.name3Dtext.texteditor.Fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import welrato.group.name3Dtext.texteditor.Activities.Album3DNam;
import welrato.group.name3Dtext.texteditor.R;
import welrato.group.name3Dtext.texteditor.utilities.utillExtra;

import java.io.File;

public class FragmentNameShareDelete extends Fragment {
    Button delete_press, share_press, back_press;
    ImageView imageForAction;
    Bitmap bitmapShare;
    String imagePath;
    int imagePos;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments must be set before the view is made; a missing path falls back to a
        // placeholder string that decodes to no bitmap, and a missing position falls back to 0.
        imagePath=getArguments().getString(utillExtra.ImagePath,"nothing/valuese/are/more");
        imagePos=getArguments().getInt(utillExtra.ImagePosition,0);
        Log.i("image_info",imagePath+" "+imagePos);

        View v = inflater.inflate(R.layout.layoutdelet, container, false);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // BitmapFactory rounds this down to a power of two, so 3 acts as 2: a 4000x3000 photo
        // decodes at 2000x1500, a quarter of the pixels, and this smaller copy is what gets
        // shared.
        options.inSampleSize =3;
        bitmapShare= BitmapFactory.decodeFile(imagePath, options);
        delete_press = (Button) v.findViewById(R.id.delete_press);
        delete_press.setOnClickListener(new DeleteClickListener());
        share_press = (Button) v.findViewById(R.id.share_press);
        share_press.setOnClickListener(new ShareClickListener());
        back_press = (Button) v.findViewById(R.id.back_press);
        back_press.setOnClickListener(new BackClickListener());
        imageForAction=(ImageView)v.findViewById(R.id.image_events);
        imageForAction.setImageURI(Uri.parse(imagePath));
        return v;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    class BackClickListener implements View.OnClickListener{

        /**
         * Hands back handling to the host activity, which must be Album3DNam or the cast throws.
         */
        @Override
        public void onClick(View v) {
            ((Album3DNam) getActivity()).onBackPressed();
        }
    }

    class ShareClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Sharing inserts a new copy into the shared image store every time, titled "MyImage";
            // when the insert fails nothing is shared.
            String inserted = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmapShare, "MyImage", null);
            if (inserted == null) {
                return;
            }
            // insertImage returns the new entry's content URI as a string, which the receiving app
            // reads through EXTRA_STREAM.
            Uri uri = Uri.parse(inserted);
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("image/jpeg");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(sharingIntent, "Share image using"));
        }
    }

    class DeleteClickListener implements View.OnClickListener{

        /**
         * Order matters: the file is removed, its path is rescanned so the media store drops the
         * entry, and the activity's list loses imagePos before going back, so the album it returns
         * to no longer holds the image.
         */
        @Override
        public void onClick(View v) {
            utillExtra.removeMediaFile(getActivity(), new File(imagePath));
            MediaScannerConnection.scanFile(getActivity(),
                    new String[]{imagePath}, null,
                    new ScanCompletedListener());
            ((Album3DNam) getActivity()).removeImageFromList(imagePos);
           ((Album3DNam) getActivity()).onBackPressed();
        }
        class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {


            @Override
            public void onScanCompleted(String additionalInfo, Uri uri) {
                // Only logs the result; the scan finishes in the background, possibly after the
                // fragment is gone, and uri may be null for a path that no longer has a file.
                Log.i("ExternalStorage", "Scanned " + additionalInfo + ":");
                Log.i("ExternalStorage", "-> uri=" + uri);
            }    }
    }
}
