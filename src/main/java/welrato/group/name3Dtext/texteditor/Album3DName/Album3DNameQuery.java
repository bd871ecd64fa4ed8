/*
 * Collects the shared image store's entries whose file path runs through a folder named after
 * utillExtra.app_name, and copies each row's id, title, path and display name into a model object.
 * getImagesCount reuses that full query just to count the results.
 */
package welrato.group.name3Dtext.texteditor.Album3DName;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import welrato.group.name3Dtext.texteditor.utilities.utillExtra;

import java.util.ArrayList;
import java.util.List;

public class Album3DNameQuery {
    private int count = 0;
    private Cursor cursor;
    private Context context;
    List<Album3DNameModelClass> album3DNameModelClasses;
    public Album3DNameQuery(Context c) {
        this.context = c;
    }
    /**
     * Each call runs a new query and replaces the cached list.
     */
    public List<Album3DNameModelClass>getAllImages(){
        // The pattern matches a whole path segment: with app_name X, /sdcard/X/a.jpg matches but
        // /sdcard/X2/a.jpg does not. No sort order is given, so rows come in the provider's
        // default order.
        cursor=context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.TITLE, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME}
                                   ,
                MediaStore.Images.Media.DATA + " like ? ",
                new String[] {"%/"+utillExtra.app_name+"/%"},
                null);
        album3DNameModelClasses=new ArrayList<>();
        while (cursor.moveToNext()) {
            Album3DNameModelClass album3DNameModelClass=new Album3DNameModelClass();
            // Column indexes 0 to 3 follow the projection order above; reordering the projection
            // shifts these fields.
            album3DNameModelClass.set_ID(cursor.getString(0));
            album3DNameModelClass.setTITLE(cursor.getString(1));
            album3DNameModelClass.setDATA(cursor.getString(2));
            album3DNameModelClass.setDISPLAY_NAME(cursor.getString(3));
            album3DNameModelClasses.add(album3DNameModelClass);
        }
        cursor.close();
        return album3DNameModelClasses;
    }
    public int getImagesCount()
    {
       List<Album3DNameModelClass>list=getAllImages();
        return list.size();

    }
}
