/*
 * Shows the images returned by Album3DNameQuery.getAllImages in a two-column grid once write
 * access to external storage is granted, and hosts fragments pushed into its frame container.
 * onCreate starts loading one interstitial ad, shows a wait dialog, then asks for the permission.
 * Each of the three permission outcomes dismisses that dialog, and only the granted one queries
 * the images and builds the adapter. Every back press first starts a fresh interstitial that shows
 * itself once loaded, then either pops the fragment back stack or closes the activity.
 */
package welrato.group.name3Dtext.texteditor.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import welrato.group.name3Dtext.texteditor.Album3DName.Album3DNameModelClass;
import welrato.group.name3Dtext.texteditor.Album3DName.Album3DNameQuery;
import welrato.group.name3Dtext.texteditor.Album3DName.AlbumAdapter;
import welrato.group.name3Dtext.texteditor.R;
import welrato.group.name3Dtext.texteditor.utilities.utillExtra;

import java.util.ArrayList;
import java.util.List;

import permission.auron.com.marshmallowpermissionhelper.ActivityManagePermission;
import permission.auron.com.marshmallowpermissionhelper.PermissionResult;

public class Album3DNam extends ActivityManagePermission {

    RecyclerView mRecyclerView;
    public InterstitialAd mInterstitialAd;
    TextView EmptyDirectory;
    private RecyclerView recyclerView;
    private AlbumAdapter imagesAlbum3DNameAdapter;

    /**
     * Holds what getAllImages returned; it stays null until permission is granted, and
     * removeImageFromList edits it in place before notifying the adapter.
     */
    private List<Album3DNameModelClass> imagesItemList;
    private Album3DNameQuery album3DNameQuery;
    int sortByKey = 2;
    Context context;
    Activity activity;
    /**
     * Created and shown by setUpLoadingDialog; setUpDismissLoading dereferences it, so that method
     * must run first.
     */
    public ProgressDialog progress_dialog;

    /**
     * Replaces the current interstitial with a new one, using the unit id from a string resource,
     * and shows it from the load callback. Because every back press calls this, each press starts
     * its own ad request.
     */
    public void fbfull() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The loaded check guards the show call; show is only legal on a loaded ad, and
                // not once back has closed this screen.
                if (mInterstitialAd.isLoaded() && !isFinishing()) {
                    mInterstitialAd.show();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_3d_name_mywork);

        InterstitialAdmob();
        mRecyclerView = (RecyclerView) findViewById(R.id.album_list);
        EmptyDirectory = (TextView) findViewById(R.id.directory_empty);

        // Shown before the permission request so the wait message is up while the prompt is
        // answered; every permission callback below dismisses it.
        setUpLoadingDialog();
        askCompactPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionResult() {
            @SuppressLint("WrongConstant")
            @Override
            public void permissionGranted() {

                imagesItemList = new ArrayList<Album3DNameModelClass>();
                album3DNameQuery = new Album3DNameQuery(Album3DNam.this);
                imagesItemList = album3DNameQuery.getAllImages();
                Log.d("VideoList", "Count:" + imagesItemList.size());
                mRecyclerView.setHasFixedSize(true);
                mRecyclerView.setLayoutManager(new GridLayoutManager(mRecyclerView.getContext(), 2, GridLayoutManager.VERTICAL, false));
                imagesAlbum3DNameAdapter = new AlbumAdapter(imagesItemList, Album3DNam.this, true, false);
                mRecyclerView.setAdapter(imagesAlbum3DNameAdapter);

                // With no images, the grid is hidden and the empty-directory text is shown in its
                // place.
                if (imagesItemList.size() == 0) {
                    EmptyDirectory.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }


                setUpDismissLoading();
            }

            @Override
            public void permissionDenied() {
                setUpDismissLoading();
                Log.d("perm denied", "permissionDenied");
            }

            @Override
            public void permissionForeverDenied() {
                setUpDismissLoading();
                Log.d("for ever denied", "permissionForeverDenied");
                // Once the user has chosen never to be asked again, the system prompt no longer
                // appears, so this dialog offers the app settings instead.
                SinglePermissionDialog();
            }
        });


    }


    /**
     * With back-stack entries, the helper pops the top one and the activity stays open; with none,
     * the default handling closes the activity.
     */
    @Override
    public void onBackPressed() {
        fbfull();
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            // With a positive count, the helper always takes its first branch and returns true, so
            // this empty body never runs.
            if (!onBackPressed(fm)) {

            }
        } else {
            super.onBackPressed();

        }
    }

    /**
     * Returns true as soon as some manager pops an entry: this manager if it has back-stack
     * entries, otherwise the child managers of its visible fragments, searched depth-first in list
     * order. A null manager, or no entry anywhere, gives false.
     */
    private boolean onBackPressed(FragmentManager fm) {
        if (fm != null) {
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
                // popBackStack is asynchronous, so the last fragment is still the one being popped.
                fm.getFragments().get(fm.getFragments().size() - 1).onResume();
                return true;
            }

            List<Fragment> fragList = fm.getFragments();
            if (fragList != null && fragList.size() > 0) {
                // Null slots are skipped and hidden fragments are not searched, so only on-screen
                // fragments can consume the press.
                for (Fragment frag : fragList) {
                    if (frag == null) {
                        continue;
                    } else if (frag.isVisible()) {
                        if (onBackPressed(frag.getChildFragmentManager())) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }


    /**
     * Puts newFragment in R.id.frame under the tag "fragment_screen" and records the change on the
     * back stack, so the next back press undoes it. commitAllowingStateLoss avoids the exception a
     * plain commit throws after state is saved, though the change can then be lost on restore.
     */
    public void fragmentSelection(Fragment newFragment) {
        Log.i("Fragment", "fragments");
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();

        ft.replace(R.id.frame, newFragment, "fragment_screen");
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    /**
     * Click handler for the on-screen back control; it behaves like the system back, ad included.
     */
    public void backPress(View view) {
        onBackPressed();
    }

    /**
     * pos must be a valid index, and this works only after permissionGranted has built the list
     * and adapter; the notify call then rebinds the whole grid.
     */
    public void removeImageFromList(int pos) {
        imagesItemList.remove(pos);
        imagesAlbum3DNameAdapter.notifyDataSetChanged();
    }

    /**
     * Sets up the interstitial loaded during onCreate, with its unit id from utillExtra.Banner;
     * its listener only defers to the default, so nothing here shows this ad.
     */
    public void InterstitialAdmob() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(utillExtra.Banner);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        requestNewInterstitial();
    }

    public void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * OK passes this activity to openSettingsApp; Cancel has no listener, so it only closes the
     * dialog.
     */
    private void SinglePermissionDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme);
        builder.setTitle(R.string.attention);
        builder.setMessage(R.string.message_permissions);

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                openSettingsApp(Album3DNam.this);
            }
        });

        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }


    /**
     * Back can cancel the dialog but a touch outside cannot; these flags still apply although they
     * are set after show.
     */
    public void setUpLoadingDialog() {
        progress_dialog = new ProgressDialog(this);
        progress_dialog.setTitle("");
        progress_dialog.setMessage(getResources().getString(R.string.progress_wait));
        progress_dialog.show();
        progress_dialog.setCanceledOnTouchOutside(false);
        progress_dialog.setCancelable(true);
    }

    /**
     * Needs setUpLoadingDialog to have run first, or progress_dialog is null.
     */
    public void setUpDismissLoading() {
        progress_dialog.dismiss();
    }
}
