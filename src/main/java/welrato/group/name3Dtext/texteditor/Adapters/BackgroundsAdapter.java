/*
 * Binds a grid of images loaded by Glide, keeping each cell's spinner visible until its load
 * succeeds or fails. Cells are counted and loaded from Constants.menAddress; the array passed to
 * the constructor is stored but not read by the binding code.
 */
package welrato.group.name3Dtext.texteditor.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import welrato.group.name3Dtext.texteditor.R;
import welrato.group.name3Dtext.texteditor.interfaces.mediaPlayerCallback;
import welrato.group.name3Dtext.texteditor.utilities.Constants;
import welrato.group.name3Dtext.texteditor.viewHolders.BackgroundsHolders;

public class BackgroundsAdapter extends RecyclerView.Adapter<BackgroundsHolders> {

    private int[] itemList;
    private Context context;
    /**
     * Handed to every holder this adapter creates.
     */
    public mediaPlayerCallback callBackInstanse;

    /**
     * Keeps references to the given objects; nothing is copied.
     */
    public BackgroundsAdapter(Context context, int[] itemList, mediaPlayerCallback adapterCallback) {
        this.itemList = itemList;
        this.context = context;
        this.callBackInstanse = adapterCallback;
    }

    @Override
    public BackgroundsHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_* attributes of the row layout's root are
        // not applied.
        return new BackgroundsHolders(LayoutInflater.from(parent.getContext()).inflate(R.layout.sixpack, null), context, callBackInstanse);
    }

    @Override
    public void onBindViewHolder(final BackgroundsHolders holder, int position) {
        // A recycled row may still have its spinner hidden from its last image.
        holder.progressBar.setVisibility(View.VISIBLE);
        // position indexes Constants.menAddress, so getItemCount must keep using that same array.
        Glide.with(context).load(Constants.menAddress[position]).listener(new RequestListener<Integer, GlideDrawable>() {
            @SuppressLint("WrongConstant")
            @Override
            public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                // Returning false lets Glide carry on with its own handling and set the error
                // drawable on the view.
                return false;
            }

            @SuppressLint("WrongConstant")
            @Override
            public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                // false here lets Glide put the loaded drawable into the view as usual.
                return false;
            }
        }).into(holder.countryPhoto);
    }

    @Override
    public int getItemCount() {
        return Constants.menAddress.length;
    }
}
