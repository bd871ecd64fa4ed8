/*
 * Shows a list of drawable images in a RecyclerView, one row per entry of a resource id array.
 * Each row's holder keeps its ImageView and ProgressBar. Binding makes the spinner visible and
 * starts a Glide load of the id into the image, and a listener hides the spinner whether the load
 * succeeds or fails. The row count is the array length, so the array passed to the constructor
 * fixes the contents.
 */
package welrato.group.name3Dtext.texteditor.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import welrato.group.name3Dtext.texteditor.R;

public class SmiliesRecAdapter extends RecyclerView.Adapter<SmiliesRecAdapter.SmiliesRecHolder> {
    /**
     * Drawable resource ids, one per row; Glide loads each value as a resource id, and a null
     * array makes getItemCount throw.
     */
    private int[] itemList;
    private Context context;



    public SmiliesRecAdapter(Context context, int[] itemList) {
        this.itemList = itemList;
        this.context=context;
    }

    @Override
    public SmiliesRecHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sixpack, null);
        return new SmiliesRecHolder(layoutView,context);
    }

    @Override
    public void onBindViewHolder(final SmiliesRecHolder holder, final int position) {
        // A recycled row may still have its spinner hidden from its last image.
        holder.progressBar.setVisibility(View.VISIBLE);

        // Glide is tied to the adapter's context rather than the row view, and loading into the
        // same ImageView again replaces any pending request left on a recycled holder.
        Glide.with(context)
                .load(itemList[position])

                .listener(new RequestListener<Integer, GlideDrawable>() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        // Returning false leaves Glide to finish the request itself, showing any
                        // error drawable instead of treating the failure as handled here.
                        return false;
                    }

                    @SuppressLint("WrongConstant")
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        // False again lets Glide put the loaded drawable into the ImageView;
                        // returning true would leave the image unset.
                        return false;
                    }
                })
                .into(holder.countryPhoto);
    }
    @Override
    public int getItemCount() {
        return this.itemList.length;
    }


    /**
     * Caches both child views, found once when the row is created, so binding needs no lookups;
     * the layout must contain country_photo and pb or these fields are null.
     */
    public static class SmiliesRecHolder extends RecyclerView.ViewHolder  {
        public ImageView countryPhoto;
        public ProgressBar progressBar;
        public Context cnt;


        public SmiliesRecHolder(View itemView, Context context) {
            super(itemView);

            cnt = context;
            countryPhoto = (ImageView) itemView.findViewById(R.id.country_photo);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb);
        }

    }
}
