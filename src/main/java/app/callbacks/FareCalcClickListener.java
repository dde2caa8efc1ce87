/*
 * When its button is pressed, sets two values on JobSummaryActivity, the bid credits and the
 * service fee, then opens the credits dialog.
 */
package app.callbacks;

import android.view.View;
import android.widget.EditText;

import com.app.nebby_user.JobSummaryActivity;

import app.support.util.CommonUtils;

public class FareCalcClickListener implements View.OnClickListener {

    public final JobSummaryActivity activity;
    public final int percentage;
    public final int baseAmount;
    public final double minimum;
    public final EditText input;
    public final String label;

    public FareCalcClickListener(
            JobSummaryActivity activity, int percentage, int baseAmount, double minimum,
            EditText input, String label) {
        this.activity = activity;
        this.percentage = percentage;
        this.baseAmount = baseAmount;
        this.minimum = minimum;
        this.input = input;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        // The percentage share of the base amount, but never less than the minimum
        double share = Double.parseDouble(String.valueOf(percentage)) / 100 * baseAmount;
        if (share < minimum) {
            activity.bidCredits = minimum;
        } else {
            activity.bidCredits = share;
        }
        if (CommonUtils.isTextEmpty(input)) {
            activity.serviceFee = 0;
        } else {
            // Text that is not a number makes Double.valueOf throw NumberFormatException. An empty
            // field counts as no fee.
            activity.serviceFee = Double.valueOf(input.getText().toString());
        }
        // Runs last, so the dialog sees both values just set.
        activity.showCreditsDialog();
    }
}
