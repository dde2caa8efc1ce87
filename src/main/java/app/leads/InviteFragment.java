/*
 * Referral invite screen. It shows the current user's referral code, or a login prompt when no
 * user is set. When a signed-in user taps publish, it logs an Invite event to three analytics
 * trackers and starts a plain-text send intent whose message contains that code.
 */
package app.leads;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.customView.CustomButton;
import com.app.nebby_user.customView.CustomTextView;
import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import app.support.util.CommonUtils;
import com.flurry.android.FlurryAgent;

public final class InviteFragment extends Fragment implements View.OnClickListener {

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((CustomButton) view.findViewById(R.id.btnPublish)).setOnClickListener(this);
        // The code is read once, when the view is created, and a later sign-in does not update the
        // label.
        if (User.getCurrentUser() != null) {
            CustomTextView textView = view.findViewById(R.id.tvReffrel);
            User user = User.getCurrentUser();
            textView.setText(user.rfrlCd);
        } else {
            CustomTextView textView = view.findViewById(R.id.tvReffrel);
            textView.setText("Kindly Login");
        }
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_invite, container, false);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Any view other than the publish button is ignored.
        if (id != R.id.btnPublish) {
            return;
        }
        // Without a signed-in user the tap does nothing, which matches the Kindly Login text set
        // in onViewCreated.
        if (User.getCurrentUser() != null) {
            BmApplication instance = BmApplication.getInstance();
            HashMap<String, Object> map = CommonUtils.createAppParamMap(instance, "type", "Services");
            // Adds the integer 70 under the key version to the type=Services map and turns the map
            // into a Bundle for Firebase.
            Bundle bundle = CommonUtils.putIntEntryAndCreateBundle(70, map, "version");
            instance.eventTracker.logEvent("Invite");
            instance.firebaseAnalytics.logEvent("Invite", bundle);
            // The true argument makes this a timed Flurry event.
            FlurryAgent.logEvent("Invite", true);
            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            // The message is built from the current user's rfrlCd at tap time.
            shareIntent.putExtra("android.intent.extra.TEXT", "Hi There! Your friend has invited you to try Deal Square. Use referral code "
                    + User.getCurrentUser().rfrlCd
                    + " when you register and get ₹150 credits in your wallet. T&C Apply. http://invite.example/app");
            shareIntent.setType("text/plain");
            startActivity(shareIntent);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
