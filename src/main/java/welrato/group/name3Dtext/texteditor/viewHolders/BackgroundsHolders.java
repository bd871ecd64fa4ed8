/*
 * Holds one list row's image and progress bar, found once in the constructor, and sends a tap
 * anywhere on the row to the stored callback with the row's current adapter position.
 */
package welrato.group.name3Dtext.texteditor.viewHolders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import welrato.group.name3Dtext.texteditor.R;
import welrato.group.name3Dtext.texteditor.interfaces.mediaPlayerCallback;

public class BackgroundsHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
    public Context cnt;
    public ImageView countryPhoto;
    public ProgressBar progressBar;
    public mediaPlayerCallback PlayerCallback;

    public BackgroundsHolders(View itemView, Context ctx, mediaPlayerCallback Callback) {
        super(itemView);

        cnt = ctx;
        // The whole row view is the click target, not just the image.
        itemView.setOnClickListener(this);
        countryPhoto = (ImageView) itemView.findViewById(R.id.country_photo);
        progressBar = (ProgressBar) itemView.findViewById(R.id.pb);
        this.PlayerCallback = Callback;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so it may be RecyclerView.NO_POSITION (-1) during a
        // pending layout; it is passed on unchanged.
        PlayerCallback.photoPosition(getAdapterPosition());
    }

}
