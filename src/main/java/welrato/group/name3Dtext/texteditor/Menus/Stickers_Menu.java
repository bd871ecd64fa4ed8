/*
 * Opens the sticker category menu on a view through Last_activity's createMenu; each category
 * choice makes the matching sticker list on Last_activity visible.
 */
package welrato.group.name3Dtext.texteditor.Menus;

import android.annotation.SuppressLint;
import android.support.v7.view.menu.MenuBuilder;
import android.view.MenuItem;
import android.view.View;

import welrato.group.name3Dtext.texteditor.Last_activity;
import welrato.group.name3Dtext.texteditor.R;

public class Stickers_Menu {
    View menuView;
    public Stickers_Menu(View av){
        this.menuView=av;
    }

    public void addStickers_Menu(){

        // A new callback is made on each call, but it holds no state, so repeated calls behave the
        // same.
        Last_activity.getInstance().createMenu(R.menu.stickers_menu,menuView,new MenuCallback());
    }

    class MenuCallback implements MenuBuilder.Callback{
        @SuppressLint("WrongConstant")
        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {

            // Each case only sets its own list to VISIBLE and hides none of the others, so two
            // categories picked in a row can both be on screen unless something else hides the
            // first.
            switch (item.getItemId()) {

                case R.id.option_banners:
                    Last_activity.getInstance().BannerRecylerView.setVisibility(View.VISIBLE);
                    break;

                case R.id.option_border:
                    Last_activity.getInstance().BorderRecyclerView.setVisibility(View.VISIBLE);
                    break;

                case R.id.option_flowers:
                    Last_activity.getInstance().FlowersRecyclerView.setVisibility(View.VISIBLE);
                    break;

                case R.id.option_hearts:
                    Last_activity.getInstance().HeartsRecyclerView.setVisibility(View.VISIBLE);
                    break;

                case R.id.option_others:
                    Last_activity.getInstance().OthersRecyclerView.setVisibility(View.VISIBLE);
                    break;

                case R.id.option_smilyes:
                    Last_activity.getInstance().SmiliesRecyclerView.setVisibility(View.VISIBLE);
                    break;
            }

            // True marks the item as handled for every id, whether a case matched it or not.
            return true;
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {

        }
    }
}
