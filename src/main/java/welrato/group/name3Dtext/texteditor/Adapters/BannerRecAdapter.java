/*
 * Loads each entry of an int array into a grid cell with Glide, keeping a spinner visible until
 * that load succeeds or fails. The nested holder looks up the image and spinner once per inflated
 * cell, and binding reuses them for whatever position the cell shows next.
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

public class BannerRecAdapter extends RecyclerView.Adapter<BannerRecAdapter.SmiliesRecHolder> {

    private int[] itemList;
    private Context context;

    /**
     * Stores the caller's array by reference, so later edits to its elements appear on the next
     * bind.
     */
    public BannerRecAdapter(Context context, int[] itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public SmiliesRecHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the root's layout_* attributes in the row layout are not applied.
        return new SmiliesRecHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sixpack, null), context);
    }

    @Override
    public void onBindViewHolder(final SmiliesRecHolder holder, int position) {
        // A recycled row may still have its spinner hidden from its last image.
        holder.progressBar.setVisibility(View.VISIBLE);
        // position runs from zero to itemList.length minus one; the Integer model type matches the
        // int entries passed to load.
        Glide.with(context).load(itemList[position]).listener(new RequestListener<Integer, GlideDrawable>() {
            @SuppressLint("WrongConstant")
            @Override
            public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                // Returning false leaves the failure to Glide's normal handling of the target.
                return false;
            }

            @SuppressLint("WrongConstant")
            @Override
            public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                return false;
            }
        }).into(holder.countryPhoto);
    }

    @Override
    public int getItemCount() {
        // One cell per array entry; an empty array gives an empty grid.
        return itemList.length;
    }

    /**
     * Caches the two child views so rebinding a recycled cell needs no view lookups.
     */
    public static class SmiliesRecHolder extends RecyclerView.ViewHolder {
        public ImageView countryPhoto;
        public ProgressBar progressBar;
        public Context cnt;

        public SmiliesRecHolder(View itemView, final Context context) {
            super(itemView);
            cnt = context;
            countryPhoto = (ImageView) itemView.findViewById(R.id.country_photo);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb);
        }
    }
}
