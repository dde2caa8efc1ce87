package app.citysearch;

import android.text.Editable;
import android.text.TextWatcher;

import com.app.nebby_user.home.HomeActivity;

/**
 * Debounces the home search field: each change replaces the pending message 100, which
 * SearchHandler turns into a category search 500 ms after the last keystroke.
 */
public class SearchTextWatcher implements TextWatcher {

    public final HomeActivity activity;

    public SearchTextWatcher(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.handler != null) {
            activity.handler.removeMessages(100);
            activity.handler.sendEmptyMessageDelayed(100, 500);
        }
    }
}
