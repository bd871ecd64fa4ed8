/*
 * Binds each Album3DNameModelClass to a BackgroundsHolders cell by hiding the cell's progress bar
 * and loading the file at getDATA into its photo with Glide. The adapter passes itself to every
 * holder as its mediaPlayerCallback, and photoPosition is that callback. It packs the item's path
 * and position into a new FragmentNameShareDelete and hands the fragment to the activity's
 * fragmentSelection.
 */
package welrato.group.name3Dtext.texteditor.Album3DName;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import welrato.group.name3Dtext.texteditor.Activities.Album3DNam;
import welrato.group.name3Dtext.texteditor.Fragments.FragmentNameShareDelete;
import welrato.group.name3Dtext.texteditor.R;
import welrato.group.name3Dtext.texteditor.utilities.utillExtra;
import welrato.group.name3Dtext.texteditor.viewHolders.BackgroundsHolders;
import welrato.group.name3Dtext.texteditor.interfaces.mediaPlayerCallback;

/**
 * The saved pictures of the album, shown from their file paths; a tap opens the picture's detail.
 */
public class AlbumAdapter extends RecyclerView.Adapter<BackgroundsHolders> implements mediaPlayerCallback {
    /**
     * Held by reference, not copied, so the caller's later changes to the list show here once the
     * adapter is notified.
     */
    private List<Album3DNameModelClass> itemList;
    private Album3DNam activity;

    public AlbumAdapter(List<Album3DNameModelClass> itemList, Album3DNam activity, boolean first, boolean second) {
        this.itemList = itemList;
        this.activity = activity;
    }

    @Override
    public BackgroundsHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BackgroundsHolders(LayoutInflater.from(parent.getContext()).inflate(R.layout.sixpack, null), activity, this);
    }

    @Override
    public void onBindViewHolder(BackgroundsHolders holder, int position) {
        holder.progressBar.setVisibility(View.GONE);
        Glide.with(activity).load(new File(itemList.get(position).getDATA())).into(holder.countryPhoto);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero cells.
        return itemList.size();
    }

    /**
     * Opens the detail of the tapped picture; -1 (no position) opens nothing.
     */
    @Override
    public void photoPosition(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Bundle arguments = new Bundle();
        // These two keys are what the detail fragment gets as arguments: the path to show and the
        // index in this list.
        arguments.putString(utillExtra.ImagePath, itemList.get(position).getDATA());
        arguments.putInt(utillExtra.ImagePosition, position);
        FragmentNameShareDelete fragment = new FragmentNameShareDelete();
        fragment.setArguments(arguments);
        activity.fragmentSelection(fragment);
    }
}
