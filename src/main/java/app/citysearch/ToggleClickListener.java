/*
 * Toggles two sections of the home screen between shown and hidden. The state lives in the
 * activity's expanded flag, and each click flips it. Both layouts always change together, and the
 * two arrow views swap visibility.
 */
package app.citysearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.nebby_user.home.HomeActivity;
import com.oceana.bm.R;

public class ToggleClickListener implements View.OnClickListener {

    public final HomeActivity activity;
    public final RelativeLayout layoutExpanded;
    public final RelativeLayout layoutCollapsed;
    public final ImageView arrowCollapsed;
    public final ImageView arrowExpanded;

    public ToggleClickListener(HomeActivity activity, RelativeLayout layoutExpanded,
                               RelativeLayout layoutCollapsed, ImageView arrowCollapsed, ImageView arrowExpanded) {
        this.activity = activity;
        this.layoutExpanded = layoutExpanded;
        this.layoutCollapsed = layoutCollapsed;
        this.arrowCollapsed = arrowCollapsed;
        this.arrowExpanded = arrowExpanded;
    }

    @Override
    public void onClick(View v) {
        // The flag is read, not the views' visibility, so it has to match the layouts' starting
        // state.
        if (activity.expanded) {
            layoutExpanded.setVisibility(View.GONE);
            layoutCollapsed.setVisibility(View.GONE);
            activity.expanded = false;
            arrowCollapsed.setVisibility(View.VISIBLE);
            arrowExpanded.setVisibility(View.GONE);
            // The icon is always set on arrowCollapsed: the right arrow here and the down arrow in
            // the other branch.
            arrowCollapsed.setBackgroundResource(R.drawable.ic_keyboard_arrow_right_white_24dp);
        } else {
            layoutExpanded.setVisibility(View.VISIBLE);
            layoutCollapsed.setVisibility(View.VISIBLE);
            activity.expanded = true;
            arrowCollapsed.setVisibility(View.GONE);
            arrowExpanded.setVisibility(View.VISIBLE);
            arrowCollapsed.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_white_24dp);
        }
    }
}
