/*
 * Checks the credit amount typed on the credit screen. When it is a whole number of at least 200,
 * it builds a BidCredits order for the current user and passes it to the activity's presenter.
 * Otherwise it only shows a toast.
 */
package app.callbacks;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.app.nebby_user.MyCreditActivity;
import com.app.nebby_user.modal.SrvcOrderRequest;
import com.app.nebby_user.modal.User;

import app.support.util.CommonUtils;
import kotlin.text.StringsKt;

public class BidCreditsClickListener implements View.OnClickListener {

    public final MyCreditActivity activity;
    public final Button button;

    public BidCreditsClickListener(MyCreditActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isTextBlank(activity.amountField)) {
            Toast.makeText(activity, "Please add credits", Toast.LENGTH_SHORT).show();
        } else if (activity.amountField.getText().toString().trim().equalsIgnoreCase("0")) {
            Toast.makeText(activity, "Amount cannot be less than ₹ 200", Toast.LENGTH_SHORT).show();
        } else {
            // toIntOrNull yields null for decimals, letters or values beyond Int range, so "150.5"
            // and "abc" are rejected like "150", while "0250" parses to 250 and passes.
            Integer amount = StringsKt.toIntOrNull(activity.amountField.getText().toString().trim());
            if (amount == null || amount < 200) {
                Toast.makeText(activity, "Amount cannot be less than ₹ 200", Toast.LENGTH_SHORT).show();
                return;
            }
            SrvcOrderRequest obj = new SrvcOrderRequest();
            obj.userId = User.getUser().id;
            obj.orderType = "BidCredits";
            // The same trimmed text already parsed as an int of at least 200, so parseDouble
            // cannot throw here; "250" becomes 250.0.
            obj.fare = Double.parseDouble(activity.amountField.getText().toString().trim());
            activity.presenter.createOrder(User.getUser().token, obj);
            // Prevent a second order while the first one is in progress
            button.setEnabled(false);
        }
    }
}
