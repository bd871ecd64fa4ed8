/*
 * Attaches the background choices menu to a view through Last_activity's createMenu and reacts to
 * the picked item. Camera and predesigned backgrounds are handed to Last_activity, while the
 * gallery choice starts an image picker from the stored activity.
 */
package welrato.group.name3Dtext.texteditor.Menus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.view.menu.MenuBuilder;
import android.view.MenuItem;
import android.view.View;

import welrato.group.name3Dtext.texteditor.Last_activity;
import welrato.group.name3Dtext.texteditor.R;

public class Background_Menu {
    View menuView;
    Context context;
    Activity activity;

    public Background_Menu(View av,Context cc,Activity ac){
        this.menuView=av;
        this.activity=ac;
    }


    public void AddBackground_Menu(){
        Last_activity.getInstance().createMenu(R.menu.background_menu,menuView,new MenuCallback());
    }

    class MenuCallback implements MenuBuilder.Callback
    {


        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {

            switch (item.getItemId()) {

                case R.id.camera_menu:
                    Last_activity.getInstance().loadCamera();
                    break;

                case R.id.gallery_menu:
                    Intent photoPickerIntent = new
                            Intent(Intent.ACTION_PICK);
                    photoPickerIntent.setType("image/*");
                    // Request code 1 comes back to this activity's onActivityResult, which has to
                    // treat code 1 as a picked background image.
                    activity.startActivityForResult(photoPickerIntent,
                            1);
                    break;

                case R.id.pre_designed_menu:
                    Last_activity.getInstance().showBackPagerDialog();
                    break;


            }

            // Returning true marks every item as handled, including ids that no case matches.
            return true;
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {

        }
    }
}
