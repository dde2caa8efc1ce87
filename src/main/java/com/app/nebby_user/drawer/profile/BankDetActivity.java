/*
 * Collects a user's bank account details (account number, beneficiary name, bank name,
 * 11-character IFSC and a cropped cheque image) and submits them through BankRepository.
 * BankRepository is built with this activity, which implements BankResultListener, and the
 * on…Success and on…Failure methods below are that listener's callbacks. On start it fetches the
 * stored bank status unless the "update" extra says otherwise. "Uploaded" and "Verified" fill the
 * form read-only through showBankDetails, while "Rejected" refills it editable with the reviewer's
 * reason. The bank name comes from a fetched list that is searchable through an autocomplete box.
 * The proceed button asks RefundPresenter for refund information, which arrives through the
 * RefundView methods.
 */
package com.app.nebby_user.drawer.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.drawer.partner_register.bankdetail.BankListModel;
import com.app.nebby_user.modal.CustomerRefundModal;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.canhub.cropper.CropImageView;
import com.oceana.bm.R;

import app.partner.bank.BankListCallback;
import app.partner.bank.BankRepository;
import app.partner.bank.BankResultListener;
import app.profile.ui.BankDetImageCallback;
import app.profile.ui.RefundPresenter;
import app.profile.ui.RefundView;
import app.cart.AppUtils;
import app.leads.MessageDialog;
import app.ui.adapter.BankListAdapter;
import app.support.util.CommonUtils;
import com.canhub.cropper.CropImage;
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
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Response;

import pl.droidsonroids.gif.GifImageView;
import androidx.appcompat.app.AlertDialog;

public class BankDetActivity extends AppCompatActivity implements View.OnClickListener, BankResultListener, BankListAdapter.BankSelectListener, RefundView {
    /**
     * reason holds the review comments shown by the tvReason dialog, chequeUri is the string
     * actually uploaded, and updateFlag is the intent's "update" extra that decides whether the
     * status is fetched on start.
     */
    public String refundMessage, chequeUri, reason, updateFlag;
    public ImageView chequeImage, backImage;
    public EditText accountNumberEdit, beneficiaryNameEdit, ifscEdit;
    public BankRepository bankRepository;
    public ProgressBar progressBar;
    public RecyclerView bankListView;
    public RelativeLayout chequeImgLayout, parentLayout;
    public GifImageView progressGif;
    public ProgressBar frontProgress;
    public TextView uploadText, bankNameText, chequeText, reasonText, headingText, verifyStatusText;
    /**
     * Set only by a successful crop in onActivityResult, as a file Uri; copied into chequeUri at
     * submit time.
     */
    public Uri selectedChequeUri;
    /**
     * A new adapter is created on every tap of the bank name, and onBankListSuccess writes its
     * items into whichever instance is current.
     */
    public BankListAdapter bankListAdapter;
    public Button submitButton, proceedButton;
    public RefundPresenter detailsPresenter;
    public AutoCompleteTextView bankSearchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankdet);

        backImage = findViewById(R.id.imgBack);
        // An extra equal to "update", compared without case, skips the initial status fetch,
        // leaving an empty, editable form.
        updateFlag = getIntent().getExtras().getString("update");
        detailsPresenter = new RefundPresenter(this);
        proceedButton = findViewById(R.id.btnProcced_subMit);
        headingText = findViewById(R.id.tvHeading);
        accountNumberEdit = findViewById(R.id.etAccountNumber);
        bankSearchView = findViewById(com.razorpay.R.id.search_badge);
        beneficiaryNameEdit = findViewById(R.id.etBeneficiaryName);
        ifscEdit = findViewById(R.id.etIfscCode);
        uploadText = findViewById(R.id.txtupload);
        submitButton = findViewById(R.id.btnSubmit);
        bankNameText = findViewById(R.id.tvBankName);
        parentLayout = findViewById(R.id.parentLayout);
        progressGif = findViewById(R.id.progress);
        chequeImage = findViewById(R.id.ivCheque);
        chequeText = findViewById(R.id.tvCheque);
        frontProgress = findViewById(R.id.progressFront);
        progressBar = findViewById(R.id.progress_bar);
        reasonText = findViewById(R.id.tvReason);
        verifyStatusText = findViewById(R.id.tvVerifyStatus);
        bankListView = findViewById(R.id.rvBankList);
        chequeImgLayout = findViewById(R.id.rlChequeImg);

        headingText.setText("Enter Bank Details");
        // Walks the whole view tree under parentLayout so that touching anywhere outside an input
        // closes the soft keyboard.
        setHideKeyboardOnTouch(this, findViewById(R.id.parentLayout));
        backImage.setOnClickListener(this);
        reasonText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        chequeImgLayout.setOnClickListener(this);
        bankNameText.setOnClickListener(this);
        proceedButton.setOnClickListener(this);


        bankRepository = new BankRepository(this);
        if (User.getUser() != null) {
            // Only in non-update mode is the current status loaded; progressGif stays visible
            // until onUpdateSuccess or onUpdateFailure hides it.
            if (!updateFlag.equalsIgnoreCase("update")) {
                progressGif.setVisibility(View.VISIBLE);
                bankRepository.updateBankAccount(User.getUser().token, User.getUser().id);
            }
        } else {
            Toast.makeText(this, "Login or Signup to proceed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Checks run in order and the first failure wins; errorMessage stays empty only
                // when the upload request was actually sent.
                String errorMessage = "";
                if (CommonUtils.isTextBlank(accountNumberEdit)) {
                    errorMessage = "Enter Account no.";
                } else if (CommonUtils.isTextBlank(beneficiaryNameEdit)) {
                    errorMessage = "Enter Beneficiary Name";
                } else if (bankNameText.getText().toString().trim().isEmpty()) {
                    errorMessage = "Enter Bank Name";
                } else if (CommonUtils.isTextBlank(ifscEdit)) {
                    errorMessage = "Enter IFSC code";
                } else if (ifscEdit.getText().toString().length() < 11 || ifscEdit.getText().toString().length() > 11) {
                    errorMessage = "Enter valid IFSC Code";
                } else if (chequeImage.getDrawable() == null) {
                    errorMessage = "Enter Cheque image";
                } else {
                    // Without a fresh crop, chequeUri keeps whatever an earlier submit in this
                    // activity instance stored.
                    if (selectedChequeUri != null) {
                        chequeUri = selectedChequeUri.toString();
                    }
                    if (User.getUser() != null) {
                        // This progress indicator is hidden again by onChequeSuccess or
                        // onChequeFailure.
                        progressGif.setVisibility(View.VISIBLE);
                        bankRepository.uploadBankDocuments(User.getUser().token, chequeUri, User.getUser().id, accountNumberEdit.getText().toString(),
                                beneficiaryNameEdit.getText().toString(), bankNameText.getText().toString(), ifscEdit.getText().toString());
                    } else {
                        errorMessage = "Login or Signup to proceed";
                    }
                }
                // A toast appears only when a field check failed or no user is logged in.
                if (!errorMessage.isEmpty()) {
                    Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imgBack:
                finish();
                break;
            case R.id.rlChequeImg:
                // Opens the cropper, and its result returns to onActivityResult under
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity()
                        .start(this);
                break;
            case R.id.tvReason:
                AlertDialog.Builder reasonBuilder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
                reasonBuilder.setTitle("Reasons");
                // reason is filled only by the Rejected branch of onUpdateSuccess, since tvReason
                // is made visible only when comments exist.
                reasonBuilder.setMessage(reason);
                reasonBuilder.setPositiveButton("Ok", null);
                CommonUtils.showCancelableDialog(reasonBuilder, false);
                break;
            case R.id.tvBankName:
                if (User.getUser() == null) {
                    Toast.makeText(this, "Login or Signup to proceed", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The spinner and the list stay visible until onBankListSuccess or
                // onBankListFailure settles them.
                progressBar.setVisibility(View.VISIBLE);
                bankListView.setVisibility(View.VISIBLE);
                // User.getUser() is non-null here. The adapter is assigned right after the
                // request is sent, and onBankListSuccess writes into that instance.
                bankRepository.api.getApi().getBankList(User.getUser().token).enqueue(new BankListCallback(bankRepository));
                bankListAdapter = new BankListAdapter(BankDetActivity.this);
                CommonUtils.setLinearLayoutManager(RecyclerView.VERTICAL, false, bankListView);
                bankListView.setAdapter(bankListAdapter);
                break;
            case R.id.btnProcced_subMit:
                // The result comes back through showRefundResponse, which hides this indicator.
                progressGif.setVisibility(View.VISIBLE);
                detailsPresenter.fetchRefund(User.getUser().token, User.getUser().id);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // handle result of CropImageActivity
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                // The cropped output is turned into a file path and wrapped as a file Uri, and
                // that Uri is what the submit step uploads.
                String realpath = result.getUriFilePath(BankDetActivity.this, true);
                File file = new File(realpath);
                Uri resultUri = Uri.fromFile(file);
                selectedChequeUri = resultUri;
                // Only the on-screen preview is a resized bitmap; the upload uses the full cropped
                // file through selectedChequeUri.
                Bitmap selectedImage = AppUtils.loadResizedBitmap(BankDetActivity.this, resultUri, 300);

                // Hiding the prompt text lets the preview take its place.
                chequeText.setVisibility(View.GONE);
                chequeImage.setImageBitmap(selectedImage);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(this, "Failed to crop image. Please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Recursively gives every view that is not an EditText or a ScrollView a touch listener that
     * hides the keyboard, and containers also get the listener before their children are visited;
     * an existing touch listener on a view is replaced.
     */
    public static void setHideKeyboardOnTouch(final Context context, View view) {
        try {
            if (!(view instanceof EditText) && !(view instanceof ScrollView)) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        InputMethodManager in = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // Returning false leaves the touch unconsumed, so buttons and other
                        // clickable views still receive their clicks.
                        return false;
                    }
                });
            }

            //If a layout container, iterate over children and seed recursion.
            if (view instanceof ViewGroup) {
                // Each child call has its own try block, so an exception stops only that child's
                // subtree while its siblings are still visited.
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
    public void onUpdateSuccess(Response<Success> body) {
        // Results can arrive after the user has left, and this guard keeps such late callbacks
        // from touching the views.
        if (isFinishing()) {
            return;
        }
        progressGif.setVisibility(View.GONE);
        // A missing response or an empty payload ends in a generic toast; a non-200 code shows the
        // server's own message instead.
        if (body != null && body.body() != null) {
            if (body.body().responseCode == 200) {
                if (body.body().bnkSts != null) {
                    // The status is also stored on User.getUser(), so the shared user object
                    // matches what this screen shows.
                    User.getUser().bnkSts = body.body().bnkSts;
                    // Uploaded details await verification, so submit is hidden and the branch
                    // falls through to showBankDetails to show the values read-only.
                    if (body.body().bnkSts.equalsIgnoreCase("Uploaded")) {
                        submitButton.setVisibility(View.GONE);
                        uploadText.setVisibility(View.VISIBLE);
                        uploadText.setTextColor(getResources().getColor(R.color.upload_color));
                    } else if (body.body().bnkSts.equalsIgnoreCase("Rejected")) {
                        verifyStatusText.setVisibility(View.VISIBLE);
                        verifyStatusText.setBackgroundResource(R.drawable.red_filled);
                        verifyStatusText.setTextColor(getResources().getColor(R.color.reject_color));
                        verifyStatusText.setText("Bank details are Rejected. Please Upload again");
                        if (body.body().cheque != null) {
                            if (body.body().bnkSts.equalsIgnoreCase("Rejected")) {
                                // Inside this branch the status is already Rejected, so the prompt
                                // is always shown with empty text while the old cheque loads
                                // behind it.
                                chequeText.setVisibility(View.VISIBLE);
                                chequeText.setText("");
                            } else {
                                chequeText.setVisibility(View.GONE);
                            }
                            frontProgress.setVisibility(View.VISIBLE);
                            String MY_BACKET = "https://files.example/";
                            StringBuilder builder = CommonUtils.startBuilder(MY_BACKET);

                            Picasso imageLoader = Picasso.get();
                            RequestCreator request = CommonUtils.fetchFromPath(builder, body.body().cheque, imageLoader);
                            // Disabling both the network cache and the memory cache forces a fresh
                            // download, so a newly uploaded cheque replaces an earlier copy
                            // instead of a stale one being shown.
                            request.networkPolicy(NetworkPolicy.NO_CACHE);
                            request.memoryPolicy(MemoryPolicy.NO_CACHE);
                            request.fit();
                            request.centerCrop();
                            request.placeholder(R.drawable.placeholder);
                            request.into(chequeImage, new BankDetImageCallback(this));
                        }
                        if (body.body().account != null) {
                            accountNumberEdit.setText(body.body().account);
                        }
                        if (body.body().bankname != null) {
                            bankNameText.setText(body.body().bankname);
                        }
                        if (body.body().benName != null) {
                            beneficiaryNameEdit.setText(body.body().benName);
                        }
                        if (body.body().ifsc != null) {
                            ifscEdit.setText(body.body().ifsc);
                        }
                        // Without comments the reason link is hidden, so the dialog can't be
                        // opened with a stale or empty reason.
                        if (body.body().bnkCmnts != null) {
                            reasonText.setVisibility(View.VISIBLE);
                            reason = body.body().bnkCmnts;
                        } else {
                            reasonText.setVisibility(View.GONE);
                        }
                        // rejected details stay editable
                        return;
                    } else if (body.body().bnkSts.equalsIgnoreCase("Verified")) {
                        verifyStatusText.setVisibility(View.VISIBLE);
                        verifyStatusText.setText("Your Bank details are verified");
                        verifyStatusText.setBackgroundResource(R.drawable.green_filled);
                        verifyStatusText.setTextColor(getResources().getColor(R.color.verified_color));
                        submitButton.setVisibility(View.GONE);
                        proceedButton.setVisibility(View.VISIBLE);
                    } else {
                        return;
                    }
                    showBankDetails(body);

                }
            } else {
                AppUtils.showToast(this, parentLayout, body.body().messgae);
            }
        } else {
            AppUtils.showToast(this, parentLayout, "Failed to get details");
        }

    }

    /**
     * Fills each field the server returned and disables it, so Uploaded and Verified details can't
     * be edited; a null field stays empty and enabled. Disabling the cheque layout also stops a
     * tap from opening the cropper.
     */
    public final void showBankDetails(Response<Success> body) {
        if (body.body().cheque != null) {
            chequeImage.setEnabled(false);
            chequeImgLayout.setEnabled(false);
            chequeText.setVisibility(View.GONE);
            frontProgress.setVisibility(View.VISIBLE);
            String MY_BACKET = "https://files.example/";
            StringBuilder builder = CommonUtils.startBuilder(MY_BACKET);

            Picasso imageLoader = Picasso.get();
            RequestCreator request = CommonUtils.fetchFromPath(builder, body.body().cheque, imageLoader);
            request.networkPolicy(NetworkPolicy.NO_CACHE);
            request.memoryPolicy(MemoryPolicy.NO_CACHE);
            request.fit();
            request.centerCrop();
            request.placeholder(R.drawable.placeholder);
            // Both outcomes hide the small progress indicator, so a failed image load doesn't
            // leave it spinning.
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
        if (body.body().account != null) {
            accountNumberEdit.setEnabled(false);
            accountNumberEdit.setText(body.body().account);
        }
        if (body.body().bankname != null) {
            bankNameText.setEnabled(false);
            bankNameText.setText(body.body().bankname);
        }
        if (body.body().benName != null) {
            beneficiaryNameEdit.setEnabled(false);
            beneficiaryNameEdit.setText(body.body().benName);
        }
        if (body.body().ifsc != null) {
            ifscEdit.setEnabled(false);
            ifscEdit.setText(body.body().ifsc);
        }
    }

    @Override
    public void onUpdateFailure(Throwable t) {
        if (isFinishing()) {
            return;
        }
        progressGif.setVisibility(View.GONE);
        // Only these three network exception types produce a message; any other Throwable just
        // hides the progress indicator.
        if (t instanceof UnknownHostException) {
            AppUtils.showToast(this, parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(this, parentLayout, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(this, parentLayout, "Failed to connect server ");
        }
    }

    @Override
    public void onChequeSuccess(Response<Success> body) {
        if (isFinishing())
            return;
        progressGif.setVisibility(View.GONE);
        // A response without a payload shows "Failed to Connect", while a non-200 code shows the
        // server's message and keeps the form open.
        if (body.body() != null) {
            if (body.body().responseCode == 200) {
                // The new status is saved before the dialog opens, and its Ok button both
                // dismisses the dialog and closes this screen.
                User.getUser().bnkSts = body.body().bnkSts;
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
                builder.setMessage("Your Bank Account Details has been Updated Successfully. We will Verify the details soon. Thank You !");
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                    }
                };
                builder.setPositiveButton("Ok", listener);
                CommonUtils.showCancelableDialog(builder, false);
            } else {
                AppUtils.showToast(this, parentLayout, body.body().messgae);
            }
        } else {
            AppUtils.showToast(this, parentLayout, "Failed to Connect");
        }
    }

    @Override
    public void onChequeFailure(Throwable t) {
        if (isFinishing()) {
            return;
        }
        progressGif.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
            AppUtils.showToast(this, parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(this, parentLayout, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(this, parentLayout, "Failed to connect server ");
        }
    }

    @Override
    public void onBankListSuccess(Response<BankListModel> body) {
        if (isFinishing()) {
            return;
        }
        // Hiding the spinner comes first so that it disappears on every outcome below.
        progressBar.setVisibility(View.GONE);
        if (body != null && body.body() != null) {
            if (body.body().responseCode == 200) {


                bankSearchView.setVisibility(View.VISIBLE);
                // The fetched list fills both the RecyclerView adapter created on the tap and the
                // autocomplete suggestions.
                bankListAdapter.items = body.body().dataLst;
                bankListAdapter.notifyDataSetChanged();


                // Names keep the order of dataLst, and duplicates are kept too.
                List<String> bankNameList = new ArrayList<>();
                for (BankListModel bankList : body.body().dataLst) {
                    bankNameList.add(bankList.name);
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, bankNameList);
                // Suggestions start after two typed characters, so typing "S" shows nothing and
                // "St" shows matching names.
                bankSearchView.setThreshold(2);
                bankSearchView.setAdapter(adapter);
                bankSearchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        // Choosing a suggestion fills the bank name, closes the list and the
                        // search box, and clears the search text so the next opening starts empty.
                        bankNameText.setText(adapter.getItem(position));
                        bankListView.setVisibility(View.GONE);
                        bankSearchView.setVisibility(View.GONE);
                        bankSearchView.setText("");

                    }
                });


            } else {
                bankListView.setVisibility(View.GONE);
                bankSearchView.setVisibility(View.GONE);
                // Appending an empty string hands Toast a String even when message is null, which
                // then prints as "null".
                Toast.makeText(this, body.body().message + "", Toast.LENGTH_SHORT).show();
            }
        } else {
            bankListView.setVisibility(View.GONE);
            bankSearchView.setVisibility(View.GONE);
            Toast.makeText(this, "something went wrong !! please try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBankListFailure(Throwable t) {
        if (isFinishing()) {
            return;
        }
        // The list, the search box and the spinner are all hidden, so the user can tap the bank
        // name again to retry.
        bankSearchView.setVisibility(View.GONE);
        bankListView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        if (t instanceof UnknownHostException) {
            AppUtils.showToast(this, parentLayout, "No Internet Connection");
        } else if (t instanceof SocketTimeoutException) {
            AppUtils.showToast(this, parentLayout, "Server is not responding. Please try again");
        } else if (t instanceof ConnectException) {
            AppUtils.showToast(this, parentLayout, "Failed to connect server ");
        }
    }

    @Override
    public void showRefundResponse(Response<CustomerRefundModal> data) {
        progressGif.setVisibility(View.GONE);
        // The refund payload's message is shown in a MessageDialog whose window background is made
        // transparent, so only the dialog's own layout is drawn.
        refundMessage = data.body().getMessage();
        Dialog dialog = new MessageDialog(this, refundMessage);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A touch outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    @Override
    public void showRefundError(Throwable t) {

    }
}
