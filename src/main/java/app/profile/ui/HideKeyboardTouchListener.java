/*
 * On each touch, looks up the InputMethodManager from the stored context and hides the soft
 * keyboard tied to the touched view's window token.
 */
package app.profile.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

// Hides the soft keyboard on touch and lets the event continue.
public final class HideKeyboardTouchListener implements View.OnTouchListener {
    public final Context context;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Context context = this.context;
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 2);

        // Returning false leaves the event unconsumed, so the view's own click and scroll handling
        // still runs.
        return false;
    }

    public HideKeyboardTouchListener(Context context) {
        this.context = context;
    }
}
