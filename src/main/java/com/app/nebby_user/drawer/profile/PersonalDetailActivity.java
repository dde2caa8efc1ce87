/*
 * Edits the signed-in user's personal details. The form is filled from User.getUser() in onCreate,
 * and Submit takes one of two paths depending only on the user's bnkVrfy flag. When the flag is
 * set, Submit only sends the UPI id for verification, and UpiVerifyCallback handles the result.
 * Otherwise validateInputs runs, a new Profile is built from the form and sent to updateProfile,
 * and ProfileSaveCallback receives the result. Views are injected by ButterKnife through
 * PersonalDetailActivity_ViewBinding, and most views that are not EditText or ScrollView get a
 * HideKeyboardTouchListener.
 */
package com.app.nebby_user.drawer.profile;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import app.support.util.CommonUtils;
import app.network.api.ApiProvider;
import app.profile.ui.BirthDateSetListener;
import app.profile.ui.HideKeyboardTouchListener;
import app.profile.ui.ProfilePresenterHolder;
import app.profile.ui.ProfileSaveCallback;
import app.profile.ui.ProfileSaveView;
import app.network.callbacks.ResponseListener;
import app.network.callbacks.UpiVerifyCallback;
import app.network.callbacks.VerifyPresenter;
import app.cart.AppUtils;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.appcompat.app.AppCompatActivity;
import com.flurry.android.FlurryAgent;

@SuppressLint("NonConstantResourceId")
public class PersonalDetailActivity extends AppCompatActivity implements ProfileSaveView, View.OnClickListener, ResponseListener {

    public static final int INITIAL_VALUE = 0;

    @BindView(R.id.edtFrstName)
    public EditText fullName;
    @BindView(R.id.edtPhoneNo)
    public EditText contactNo;
    @BindView(R.id.cstNameText)
    @SuppressLint("NonConstantResourceId")
    public TextView cstNameText;
    @BindView(R.id.rbtMale)
    public RadioButton rbtMale;

    /**
     * Its api field is called directly by the submit handler for UPI verification, and the same
     * object goes to UpiVerifyCallback.
     */
    public VerifyPresenter upiPresenter;

    @BindView(R.id.rbtFemale)
    public RadioButton rbtFemale;

    @BindView(R.id.edtEmail)
    public EditText email;

    @BindView(R.id.edtUpi)
    public EditText upi;
    @BindView(R.id.imgDob)
    public TextView imgDateBirth;
    @BindView(R.id.btnSubmit)
    public Button submit;

    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;

    @BindView(R.id.upilyt)
    public RelativeLayout upilyt;

    @BindView(R.id.imgBack)
    public ImageView imgBack;

    @BindView(R.id.tvHeading)
    public TextView tvHeading;

    @BindView(R.id.validUpi)
    public ImageView validUpi;

    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    @BindView(R.id.lytemail)
    public RelativeLayout layoutEmail;
    @BindView(R.id.lytPhone)
    public RelativeLayout layoutPhone;

    /**
     * Read by validateInputs for bank-verified users who typed a UPI id; it starts false, and this
     * class only reads it.
     */
    public boolean isUpiValid;
    /**
     * Replaced by a new instance on each valid submit, so values from an earlier attempt never
     * carry over.
     */
    public Profile profile = new Profile();

    /**
     * Holds this activity as the view and the ApiProvider used for saving; ProfileSaveCallback
     * receives the whole holder.
     */
    public ProfilePresenterHolder profilePresenter;

    /**
     * Copied into Profile.upiId on save, instead of the UPI text field's content; it starts empty.
     */
    public String UPI_ID = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind and setHideKeyboardOnTouch, because
        // both look up views in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personaldetail);
        // ButterKnife finds PersonalDetailActivity_ViewBinding by name and runs its constructor,
        // which fills every @BindView field from the decor view; a view missing from the layout
        // makes this call fail.
        ButterKnife.bind(this, getWindow().getDecorView());

        // screen analytics
        BmApplication application = BmApplication.getInstance();
        Bundle bundle = CommonUtils.putInt(70, CommonUtils.createSingleMap("type", "Services"), "version");
        application.eventTracker.logEvent("personalDetail");
        application.analytics.logEvent("personalDetail", bundle);
        FlurryAgent.logEvent("personalDetail", true);


        setHideKeyboardOnTouch(PersonalDetailActivity.this, findViewById(R.id.parentLayout)); //setup touch listener

        profilePresenter = new ProfilePresenterHolder();
        profilePresenter.view = this;
        // Creates an ApiProvider only if the holder was constructed without one.
        if (profilePresenter.presenter == null) {
            profilePresenter.presenter = new ApiProvider();
        }
        upiPresenter = new VerifyPresenter(this);

        tvHeading.setText(R.string.personal_details);
        imgBack = findViewById(R.id.imgBack);

        // Editable by default; it is switched off below once the user already has a mobile number,
        // so a stored number cannot be edited here.
        contactNo.setEnabled(true);

        // The UPI row is shown only for bank-verified users; with no user, it keeps the visibility
        // set in the layout.
        if (User.getUser() != null) {
            if (User.getUser().bnkVrfy)
                upilyt.setVisibility(View.VISIBLE);
            else
                upilyt.setVisibility(View.GONE);
        }


        if (User.getUser() != null) {
            fullName.setText(User.getUser().name);
            if (User.getUser().email != null) {
                email.setText(User.getUser().email);
            }
            if (User.getUser().bnkVrfy) {
                if (User.getUser().upi != null) {
                    upi.setText(User.getUser().upi);
                }
            }

            if (User.getUser().mobile != null) {
                contactNo.setEnabled(false);
                contactNo.setText(User.getUser().mobile);
            }
            if (User.getUser().dob != null) {
                imgDateBirth.setText(User.getUser().dob);
            }

            // Matching ignores case, so a stored gender of MALE or male checks the male button;
            // any other value leaves both buttons unchecked.
            if (User.getUser().gender != null) {
                if (User.getUser().gender.equalsIgnoreCase("Male"))
                    rbtMale.setChecked(true);
                else if (User.getUser().gender.equalsIgnoreCase("Female"))
                    rbtFemale.setChecked(true);
            }
        }

        submit.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        imgDateBirth.setOnClickListener(this);

        layoutEmail.setOnClickListener(this);
        layoutPhone.setOnClickListener(this);

    }


    /**
     * Compares the clicked view with the bound fields rather than with IDs. The checks are
     * separate ifs, but each view matches at most one of them.
     */
    @Override
    public void onClick(View view) {
        if (view == imgDateBirth) {
            // The picker opens on today's date with its maximum set to now, so a future birth date
            // cannot be picked. BirthDateSetListener receives this activity and the same Calendar.
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR); // current year
            int mMonth = c.get(Calendar.MONTH); // current month
            int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
            // date picker dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    new BirthDateSetListener(PersonalDetailActivity.this, c),
                    mYear, mMonth, mDay);

            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        if (view == imgBack)
            finish();
        if (view == submit) {
            // For a bank-verified user, Submit only sends the UPI id to validateVpa; this method
            // does not validate or save the profile on this path.
            if (User.getUser() != null && User.getUser().bnkVrfy) {
                if (!CommonUtils.isTextEmpty(upi)) {
                    VerifyPresenter upiPresenter = this.upiPresenter;
                    String token = User.getUser().token;
                    String upiId = upi.getText().toString();
                    upiPresenter.api.getUserApi().validateVpa(token, upiId).enqueue(new UpiVerifyCallback(upiPresenter));
                } else
                    Toast.makeText(PersonalDetailActivity.this, "Upi Id is Empty", Toast.LENGTH_SHORT).show();

            } else {
                // All other users go through validateInputs, which shows its own message when a
                // check fails.
                if (validateInputs()) {
                    profile = new Profile();
                    profile.name = fullName.getText().toString();
                    profile.email = email.getText().toString();
                    profile.id = User.getUser() == null ? null : User.getUser().id;
                    profile.upiId = UPI_ID;
                    // The birth date saved is whatever text the date field currently shows: either
                    // the stored dob or what the date listener wrote there.
                    profile.dob = imgDateBirth.getText().toString();

                    // Gender stays null when neither button is checked; if both were checked,
                    // female wins because it is assigned last.
                    if (rbtMale.isChecked())
                        profile.gender = rbtMale.getText().toString();

                    if (rbtFemale.isChecked())
                        profile.gender = rbtFemale.getText().toString();

                    // The loading overlay is shown before the save request is queued.
                    layoutLoading.setVisibility(View.VISIBLE);
                    ProfilePresenterHolder presenter = this.profilePresenter;
                    // With no user, the token and id are null, but the request is still sent.
                    String token = User.getUser() == null ? null : User.getUser().token;
                    Profile profileToSave = this.profile;
                    ApiProvider api = presenter.presenter;
                    api.getUserApi().updateProfile(token, profileToSave).enqueue(new ProfileSaveCallback(presenter));
                }
            }
        }

        // logic for phoneno
        if (view == layoutPhone)
            AppUtils.showToast(this, parentLayout, "Phone Number cannot be update");
    }


    /**
     * Validate Inputs.
     */
    public final boolean validateInputs() {
        // A blank name stops further checks. After that, later checks overwrite errorMessage, so
        // when both the email and the UPI id fail, the UPI message is the one shown. At most one
        // toast appears, carrying the last message.
        String errorMessage = null;
        boolean isValid = true;

        String Patern = "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$";
        Pattern pattern = Pattern.compile(Patern, Pattern.CASE_INSENSITIVE);

        Matcher matcher = pattern.matcher(email.getText().toString());

        if (CommonUtils.isTextBlank(fullName)) {
            errorMessage = "Full Name is empty";
            isValid = false;
        } else {
            if (User.getUser() != null) {
                // The email is checked only when something was typed, so an empty email passes.
                if (!CommonUtils.isTextEmpty(email)) {
                    if (!matcher.matches()) {
                        errorMessage = "Email is not valid";
                        isValid = false;
                    }
                }

                if (User.getUser().bnkVrfy) {
                    if (!CommonUtils.isTextEmpty(upi)) {
                        if (!isUpiValid) {
                            errorMessage = "Upi id is not valid";
                            isValid = false;
                        }
                    }
                }
            } else if (CommonUtils.isTextEmpty(contactNo)) {
                // Without a user, the contact number is required, and network availability is
                // checked only on this path.
                errorMessage = "Contact Number is empty";
                isValid = false;

            } else if (!AppUtils.isNetworkAvailable(this)) {
                isValid = false;
                errorMessage = "No Internet Connection";
            }


        }

        if (!isValid)
            AppUtils.showToast(this, parentLayout, errorMessage);

        return isValid;
    }

    /*
    HideKeyboard on touchListener.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setHideKeyboardOnTouch(final Context context, View view) {
        // Walks the view tree depth first from the given view. EditText and ScrollView get no
        // listener, but a ScrollView's children are still visited because it is a ViewGroup.
        // setOnTouchListener replaces any touch listener a view already had. Each call has its own
        // try, so an exception in one subtree is printed and the parent's loop continues with the
        // next child.
        try {
            if (!(view instanceof EditText) && !(view instanceof ScrollView)) {
                view.setOnTouchListener(new HideKeyboardTouchListener(context));
            }

            //If a layout container, iterate over children and seed recursion.
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                    View innerView = ((ViewGroup) view).getChildAt(i);

                    PersonalDetailActivity.setHideKeyboardOnTouch(context, innerView);
                }
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

}
