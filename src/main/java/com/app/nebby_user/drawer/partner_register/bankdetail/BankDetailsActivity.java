/*
 * Lets a signed-in user view, enter and submit bank account details with a cropped cheque photo.
 * On start it requests the saved details, and the returned status decides the form: verified or
 * uploaded details are shown read-only with submit hidden, while rejected ones are prefilled, left
 * editable and can show the server's comments. Tapping the bank name fetches a bank list into a
 * recycler and an autocomplete box. Submitting validates the fields in order and uploads them with
 * the cheque's local Uri.
 */
package com.app.nebby_user.drawer.partner_register.bankdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.partner.bank.BankDetailsCallback;
import app.partner.bank.BankListAdapter;
import app.partner.bank.BankListCallback;
import app.partner.bank.BankRepository;
import app.partner.bank.BankResultListener;
import app.cart.AppUtils;

import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.canhub.cropper.CropImage;
import com.oceana.bm.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Response;

public class BankDetailsActivity extends AppCompatActivity implements View.OnClickListener, BankResultListener, BankListAdapter.BankSelectHost {
    public EditText accountNumber;
    public EditText beneficiaryName;
    public TextView bankName;
    public EditText ifscCode;
    public Button submitButton;
    public ImageView backButton;
    public TextView heading;
    public RelativeLayout chequeLayout;
    public ImageView chequeImage;
    public TextView chequeLabel;
    /**
     * Cheque reference passed to uploadBankDocuments; it is copied from chequeUri at submit time
     * only when an image has been cropped, otherwise it keeps whatever it held before.
     */
    public String chequeUrl;
    /**
     * File Uri of the most recently cropped cheque image, built in onActivityResult from the
     * cropper's file path.
     */
    public Uri chequeUri;
    /**
     * Constructed with this activity, which implements BankResultListener; its api service is also
     * used directly when fetching the bank list.
     */
    public BankRepository bankPresenter;
    public GifImageView progressGif;
    public RelativeLayout parentLayout;
    public TextView verifyStatus;
    public TextView reasonView;
    public BankListAdapter bankAdapter;
    public RecyclerView bankList;
    /**
     * Server comments for rejected details, set in onUpdateSuccess and shown in the dialog opened
     * from reasonView.
     */
    public String bankComments;
    public RelativeLayout errorLayout;
    public ImageView errorDescImage;
    public TextView errorTitle;
    public TextView errorDescription;
    public ImageView errorImage;
    public TextView retryButton;
    public ScrollView contentScroll;
    public ProgressBar progressBar;
    public ProgressBar frontProgress;
    /**
     * Autocomplete over bank names; it is made visible only after a bank list has loaded with code
     * 200.
     */
    public AutoCompleteTextView bankSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_details);

        chequeLayout = findViewById(R.id.rlChequeImg);
        chequeImage = findViewById(R.id.ivCheque);
        contentScroll = findViewById(R.id.scrollView);
        backButton = findViewById(R.id.imgBack);
        heading = (TextView) findViewById(R.id.tvHeading);
        bankSearch = findViewById(R.id.search_badge);

        accountNumber = (EditText) findViewById(R.id.etAccountNumber);
        beneficiaryName = (EditText) findViewById(R.id.etBeneficiaryName);
        bankName = (TextView) findViewById(R.id.tvBankName);
        ifscCode = (EditText) findViewById(R.id.etIfscCode);
        submitButton = (Button) findViewById(R.id.btnSubmit);
        chequeLabel = (TextView) findViewById(R.id.tvCheque);
        parentLayout = findViewById(R.id.parentLayout);
        progressGif = findViewById(R.id.progress);
        frontProgress = findViewById(R.id.progressFront);
        progressBar = findViewById(R.id.progress_bar);
        verifyStatus = findViewById(R.id.tvVerifyStatus);
        bankList = (RecyclerView) findViewById(R.id.rvBankList);
        reasonView = findViewById(R.id.tvReason);

        errorLayout = findViewById(R.id.lyt);
        errorDescImage = findViewById(R.id.error_desc_img);
        errorTitle = findViewById(R.id.error_text);
        errorDescription = findViewById(R.id.error_description);
        errorImage = findViewById(R.id.error_image);
        retryButton = findViewById(R.id.btnretry);

        // Installs keyboard-hiding touch listeners over the whole view tree under parentLayout, so
        // tapping outside a text box dismisses the soft keyboard.
        BankDetailsActivity.setHideKeyboardOnTouch(this, this.findViewById(R.id.parentLayout));
        heading.setText(R.string.bank_details);

        // Without a signed-in user nothing is requested and the form stays empty; with one, the
        // progress GIF stays up until onUpdateSuccess or onUpdateFailure hides it.
        bankPresenter = new BankRepository(this);
        if (User.getUser() != null) {
            progressGif.setVisibility(View.VISIBLE);
            bankPresenter.updateBankAccount(User.getUser().token, User.getUser().id);
        } else {
            Toast.makeText(this, "Login or Signup to proceed", Toast.LENGTH_SHORT).show();
        }

        chequeLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        bankName.setOnClickListener(this);
        reasonView.setOnClickListener(this);

        // Retry is the way back from the no-internet screen shown by the failure handlers: it
        // swaps the error layout for the form and repeats the initial details request. With no
        // signed-in user the tap does nothing.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (User.getUser() != null) {
                    errorLayout.setVisibility(View.GONE);
                    contentScroll.setVisibility(View.VISIBLE);
                    progressGif.setVisibility(View.VISIBLE);
                    bankPresenter.updateBankAccount(User.getUser().token, User.getUser().id);
                }
            }
        });
    }

    /**
     * Walks the view tree depth-first from view. Every view that is neither an EditText nor a
     * ScrollView gets a touch listener that hides the soft keyboard, and every ViewGroup also has
     * each child visited in turn. setOnTouchListener replaces any touch listener already set on
     * that view. An exception is printed and ends the walk below the view where it occurred.
     */
    public static void setHideKeyboardOnTouch(final Context context, View view) {
        try {
            //Set up touch listener for non-text box views to hide keyboard.
            if (!(view instanceof EditText) && !(view instanceof ScrollView)) {

                view.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        InputMethodManager inputMethodManager = (InputMethodManager) context
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        // Returning false leaves the event unconsumed, so clicks and scrolling
                        // still reach the touched view.
                        return false;
                    }
                });
            }

            //If a layout container, iterate over children and seed recursion.
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View innerView = ((ViewGroup) view).getChildAt(i);
                    setHideKeyboardOnTouch(context, innerView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cropper's result is handled; a cancelled crop matches neither branch and
        // changes nothing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // Resolves the cropped image to a file path and wraps it as a file Uri; that Uri
                // is kept in chequeUri for submission and also decoded as a resized bitmap for the
                // preview.
                String path = result.getUriFilePath(this, true);
                chequeUri = DocumentFile.fromFile(new File(path)).getUri();
                Bitmap bmp = AppUtils.loadResizedBitmap(this, chequeUri, 300);
                // Hiding the label and setting the bitmap gives chequeImage a drawable, which is
                // what the submit check tests for.
                chequeLabel.setVisibility(View.GONE);
                chequeImage.setImageBitmap(bmp);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(this, "Failed to crop image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Stays empty unless a check fails or no user is signed in; an empty message means no
        // toast, which is the case when the upload has been started.
        String message = "";
        switch (view.getId()) {
            case R.id.rlChequeImg:
                CropImage.activity().start(this);
                break;

            case R.id.imgBack:
                onBackPressed();
                break;

            // Checks run in order and only the first failure is reported, e.g. with both the
            // account number and IFSC empty the user sees only "Enter Account no.".
            case R.id.btnSubmit:
                if (accountNumber.getText().toString().trim().isEmpty()) {
                    message = "Enter Account no.";
                } else if (beneficiaryName.getText().toString().trim().isEmpty()) {
                    message = "Enter Beneficiary Name";
                } else if (bankName.getText().toString().trim().isEmpty()) {
                    message = "Enter Bank Name";
                } else if (ifscCode.getText().toString().trim().isEmpty()) {
                    message = "Enter IFSC code";
                } else if (ifscCode.getText().toString().length() < 11 || ifscCode.getText().toString().length() > 11) {
                    message = "Enter valid IFSC Code";
                } else if (chequeImage.getDrawable() == null) {
                    message = "Enter Cheque image";
                } else {
                    // Only a newly cropped image updates chequeUrl; otherwise the earlier value is
                    // sent.
                    if (chequeUri != null) {
                        chequeUrl = chequeUri.toString();
                    }
                    if (User.getUser() != null) {
                        progressGif.setVisibility(View.VISIBLE);
                        bankPresenter.uploadBankDocuments(User.getUser().token, chequeUrl, User.getUser().id, accountNumber.getText().toString(),
                                beneficiaryName.getText().toString(), bankName.getText().toString(), ifscCode.getText().toString());
                    } else {
                        message = "Login or Signup to proceed";
                    }
                }

                if (!message.isEmpty()) {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tvBankName:
                if (User.getUser() == null) {
                    Toast.makeText(this, "Login or Signup to proceed", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Each tap refetches the list and installs a fresh adapter. onBankListSuccess
                // writes straight into bankAdapter.banks, so the adapter has to exist by the time
                // the list arrives.
                progressBar.setVisibility(View.VISIBLE);
                bankList.setVisibility(View.VISIBLE);
                bankPresenter.api.getService().getBankList(User.getUser().token).enqueue(new BankListCallback(bankPresenter));

                bankAdapter = new BankListAdapter(BankDetailsActivity.this);
                bankList.setLayoutManager(new LinearLayoutManager(bankList.getContext(), RecyclerView.VERTICAL, false));
                bankList.setAdapter(bankAdapter);
                break;

            // Shows bankComments, which onUpdateSuccess fills only for rejected details;
            // setCancelable(false) means the dialog closes only through Ok.
            case R.id.tvReason:
                AlertDialog.Builder reasonPopup = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
                reasonPopup.setTitle("Reasons");
                reasonPopup.setMessage(bankComments);
                reasonPopup.setPositiveButton("Ok", null);
                reasonPopup.setCancelable(false);
                reasonPopup.create().show();
                break;
        }

    }

    /**
     * Turns the details response into form state, returning early without touching views if the
     * activity is finishing. A null response or body keeps the default failure text, and a code
     * other than 200 shows the body's message instead. Code 200 returns without a toast, and a
     * null or unrecognised status leaves the form empty and editable. The status is compared
     * ignoring case, so "verified" and "Verified" both take the read-only path.
     */
    @Override
    public void onUpdateSuccess(Response<Success> response) {
        // After getting bank details

        if (isFinishing()) {
            return;
        }
        progressGif.setVisibility(View.GONE);

        String message = "Failed to get details";
        if (response != null && response.body() != null) {
            if (response.body().responseCode == 200) {
                if (response.body().bnkSts != null) {
                    // The status is copied onto the shared user object, so later reads of
                    // User.getUser().bnkSts see the server's value.
                    User.getUser().bnkSts = response.body().bnkSts;

                    if (response.body().bnkSts.equalsIgnoreCase("Verified")) {
                        verifyStatus.setVisibility(View.VISIBLE);
                        submitButton.setVisibility(View.GONE);
                        verifyStatus.setText("Your Bank details are verified");

                        showBankDetails(response);

                    } else if (response.body().bnkSts.equalsIgnoreCase("Uploaded")) {
                        submitButton.setVisibility(View.GONE);
                        verifyStatus.setVisibility(View.VISIBLE);
                        verifyStatus.setText("Your submitted Bank details are not verified yet. Please wait.");

                        showBankDetails(response);

                    } else if (response.body().bnkSts.equalsIgnoreCase("Rejected")) {
                        verifyStatus.setVisibility(View.VISIBLE);
                        verifyStatus.setText("Bank details are Rejected. Please Upload again");

                        if (response.body().cheque != null) {

                            if (response.body().bnkSts.equalsIgnoreCase("Rejected")) {
                                chequeLabel.setVisibility(View.VISIBLE);
                                chequeLabel.setText("");
                            } else {
                                chequeLabel.setVisibility(View.GONE);
                            }

                            // Loads the stored cheque with both Picasso caches bypassed, so a
                            // replaced image is fetched fresh; BankDetailsCallback receives this
                            // activity for the load result.
                            frontProgress.setVisibility(View.VISIBLE);
                            Picasso loader = Picasso.get();
                            RequestCreator request = loader.load("https://media-store.example/" + response.body().cheque);
                            request.networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).fit().centerCrop();
                            request.placeholder(R.drawable.placeholder);
                            request.into(chequeImage, new BankDetailsCallback(this));
                        }

                        if (response.body().account != null) {
                            accountNumber.setText(response.body().account);
                        }

                        if (response.body().bankname != null) {
                            bankName.setText(response.body().bankname);
                        }

                        if (response.body().benName != null) {
                            beneficiaryName.setText(response.body().benName);
                        }

                        if (response.body().ifsc != null) {
                            ifscCode.setText(response.body().ifsc);
                        }

                        // The reasons link appears only when comments came back, and the text is
                        // kept for the tvReason dialog.
                        if (response.body().bnkCmnts != null) {
                            reasonView.setVisibility(View.VISIBLE);
                            bankComments = response.body().bnkCmnts;
                        } else {
                            reasonView.setVisibility(View.GONE);
                        }
                    }
                }
                return;
            }
            // Reached only when a body exists but its code is not 200.
            message = response.body().messgae;
        }
        AppUtils.showToast(this, parentLayout, message);
    }

    /**
     * Fills the form from a verified or uploaded submission and disables each field it fills, so
     * those details cannot be edited; a field whose value is null stays empty and editable. The
     * cheque area is disabled too, so tapping it no longer opens the cropper. The spinner over the
     * cheque is hidden whether the image loads or fails. The response body must be non-null; the
     * caller checks this first.
     */
    public final void showBankDetails(Response<Success> response) {
        if (response.body().cheque != null) {
            chequeImage.setEnabled(false);
            chequeLayout.setEnabled(false);
            chequeLabel.setVisibility(View.GONE);

            frontProgress.setVisibility(View.VISIBLE);
            RequestCreator request = Picasso.get().load("https://media-store.example/" + response.body().cheque);
            request.networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).fit().centerCrop();
            request.placeholder(R.drawable.placeholder);
            request.into(chequeImage, new Callback() {
                @Override
                public void onSuccess() {
                    frontProgress.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    frontProgress.setVisibility(View.GONE);
                }
            });
        }

        if (response.body().account != null) {
            accountNumber.setEnabled(false);
            accountNumber.setText(response.body().account);
        }

        if (response.body().bankname != null) {
            bankName.setEnabled(false);
            bankName.setText(response.body().bankname);
        }

        if (response.body().benName != null) {
            beneficiaryName.setEnabled(false);
            beneficiaryName.setText(response.body().benName);
        }

        if (response.body().ifsc != null) {
            ifscCode.setEnabled(false);
            ifscCode.setText(response.body().ifsc);
        }
    }


    /**
     * Only three network errors are reported: an unknown host swaps the form for the full
     * no-internet screen with its retry button, while a timeout or refused connection only shows a
     * toast over the form. Any other throwable just hides the progress GIF.
     */
    @Override
    public void onUpdateFailure(Throwable t) {
        if (isFinishing()) {
            return;
        }
        progressGif.setVisibility(View.GONE);
        String toast = "";
        if (t instanceof UnknownHostException) {
            contentScroll.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorTitle.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            toast = "No Internet Connection";
        } else if (t instanceof SocketTimeoutException) {
            toast = "Server is not responding. Please try again";
        } else if (t instanceof ConnectException) {
            toast = "Failed to connect server ";
        } else {
            return;
        }
        AppUtils.showToast(this, parentLayout, toast);
    }


    /**
     * Handles the upload result. On code 200 the new status is stored on the user, the screen is
     * closed with onBackPressed and the server message is shown. Otherwise the body's message, or
     * "Failed to Connect" when there is no body, is shown and the form stays open for another try.
     */
    @Override
    public void onChequeSuccess(Response<Success> response) {
        if (isFinishing()) {
            return;
        }
        progressGif.setVisibility(View.GONE);
        String message = "Failed to Connect";

        if (response.body() != null) {
            if (response.body().responseCode == 200) {
                User.getUser().bnkSts = response.body().bnkSts;
                onBackPressed();
                AppUtils.showToast(this, parentLayout, response.body().messgae);
                return;
            }
            message = response.body().messgae;
        }
        AppUtils.showToast(this, parentLayout, message);
    }

    /**
     * Maps errors the same way as onUpdateFailure; the retry button on the no-internet screen
     * repeats the details request, not the upload.
     */
    @Override
    public void onChequeFailure(Throwable t) {

        if (isFinishing()) {
            return;
        }

        progressGif.setVisibility(View.GONE);

        String toast = "";
        if (t instanceof UnknownHostException) {
            contentScroll.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorTitle.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorDescImage.setImageResource(R.drawable.no_internet_connection);
            toast = "No Internet Connection";
        } else if (t instanceof SocketTimeoutException) {
            toast = "Server is not responding. Please try again";
        } else if (t instanceof ConnectException) {
            toast = "Failed to connect server ";
        } else {
            return;
        }
        AppUtils.showToast(this, parentLayout, toast);
    }

    /**
     * Fills both pickers from one list: the recycler gets the full bank objects and the
     * autocomplete gets their names in the same order. Any other outcome hides the list and the
     * search box and toasts either the server message or a generic error.
     */
    @Override
    public void onBankListSuccess(Response<BankListModel> response) {
        if (isFinishing()) {
            return;
        }
        progressBar.setVisibility(View.GONE);

        String message;

        if (response != null && response.body() != null) {
            if (response.body().responseCode == 200) {
                // set search button

                bankSearch.setVisibility(View.VISIBLE);
                bankAdapter.banks = response.body().dataLst;
                bankAdapter.notifyDataSetChanged();

                ArrayList<String> names = new ArrayList<>();
                for (BankListModel bn : response.body().dataLst) {
                    names.add(bn.name);
                }

                ArrayAdapter<String> bankNameAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line,
                        names);

                // Filtering starts only once two characters are typed; one character shows no
                // suggestions.
                bankSearch.setThreshold(2);

                bankSearch.setAdapter(bankNameAdapter);
                bankSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position indexes the adapter's filtered results, so getItem on the
                        // adapter, not names.get(position), gives the tapped name.
                        bankName.setText(bankNameAdapter.getItem(position));
                        bankList.setVisibility(View.GONE);
                        bankSearch.setVisibility(View.GONE);
                        // Clearing the text leaves the box empty for the next time the list is
                        // opened.
                        bankSearch.setText("");
                    }
                });
                return;
            } else {
                bankList.setVisibility(View.GONE);
                bankSearch.setVisibility(View.GONE);
                message = "" + response.body().message;
            }
        } else {
            bankList.setVisibility(View.GONE);
            bankSearch.setVisibility(View.GONE);
            message = "something went wrong !! please try again";
        }
        Toast.makeText(BankDetailsActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Unlike the other failure handlers this never shows the full error screen: the bank picker is
     * closed and, for the three known network errors, a toast explains why; any other throwable
     * closes it without a message.
     */
    @Override
    public void onBankListFailure(Throwable t) {
        if (isFinishing()) {
            return;
        }
        bankSearch.setVisibility(View.GONE);
        bankList.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        String toast = "";
        if (t instanceof UnknownHostException) {
            toast = "No Internet Connection";
        } else if (t instanceof SocketTimeoutException) {
            toast = "Server is not responding. Please try again";
        } else if (t instanceof ConnectException) {
            toast = "Failed to connect server ";
        } else {
            return;
        }
        AppUtils.showToast(this, parentLayout, toast);
    }

}
