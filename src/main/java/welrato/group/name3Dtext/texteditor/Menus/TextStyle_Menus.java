/*
 * Opens the text style menu on a view through Last_activity's createMenu and passes the choice on
 * to Last_activity: one item changes the current text's color, the other its shadow.
 */
package welrato.group.name3Dtext.texteditor.Menus;

import android.support.v7.view.menu.MenuBuilder;
import android.view.MenuItem;
import android.view.View;

import welrato.group.name3Dtext.texteditor.Last_activity;
import welrato.group.name3Dtext.texteditor.R;

public class TextStyle_Menus {
    View menuView;

    public TextStyle_Menus(View av){
        this.menuView=av;
    }

    public void AddTextStyle_Menu(){
        Last_activity.getInstance().createMenu(R.menu.color_styles,menuView,new MenuCallback());
    }

        class MenuCallback implements MenuBuilder.Callback{

        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {

            switch (item.getItemId()) {

                case R.id.addcolor_text:
                    Last_activity.getInstance().changeCurrentTextColor();
                    break;

                case R.id.addshades_text:
                    Last_activity.getInstance().changeCurrentTextShadow();
                    break;

            }
            // Returning true marks the selection handled even for ids that neither case matches.
            return true;
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {

        }
    }
}
