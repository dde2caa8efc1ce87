/*
 * Shows a partner's registration status screen built from the shared User singleton. onCreateView
 * inflates the layout, routes every tappable row to onClick, and paints the ID, bank and GST
 * status icons and the active switch. onResume repaints those icons from User and passes the
 * stored token and id to StatusPresenter.loadStatus. showStatus copies a successful response into
 * User and the switch. The switch listener opens StatusDialog, and onStatusChanged applies the
 * state it is given. onClick starts the matching edit activity, opens the store listing, or slides
 * InfoFragment into the fragment's own container.
 */
package app.gallery;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.app.nebby_user.drawer.partner_register.GalaryActivity;
import com.app.nebby_user.drawer.partner_register.bankdetail.BankDetailsActivity;
import com.app.nebby_user.drawer.partner_register.gstdetail.GSTActivity;
import com.app.nebby_user.drawer.partner_register.partnet_detail.PartnerProfileActivity;
import com.app.nebby_user.drawer.partner_register.service.AddListingActivity;
import com.app.nebby_user.drawer.partner_register.settlement.SettlementActivity;
import com.app.nebby_user.modal.StatusModal;
import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import app.leads.InfoFragment;
import app.status.StatusPresenter;
import app.status.StatusView;
import app.status2.StatusDialog;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import retrofit2.Response;

/**
 * Serves as the click listener for all rows, as StatusDialog's change listener and as the
 * StatusView handed to its presenter, so all three paths update the same switch and status label.
 */
public class PartnerDetailFragment extends Fragment implements View.OnClickListener, StatusDialog.StatusChangeListener, StatusView {


    public View rootView;
    public SwitchCompat vendorSwitch;
    public RelativeLayout verifiedLayout;
    public ImageView arrowImageView, ivArrow1, ivArrow2;
    public TextView tvBnk, tvGst, statusText;
    /**
     * Created in onCreateView only when a User exists; both the switch listener and showStatus use
     * it.
     */
    public StatusDialog statusDialog;
    public StatusPresenter presenter;

    @Override
    public void showStatus(Response<StatusModal> dta) {
        // Only a body with response code 200 is applied; any other code or a missing body leaves
        // User, the switch and the dialog as they were.
        if (dta.body() != null && dta.body().getResponseCode() == 200) {
            // User is updated as well as the view, so onCreateView and onResume later read the
            // server's value.
            User.getUser().vendorStatus = dta.body().isVendorStatus();
            if (dta.body().isVendorStatus()) {
                // setChecked runs the switch listener only when the state really changes, and that
                // listener shows statusDialog; the dismiss below closes it again. Example: the
                // switch is on and the server says false, so the listener shows the dialog as
                // inactive and dismiss closes it.
                vendorSwitch.setChecked(true);
                vendorSwitch.setText("");
                statusText.setText("Active");
            } else {
                vendorSwitch.setChecked(false);
                vendorSwitch.setText("");
                statusText.setText("Inactive");
            }
            statusDialog.dismiss();
        }

    }

    /**
     * Failures are ignored, so the switch keeps whatever state it already had.
     */
    @Override
    public void showError(Throwable error) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Intent i;
        // The first switch handles targets that launch or attach something themselves and then
        // return; only the profile, bank, GST, gallery and settlement rows fall through to the
        // second switch.
        switch (id) {
            case R.id.rlAddSrvc:
                i = new Intent(getActivity(), AddListingActivity.class);
                startActivity(i);
                return;
            case R.id.btDownloadApp:
                try {
                    // The store app's market URI is tried first; if no activity can handle it, the
                    // same listing is opened as a web URL in the catch branch.
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.vendorapp"));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.vendorapp"));
                    startActivity(i);
                }
                return;
            case R.id.ivInformation:

                InfoFragment fragment = new InfoFragment();
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // The child fragment manager places InfoFragment inside this fragment's own
                // parentLayout container, and addToBackStack lets Back remove it with the reverse
                // slide.
                ft.setCustomAnimations(R.anim.slide_up, R.anim.slide_in_down);
                ft.replace(R.id.parentLayout, fragment, null);
                ft.addToBackStack("");
                ft.commit();

                return;
        }
        switch (id) {
            case R.id.rl1:
                i = new Intent(getActivity(), PartnerProfileActivity.class);
                break;
            case R.id.rl2:
                i = new Intent(getActivity(), BankDetailsActivity.class);
                break;
            case R.id.rl3:
                i = new Intent(getActivity(), GSTActivity.class);
                break;
            case R.id.rl4:
                i = new Intent(getActivity(), GalaryActivity.class);
                // Only the gallery screen gets an extra, isEdit set to true.
                i.putExtra("isEdit", true);
                break;
            case R.id.rl5:
                i = new Intent(getActivity(), SettlementActivity.class);
                break;
            default:
                // Ids not listed above return here, so the startActivity below always has an
                // intent to start.
                return;
        }
        startActivity(i);
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container,
                                          android.os.Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment framework adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.partner_detail_fragment, container, false);

        RelativeLayout rlBank = rootView.findViewById(R.id.rl2);
        RelativeLayout rlgst = rootView.findViewById(R.id.rl3);
        RelativeLayout rl4 = rootView.findViewById(R.id.rl4);
        RelativeLayout rl1 = rootView.findViewById(R.id.rl1);
        RelativeLayout rl5 = rootView.findViewById(R.id.rl5);
        RelativeLayout rlAddSrvc = rootView.findViewById(R.id.rlAddSrvc);
        arrowImageView = rootView.findViewById(R.id.ivArrow);
        ivArrow1 = rootView.findViewById(R.id.ivArrow1);
        ivArrow2 = rootView.findViewById(R.id.ivArrow2);
        tvBnk = rootView.findViewById(R.id.bnkNumber);
        tvGst = rootView.findViewById(R.id.gstNumber);
        vendorSwitch = rootView.findViewById(R.id.switch1);
        statusText = rootView.findViewById(R.id.sts);
        ImageView imageView = rootView.findViewById(R.id.ivInformation);
        Button btDownloadApp = rootView.findViewById(R.id.btDownloadApp);
        verifiedLayout = rootView.findViewById(R.id.rl99);
        rlBank.setOnClickListener(this);
        rl4.setOnClickListener(this);
        rlgst.setOnClickListener(this);
        rl1.setOnClickListener(this);
        rl5.setOnClickListener(this);
        imageView.setOnClickListener(this);
        btDownloadApp.setOnClickListener(this);
        rlAddSrvc.setOnClickListener(this);
        presenter = new StatusPresenter(this);
        // The verified banner appears only when govtIdSts equals Verified, ignoring case; null,
        // empty or any other value hides it.
        if (User.getUser() != null && User.getUser().govtIdSts != null && !User.getUser().govtIdSts.isEmpty() && User.getUser().govtIdSts.equalsIgnoreCase("Verified")) {
            verifiedLayout.setVisibility(View.VISIBLE);
        } else {
            verifiedLayout.setVisibility(View.GONE);
        }

        if (User.getUser() != null) {
            // The ID status maps to an icon: Verified to bid_acptd, Rejected to rejection,
            // anything else (including Uploaded at this point) to the plain arrow. Example:
            // govtIdSts "verified" shows bid_acptd.
            if (User.getUser().govtIdSts != null && !User.getUser().govtIdSts.isEmpty() && User.getUser().govtIdSts.equalsIgnoreCase("Verified")) {
                arrowImageView.setImageResource(R.drawable.bid_acptd);
            } else if (User.getUser().govtIdSts != null && !User.getUser().govtIdSts.isEmpty() && User.getUser().govtIdSts.equalsIgnoreCase("Rejected")) {
                arrowImageView.setImageResource(R.drawable.rejection);
            } else {
                arrowImageView.setImageResource(R.mipmap.ic_left_arrow);
            }

            // Bank and GST have four outcomes, adding Uploaded. The stored number is shown in the
            // three known states but is never written in the default branch. Example: bnkSts
            // "Pending" shows the arrow and leaves the layout's own bnkNumber text.
            if (User.getUser().bnkSts != null && !User.getUser().bnkSts.isEmpty() && User.getUser().bnkSts.equalsIgnoreCase("Verified")) {
                ivArrow1.setImageResource(R.drawable.bid_acptd);
                if (User.getUser().bnkNo != null) {
                    tvBnk.setText(User.getUser().bnkNo);
                }
            } else if (User.getUser().bnkSts != null && !User.getUser().bnkSts.isEmpty() && User.getUser().bnkSts.equalsIgnoreCase("Rejected")) {
                ivArrow1.setImageResource(R.drawable.rejection);
                if (User.getUser().bnkNo != null) {
                    tvBnk.setText(User.getUser().bnkNo);
                }
            } else if (User.getUser().bnkSts != null && !User.getUser().bnkSts.isEmpty() && User.getUser().bnkSts.equalsIgnoreCase("Uploaded")) {
                ivArrow1.setImageResource(R.drawable.uploaded);
                if (User.getUser().bnkNo != null) {
                    tvBnk.setText(User.getUser().bnkNo);
                }
            } else {
                ivArrow1.setImageResource(R.mipmap.ic_left_arrow);
            }

            // The switch is set before its listener is attached below, so this first setChecked
            // does not open statusDialog.
            if (User.getUser().vendorStatus) {
                vendorSwitch.setChecked(true);
                vendorSwitch.setText("");
                statusText.setText("Active");
            } else {
                vendorSwitch.setChecked(false);
                vendorSwitch.setText("");
                statusText.setText("Inactive");
            }

            if (User.getUser().gstSts != null && !User.getUser().gstSts.isEmpty() && User.getUser().gstSts.equalsIgnoreCase("Verified")) {
                ivArrow2.setImageResource(R.drawable.bid_acptd);
                if (User.getUser().gstNo != null) {
                    tvGst.setText(User.getUser().gstNo);
                }
            } else if (User.getUser().gstSts != null && !User.getUser().gstSts.isEmpty() && User.getUser().gstSts.equalsIgnoreCase("Rejected")) {
                ivArrow2.setImageResource(R.drawable.rejection);
                if (User.getUser().gstNo != null) {
                    tvGst.setText(User.getUser().gstNo);
                }
            } else if (User.getUser().gstSts != null && !User.getUser().gstSts.isEmpty() && User.getUser().gstSts.equalsIgnoreCase("Uploaded")) {
                ivArrow2.setImageResource(R.drawable.uploaded);
                if (User.getUser().gstNo != null) {
                    tvGst.setText(User.getUser().gstNo);
                }
            } else {
                ivArrow2.setImageResource(R.mipmap.ic_left_arrow);
            }
            // The dialog gets this fragment as its StatusChangeListener, which connects it to
            // onStatusChanged.
            statusDialog = new StatusDialog(getContext(), this);


        }

        boolean isState = User.getUser() != null && User.getUser().vendorStatus;
        // Each toggle by the user updates the label at once and shows statusDialog with active set
        // to the new state.
        vendorSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    vendorSwitch.setText("");
                    statusText.setText("Active");
                    statusDialog.active = isChecked;
                    // Replaces the dialog window's default background with a transparent one
                    // before showing it.
                    statusDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    statusDialog.show();

                } else {
                    statusText.setText("Inactive");
                    // When turned off, the switch's own text carries a reminder to reactivate.
                    vendorSwitch.setText("Your account is inactive. Make Sure to Active to receive consistent leads.");
                    statusDialog.active = isChecked;
                    statusDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    statusDialog.show();
                }

            }
        });


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no User there is nothing to read, so the icons keep what onCreateView set.
        if (User.getUser() == null) {
            return;
        }
        // Unlike onCreateView, this pass also maps an Uploaded ID status to the uploaded icon.
        if (User.getUser().govtIdSts != null && !User.getUser().govtIdSts.isEmpty() && User.getUser().govtIdSts.equalsIgnoreCase("Verified")) {
            arrowImageView.setImageResource(R.drawable.bid_acptd);
        } else if (User.getUser().govtIdSts != null && !User.getUser().govtIdSts.isEmpty() && User.getUser().govtIdSts.equalsIgnoreCase("Rejected")) {
            arrowImageView.setImageResource(R.drawable.rejection);
        } else if (User.getUser().govtIdSts != null && !User.getUser().govtIdSts.isEmpty() && User.getUser().govtIdSts.equalsIgnoreCase("Uploaded")) {
            arrowImageView.setImageResource(R.drawable.uploaded);
        } else {
            arrowImageView.setImageResource(R.mipmap.ic_left_arrow);
        }

        if (User.getUser() != null) {
            // Sent on every resume, so coming back from one of the activities started in onClick
            // triggers a fresh status load.
            presenter.loadStatus(User.getUser().token, User.getUser().id);
        }

        // GST and bank are repainted on each resume with the same four-way mapping as
        // onCreateView, so values that User holds by then are shown.
        if (User.getUser().gstSts != null && !User.getUser().gstSts.isEmpty() && User.getUser().gstSts.equalsIgnoreCase("Verified")) {
            ivArrow2.setImageResource(R.drawable.bid_acptd);
            if (User.getUser().gstNo != null) {
                tvGst.setText(User.getUser().gstNo);
            }
        } else if (User.getUser().gstSts != null && !User.getUser().gstSts.isEmpty() && User.getUser().gstSts.equalsIgnoreCase("Rejected")) {
            ivArrow2.setImageResource(R.drawable.rejection);
            if (User.getUser().gstNo != null) {
                tvGst.setText(User.getUser().gstNo);
            }
        } else if (User.getUser().gstSts != null && !User.getUser().gstSts.isEmpty() && User.getUser().gstSts.equalsIgnoreCase("Uploaded")) {
            ivArrow2.setImageResource(R.drawable.uploaded);
            if (User.getUser().gstNo != null) {
                tvGst.setText(User.getUser().gstNo);
            }
        } else {
            ivArrow2.setImageResource(R.mipmap.ic_left_arrow);
        }

        if (User.getUser().bnkSts != null && !User.getUser().bnkSts.isEmpty() && User.getUser().bnkSts.equalsIgnoreCase("Verified")) {
            ivArrow1.setImageResource(R.drawable.bid_acptd);
            if (User.getUser().bnkNo != null) {
                tvBnk.setText(User.getUser().bnkNo);
            }
        } else if (User.getUser().bnkSts != null && !User.getUser().bnkSts.isEmpty() && User.getUser().bnkSts.equalsIgnoreCase("Rejected")) {
            ivArrow1.setImageResource(R.drawable.rejection);
            if (User.getUser().bnkNo != null) {
                tvBnk.setText(User.getUser().bnkNo);
            }
        } else if (User.getUser().bnkSts != null && !User.getUser().bnkSts.isEmpty() && User.getUser().bnkSts.equalsIgnoreCase("Uploaded")) {
            ivArrow1.setImageResource(R.drawable.uploaded);
            if (User.getUser().bnkNo != null) {
                tvBnk.setText(User.getUser().bnkNo);
            }
        } else {
            ivArrow1.setImageResource(R.mipmap.ic_left_arrow);
        }
    }

    @Override
    public void onStatusChanged(boolean status) {
        // The label and reminder text are set first and setChecked runs last; it fires the switch
        // listener only if status differs from the current state.
        if (status) {
            vendorSwitch.setText("");
            statusText.setText("Active");
        } else {
            statusText.setText("Inactive");
            vendorSwitch.setText("Your account is inactive. Make Sure to Active to receive consistent leads.");
        }
        vendorSwitch.setChecked(status);

    }
}
