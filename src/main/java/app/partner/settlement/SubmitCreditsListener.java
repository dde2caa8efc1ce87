/*
 * Checks the credit amount typed on the settlement screen. If it is a whole number of at least
 * 200, it shows the loading overlay and creates a BidCredits order for the signed-in user through
 * the activity's credit presenter.
 */
package app.partner.settlement;

import android.view.View;
import android.widget.Toast;

import com.app.nebby_user.drawer.partner_register.settlement.SettlementActivity;
import com.app.nebby_user.modal.SrvcOrderRequest;
import com.app.nebby_user.modal.User;

import app.support.util.CommonUtils;
import kotlin.text.StringsKt;

public class SubmitCreditsListener implements View.OnClickListener {
    public final SettlementActivity activity;

    public SubmitCreditsListener(SettlementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // toIntOrNull returns null for decimals, int overflow or non-digits. So 250.5 or
        // 99999999999 fall through to the minimum-amount toast, while 250 passes and is sent as
        // fare 250.0.
        Integer amount = StringsKt.toIntOrNull(activity.amountEditText.getText().toString().trim());
        if (CommonUtils.isTextBlank(activity.amountEditText)) {
            Toast.makeText(activity, "Please add credits", Toast.LENGTH_SHORT).show();
        } else if (!activity.amountEditText.getText().toString().trim().equalsIgnoreCase("0") && amount != null && amount >= 200) {
            SrvcOrderRequest request = new SrvcOrderRequest();
            // User.getUser() is read here without a null check, so this branch needs a signed-in
            // user.
            request.userId = User.getUser().id;
            request.orderType = "BidCredits";
            request.fare = Double.parseDouble(activity.amountEditText.getText().toString().trim());
            activity.layoutLoading.setVisibility(View.VISIBLE);
            activity.creditPresenter.createOrder(User.getUser().token, request);
        } else {
            Toast.makeText(activity, "Amount cannot be less than \u20b9 200", Toast.LENGTH_SHORT).show();
        }
    }
}
