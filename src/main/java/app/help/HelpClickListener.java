/*
 * Click handler for the help screen's call icons and number labels. The index picks which of the
 * current user's numbers to pass to the fragment's dialNumber.
 */
package app.help;

import android.view.View;

import com.app.nebby_user.modal.Launch;

public final class HelpClickListener implements View.OnClickListener {
    /**
     * Only 0 to 3 are handled; any other value makes onClick throw a NullPointerException through
     * throw null.
     */
    public final int index;
    /**
     * Stored as Object but cast to HelpFragment on use, so passing any other type fails with
     * ClassCastException at click time.
     */
    public final Object fragment;

    public HelpClickListener(int index, Object fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    // 0 and 2 dial the support mobile number, 1 and 3 the landline
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                // Nothing is dialled when there is no current user or the number is null. An empty
                // string is not filtered here and would still reach dialNumber, giving "tel:".
                if (Launch.getCurrentUser() != null && Launch.getCurrentUser().skrPhn != null) {
                    HelpFragment helpFragment = (HelpFragment) this.fragment;
                    String skrPhn = Launch.getCurrentUser().skrPhn;
                    helpFragment.dialNumber(skrPhn);
                    return;
                }
                return;
            }
            case 1: {
                if (Launch.getCurrentUser() != null && Launch.getCurrentUser().landLine != null) {
                    HelpFragment helpFragment = (HelpFragment) this.fragment;
                    String landLine = Launch.getCurrentUser().landLine;
                    helpFragment.dialNumber(landLine);
                    return;
                }
                return;
            }
            case 2: {
                if (Launch.getCurrentUser() != null && Launch.getCurrentUser().skrPhn != null) {
                    HelpFragment helpFragment = (HelpFragment) this.fragment;
                    String skrPhn = Launch.getCurrentUser().skrPhn;
                    helpFragment.dialNumber(skrPhn);
                    return;
                }
                return;
            }
            case 3: {
                if (Launch.getCurrentUser() != null && Launch.getCurrentUser().landLine != null) {
                    HelpFragment helpFragment = (HelpFragment) this.fragment;
                    String landLine = Launch.getCurrentUser().landLine;
                    helpFragment.dialNumber(landLine);
                    return;
                }
                return;
            }
            default: {
                throw null;
            }
        }
    }
}
