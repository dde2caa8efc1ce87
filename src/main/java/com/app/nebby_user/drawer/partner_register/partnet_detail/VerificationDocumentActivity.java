/*
 * An Android screen where a user picks a government ID type, types its number, crops front and
 * back photos and uploads them as one multipart request. On start it asks the loader for any proof
 * already on file, and onProofLoaded sets the form up from the returned status: editable when
 * there is none, read-only when Uploaded or Verified, editable again when Rejected. Shared fields
 * carry state between callbacks. pendingTag is set by a tap before the crop screen opens and is
 * read when its result returns, so the cropped file reaches the right side. The cropped file URIs
 * and isRejected are then read at submit.
 */
package com.app.nebby_user.drawer.partner_register.partnet_detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.modal.GovtProof;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.canhub.cropper.CropImageView;
import com.oceana.bm.R;

import app.partner.proof.GovtProofLoader;
import app.partner.proof.ProofListener;
import app.partner.proof.ProofVerifyCallback;
import app.partner.proof.StringArrayAdapter;
import app.cart.AppUtils;
import com.canhub.cropper.CropImage;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import androidx.appcompat.app.AppCompatActivity;

import pl.droidsonroids.gif.GifImageView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * The activity is its own spinner listener, click listener and ProofListener, so each registration
 * of this in onCreate routes those events to the methods below.
 */
public class VerificationDocumentActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener, ProofListener {

    public AppCompatSpinner idProofSpinner;

    /**
     * Order matters: onItemSelected treats position 0 as the numeric 12-character type, and
     * onProofLoaded maps the server's type names back to positions 0, 1 and 2, so reordering
     * breaks both.
     */
    public String[] idTypes = {"Aadhaar Card", "Driving License", "Voter Card"};
    /**
     * Names the side that the next crop result belongs to; the initial value matches neither
     * frontTag nor backTag, so a crop result arriving before any tap changes no image.
     */
    public String pendingTag = "tag";
    public String frontTag = "tagFrnt";
    public String backTag = "tagBck";
    public StringArrayAdapter idTypeAdapter;
    public ImageView frontImage;
    public ImageView backImage;
    public EditText idNumberEdit;
    public ImageView backButton;
    /**
     * File URI of the most recent successful crop, overwritten on every crop result whichever side
     * it was for.
     */
    public Uri imageUri= null;
    public GovtProofLoader documentPresenter;
    public RelativeLayout frontLayout;
    public RelativeLayout backLayout;
    public Button submitButton;
    public TextView headingText;
    public String frontImageUrl;
    public String backImageUrl;
    public String selectedIdType;
    public RelativeLayout errorLayout;
    public TextView retryButton;
    public ImageView errorImage;
    public ScrollView scrollView;
    public ImageView errorIllustration;
    public TextView errorTitle;
    public TextView errorDescription;
    public TextView frontAddImageLabel;
    public TextView backAddImageLabel;
    public ProgressBar frontProgress;
    public ProgressBar backProgress;
    public GifImageView loadingGif;
    /**
     * Set when the stored proof is Rejected; submit then skips both image checks, so a side that
     * was not re-cropped is sent as a null part.
     */
    public boolean isRejected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_document);

        idProofSpinner = findViewById(R.id.spinnerIdProof);
        frontImage = findViewById(R.id.imgIdFront);
        idNumberEdit = findViewById(R.id.etIdNumber);
        backImage = findViewById(R.id.imgIdBack);
        frontProgress = findViewById(R.id.progressFront);
        backAddImageLabel = findViewById(R.id.txtback);
        loadingGif = findViewById(R.id.progress_bar);
        backProgress = findViewById(R.id.progressBack);
        frontLayout = findViewById(R.id.layoutStore1);
        backButton = findViewById(R.id.imgBack);
        headingText = findViewById(R.id.tvHeading);
        backLayout = findViewById(R.id.layoutStore2);
        submitButton = findViewById(R.id.btnSubmit);
        errorLayout = findViewById(R.id.lyt);
        errorIllustration = findViewById(R.id.error_desc_img);
        errorTitle = findViewById(R.id.error_text);
        TextView errorText1 = findViewById(R.id.error_text1);
        errorDescription = findViewById(R.id.error_description);
        errorImage = findViewById(R.id.error_image);
        scrollView = findViewById(com.razorpay.R.id.scrollView);
        retryButton = findViewById(R.id.btnretry);
        frontAddImageLabel = findViewById(R.id.textaddimage2);
        ImageView dropDownCity2 = findViewById(R.id.ivDropDownCity2);
        ImageView dropDownCity1 = findViewById(R.id.ivDropDownCity1);

        // The loader receives this activity, which implements ProofListener.
        documentPresenter = new GovtProofLoader(this);
        idProofSpinner.setOnItemSelectedListener(this);
        frontLayout.setOnClickListener(this);
        // Attaching the adapter makes the spinner report its initial selection to onItemSelected,
        // so selectedIdType starts as "Aadhaar Card" with the 12-digit numeric input rules.
        idTypeAdapter = new StringArrayAdapter(this, R.layout.business_type_item, idTypes);
        idProofSpinner.setAdapter(idTypeAdapter);
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        headingText.setText(R.string.verifatiob_doc);
        // The loading GIF stays visible until onProofLoaded or onDeleteFailure hides it.
        loadingGif.setVisibility(View.VISIBLE);
        documentPresenter.fetchProof(User.getUser().token, User.getUser().id);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

        if (position == 0) {
            selectedIdType = idTypeAdapter.items[position];
            idNumberEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(12);
            idNumberEdit.setFilters(FilterArray);
        } else {
            selectedIdType = idTypeAdapter.items[position];
            idNumberEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(25);
            idNumberEdit.setFilters(FilterArray);
        }
        // Re-applies the same position without animation.
        idProofSpinner.setSelection(position, false);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the crop image screen
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                String url= result.getUriFilePath(VerificationDocumentActivity.this, true);
                File file=new File(url);
                imageUri = Uri.fromFile(file);

                // Separate ifs instead of else-if; frontTag and backTag differ, so at most one
                // branch runs.
                if (pendingTag.equals(frontTag)) {

                    // When offline, the crop result is dropped with a toast and the URL field
                    // keeps its old value, so the user has to crop again.
                    if (BmApplication.isNetworkConnected()) {

                        Bitmap bitmap = AppUtils.loadResizedBitmap(this, imageUri, 300);
                        // The tag holds a local URI here, while loadFrontImage stores the server
                        // path in the same tag.
                        frontImage.setTag(imageUri.toString());
                        frontImageUrl = imageUri.toString();
                        frontImage.setImageBitmap(bitmap);
                        // Swapping the label to the edit icon and clearing its text shows that
                        // this side now has an image.
                        frontAddImageLabel.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.editlogoiconsmall, 0, 0);
                        frontAddImageLabel.setText("");
                    } else {

                        Toast.makeText(this, "Please check Internet Connection", Toast.LENGTH_SHORT).show();
                    }

                }
                if (pendingTag.equals(backTag)) {

                    if (BmApplication.isNetworkConnected()) {

                        Bitmap bitmap = AppUtils.loadResizedBitmap(this, imageUri, 300);
                        backImage.setTag(imageUri.toString());
                        backImageUrl = imageUri.toString();
                        backImage.setImageBitmap(bitmap);
                        backAddImageLabel.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.editlogoiconsmall, 0, 0);
                        backAddImageLabel.setText("");
                    } else {

                        Toast.makeText(this, "Please check Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Cropping failed
                Exception error = result.getError();
                Toast.makeText(this, error.getMessage() + "", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows a stored front image from the server, with its progress bar visible until Picasso
     * reports success or error. The url argument is a path appended to a fixed base address.
     */
    public void loadFrontImage(String url) {
        frontImage.setTag(url);
        frontProgress.setVisibility(View.VISIBLE);

        RequestCreator imageRequest = Picasso.get().load("https://documents.example/" + url);
        // NO_CACHE stops Picasso from reading or writing this image in its memory cache, so each
        // call loads it again.
        imageRequest.memoryPolicy(MemoryPolicy.NO_CACHE);
        // fit waits for the view to be measured and scales to its size; centerCrop needs that
        // target size to crop against.
        imageRequest.fit();
        imageRequest.centerCrop();
        imageRequest.into(frontImage, new com.squareup.picasso.Callback() {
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

    /**
     * Back-side twin of loadFrontImage, using the back image view and backProgress.
     */
    public void loadBackImage(String url) {
        backImage.setTag(url);
        backProgress.setVisibility(View.VISIBLE);

        RequestCreator imageRequest = Picasso.get().load("https://documents.example/" + url);
        imageRequest.memoryPolicy(MemoryPolicy.NO_CACHE);
        imageRequest.fit();
        imageRequest.centerCrop();
        imageRequest.into(backImage, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                backProgress.setVisibility(View.GONE);
            }
            @Override
            public void onError(Exception e) {
                backProgress.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutStore1: {
                // pendingTag must be set before the crop screen starts, because onActivityResult
                // reads it to decide which side the result belongs to.
                pendingTag = frontTag;
                CropImage.ActivityBuilder cropBuilder = CropImage.activity();
                // show crop guidelines
                cropBuilder.setGuidelines(CropImageView.Guidelines.ON);
                // Opens the crop screen for a result, which comes back to onActivityResult under
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                cropBuilder.start(this);
                break;
            } case R.id.layoutStore2: {
                pendingTag = backTag;
                CropImage.ActivityBuilder cropBuilder = CropImage.activity();
                // show crop guidelines
                cropBuilder.setGuidelines(CropImageView.Guidelines.ON);
                cropBuilder.start(this);
                break;
            }
            case R.id.btnSubmit: {
                // Checks run in order and the first failure sets the message. Example: Aadhaar
                // Card with "12345" passes the empty check and then fails the 12-character check.
                String message = null;
                boolean isValidated = false;
                String idNumber = "";
                if ((selectedIdType == null) ||
                        (selectedIdType.isEmpty())){

                    message = "Select Id Type";
                }else if(idNumberEdit.getText().toString().trim().isEmpty()){
                    message = "Id  Number is empty";
                }else if(selectedIdType != null &&
                        (selectedIdType.equalsIgnoreCase("Aadhaar Card") &&
                                idNumberEdit.getText().length() < 12)){
                    message = "Please fill a relevant Aadhaar Card number";
                }else if(!isRejected && (frontImageUrl == null || frontImageUrl.isEmpty())){
                    message = "Front Image is empty";
                }else if(!isRejected && (backImageUrl == null || backImageUrl.isEmpty())){
                    message = "Back Image is empty";
                }else if (User.getUser() == null) {

                    message = "Login or Sign up to upload documents";
                }else {
                    isValidated = true;
                    idNumber = idNumberEdit.getText().toString();
                }
                // message is always set when validation fails, since every failing branch assigns
                // it.
                if (!isValidated) {

                    Toast.makeText(this, message + "", Toast.LENGTH_SHORT).show();
                }
                if (isValidated) {
                    // The GIF stays visible until onVerifyResponse hides it.
                    loadingGif.setVisibility(View.VISIBLE);
                    String token = User.getUser().token;
                    String userId = User.getUser().id;
                    MultipartBody.Part frontPart = null;
                    MultipartBody.Part backPart = null;
                    // A part is built only for a side with a cropped file. Its form field name
                    // matches the govtIdfrntImg and govtIdbckImg fields read from GovtProof.
                    if (frontImageUrl != null) {
                        File file = new File(Uri.parse(frontImageUrl).getPath());
                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        frontPart = MultipartBody.Part.createFormData("govtIdfrntImg", file.getName(), fileBody);
                    }
                    if (backImageUrl != null) {
                        File file = new File(Uri.parse(backImageUrl).getPath());
                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        backPart = MultipartBody.Part.createFormData("govtIdbckImg", file.getName(), fileBody);
                    }
                    // User id, number and type travel as plain string parts next to the two file
                    // parts.
                    RequestBody userIdBody = RequestBody.create(MediaType.parse("query"), userId);
                    RequestBody idNumberBody = RequestBody.create(MediaType.parse("query"), idNumber);
                    RequestBody idTypeBody = RequestBody.create(MediaType.parse("query"), selectedIdType);
                    // The upload is queued asynchronously on the loader's API service, and its
                    // result is handled by ProofVerifyCallback.
                    documentPresenter.apiClient.getService()
                            .addGovtProof(token, userIdBody, idTypeBody, idNumberBody, frontPart, backPart)
                            .enqueue(new ProofVerifyCallback(documentPresenter));
                }
                break;
            }
            case R.id.imgBack: {
                onBackPressed();
                break;
            }
            case R.id.btnretry: {
                // Retry puts the form back, hides the error layout and runs the same fetch as
                // onCreate.
                loadingGif.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                documentPresenter.fetchProof(User.getUser().token, User.getUser().id);
                break;
            }
        }
    }

    @Override
    public void onSubmitResponse(Response<Success> response) {
    }

    @Override
    public void onStatusResponse(Response<Success> response) {
    }

    @Override
    public void onDeleteFailure(Throwable throwable) {
        if (isFinishing()) {
            return;
        }
        loadingGif.setVisibility(View.GONE);
        String message=null;
        if (throwable instanceof UnknownHostException) {
            scrollView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            errorTitle.setText(R.string.noIntConnection);
            errorDescription.setText(R.string.noInternetConnection);
            errorIllustration.setImageResource(R.drawable.no_internet_connection);
            message = "No Internet Connection";
        } else if (throwable instanceof SocketTimeoutException) {
            message = "Server is not responding. Please try again";
        } else if (throwable instanceof ConnectException) {
            message = "Failed to connect server";
        } else {
            return;
        }

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFailure(Throwable throwable) {
    }

    @Override
    public void onProofLoaded(Response<GovtProof> response) {
        loadingGif.setVisibility(View.GONE);
        if(response!=null && response.body()!=null){
            if(response.body().responseCode == 200){


                if(response.body().govtIdSts == null){

                    // No proof on file: the form is editable and both photo areas take taps again.
                    submitButton.setVisibility(View.VISIBLE);
                    idNumberEdit.setVisibility(View.VISIBLE);
                    idNumberEdit.setEnabled(true);
                    idProofSpinner.setEnabled(true);
                    frontLayout.setOnClickListener(this);
                    backLayout.setOnClickListener(this);
                    // setText with a null govtIdNo leaves the field empty, since a TextView shows
                    // empty text for null.
                    idNumberEdit.setText("");
                    idNumberEdit.setText(response.body().govtIdNo);
                    frontAddImageLabel.setVisibility(View.VISIBLE);
                    backAddImageLabel.setVisibility(View.VISIBLE);
                }else if (response.body().govtIdSts.
                        equalsIgnoreCase("Uploaded")){

                    // Uploaded: the form becomes read-only. Submit is hidden, the inputs are
                    // disabled and the photo click listeners are removed, so no crop can start.
                    submitButton.setVisibility(View.GONE);
                    idNumberEdit.setText("");
                    idNumberEdit.setText(response.body().govtIdNo);
                    String idNumber = idNumberEdit.getText().toString();
                    idNumberEdit.setEnabled(false);
                    idProofSpinner.setEnabled(false);
                    frontLayout.setOnClickListener(null);
                    backLayout.setOnClickListener(null);
                    if(response.body().govtIdType != null &&
                            response.body().govtIdType.equalsIgnoreCase("Aadhaar Card")){
                        // A change of spinner position fires onItemSelected, which also updates
                        // selectedIdType and the input rules. An unknown or null type leaves the
                        // spinner where it was.
                        idProofSpinner.setSelection(0);
                    }else if(response.body().govtIdType != null &&
                            response.body().govtIdType.equalsIgnoreCase("Driving License")){
                        idProofSpinner.setSelection(1);
                    }else if(response.body().govtIdType != null &&
                            response.body().govtIdType.equalsIgnoreCase("Voter Card")){
                        idProofSpinner.setSelection(2);
                    }
                    // Server images are shown but frontImageUrl and backImageUrl stay untouched.
                    if(response.body().govtIdfrntImg != null){
                        loadFrontImage(response.body().govtIdfrntImg);
                    }
                    if(response.body().govtIdbckImg != null){
                        loadBackImage(response.body().govtIdbckImg);
                    }
                    frontAddImageLabel.setVisibility(View.GONE);
                    backAddImageLabel.setVisibility(View.GONE);

                }else if(response.body().govtIdSts.
                        equalsIgnoreCase("Verified")){
                    // Verified: read-only like Uploaded, and it sets the number without clearing
                    // the field first.
                    submitButton.setVisibility(View.GONE);
                    frontAddImageLabel.setVisibility(View.GONE);
                    backAddImageLabel.setVisibility(View.GONE);
                    idNumberEdit.setText(response.body().govtIdNo);
                    idNumberEdit.setEnabled(false);
                    idProofSpinner.setEnabled(false);
                    frontLayout.setOnClickListener(null);
                    backLayout.setOnClickListener(null);
                    if(response.body().govtIdType != null &&
                            response.body().govtIdType.equalsIgnoreCase("Aadhaar Card")){
                        idProofSpinner.setSelection(0);
                    }else if(response.body().govtIdType != null &&
                            response.body().govtIdType.equalsIgnoreCase("Driving License")){
                        idProofSpinner.setSelection(1);
                    }else if(response.body().govtIdType != null &&
                            response.body().govtIdType.equalsIgnoreCase("Voter Card")){
                        idProofSpinner.setSelection(2);
                    }
                    if(response.body().govtIdfrntImg != null){
                        loadFrontImage(response.body().govtIdfrntImg);
                    }
                    if(response.body().govtIdbckImg != null){
                        loadBackImage(response.body().govtIdbckImg);
                    }
                }else if(response.body().govtIdSts.
                        equalsIgnoreCase("Rejected")){
                    // Rejected: the form is editable again with the old number and images shown.
                    // The add-image labels are visible but left without text, and submit's
                    // visibility is not changed here.
                    isRejected = true;
                    idNumberEdit.setVisibility(View.VISIBLE);
                    if(response.body().govtIdNo != null){
                        idNumberEdit.setText(response.body().govtIdNo);
                    }
                    idNumberEdit.setEnabled(true);
                    idProofSpinner.setEnabled(true);
                    frontLayout.setOnClickListener(this);
                    backLayout.setOnClickListener(this);
                    if(response.body().govtIdfrntImg != null){
                        loadFrontImage(response.body().govtIdfrntImg);
                    }
                    if(response.body().govtIdbckImg != null){
                        loadBackImage(response.body().govtIdbckImg);
                    }

                    frontAddImageLabel.setVisibility(View.VISIBLE);
                    backAddImageLabel.setVisibility(View.VISIBLE);

                    frontAddImageLabel.setText("");
                    backAddImageLabel.setText("");
                    if(response.body().govtIdType != null &&
                            response.body().govtIdType.equalsIgnoreCase("Aadhaar Card")){
                        idProofSpinner.setSelection(0);
                    }else if(response.body().govtIdType != null &&
                            response.body().govtIdType.equalsIgnoreCase("Driving License")){
                        idProofSpinner.setSelection(1);
                    }else if(response.body().govtIdType != null &&
                            response.body().govtIdType.equalsIgnoreCase("Voter Card")){
                        idProofSpinner.setSelection(2);
                    }
                }
            }else {
                Toast.makeText(this, response.body().message + "", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onVerifyResponse(Response<Success> response) {

        if (isFinishing()) {
            return;
        }
        loadingGif.setVisibility(View.GONE);
        String message = null;
        if (response != null && response.body() != null) {
            final Success responseBody = response.body();
            if (responseBody.responseCode == 200) {
                message = response.body().messgae;

                Toast.makeText(this, message + "", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            } else {
                message = response.body().messgae;
                Toast.makeText(this, message + "", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, "something went wrong !! please try again",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
