/*
 * Ties the home activity's retry button to a toggle. Checking it enables the button with the
 * active background and white text. Unchecking it disables the button with the bid background and
 * black text.
 */
package app.citysearch;

import android.widget.CompoundButton;

import com.app.nebby_user.home.HomeActivity;
import com.oceana.bm.R;
import androidx.core.content.ContextCompat;

public class ButtonCheckChangeListener
        implements CompoundButton.OnCheckedChangeListener {

    public final HomeActivity activity;

    public ButtonCheckChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            activity.retryButton.setBackgroundResource(R.mipmap.button);
            activity.retryButton.setEnabled(true);
            activity.retryButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
        } else {
            activity.retryButton.setBackgroundResource(R.mipmap.bg_getbid);
            activity.retryButton.setEnabled(false);
            activity.retryButton.setTextColor(ContextCompat.getColor(activity, R.color.black));
        }
    }
}
