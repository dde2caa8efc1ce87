/*
 * Collects a partner's GST number and certificate image and hands them to GstPresenter. On
 * creation the activity looks up its views, shows the loading GIF and asks the presenter for the
 * user's GST details, using the token and id from User's single instance; the retry button repeats
 * that request. Tapping the certificate area opens the CanHub crop screen, and onActivityResult
 * stores the cropped image's path and shows a preview. Submit checks the number's format and
 * requires a certificate before posting.
 */
package com.app.nebby_user.drawer.partner_register.gstdetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.support.util.CommonUtils;
import app.partner.gst.GstPresenter;
import app.partner.gst.GstView;
import app.cart.AppUtils;

import com.app.nebby_user.modal.User;
import com.canhub.cropper.CropImageView;
import com.oceana.bm.R;

import com.canhub.cropper.CropImage;

import java.io.File;
import java.util.regex.Pattern;

import androidx.appcompat.app.AppCompatActivity;

import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as the click listener for the back button, submit button and certificate area, and as the
 * GstView given to GstPresenter's constructor.
 */
public class GSTActivity extends AppCompatActivity implements View.OnClickListener, GstView {
  public ImageView errorDescImage,errorImage;
  public TextView errorText, errorDescription, retryButton;
  public Button submitButton;
  public EditText gstNumberInput;
  public TextView gstStatusText, reasonText,chequeText;
  public RelativeLayout gstDetailLayout,contentLayout;
  public static final int NO_RESULT = 0;
  /**
   * The certificate check on submit passes when either this flag is true or gstImagePath is
   * non-null.
   */
  public boolean certificateAttached = false;
  public GstPresenter presenter;
  public RelativeLayout gstLayout;
  /**
   * A file URI string for the cropped image, assigned only in onActivityResult and null until a
   * crop succeeds.
   */
  public String gstImagePath;
  public ImageView gstImage;
  public ProgressBar frontProgress;
  public GifImageView progressGif;
  public Uri imageUri;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result of the crop image screen
    if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
      CropImage.ActivityResult result = CropImage.getActivityResult(data);
      if (resultCode == Activity.RESULT_OK) {
        if (result != null) {
          // The returned file path is wrapped as a file URI, and its string form is what submit
          // later posts.
          String croppedPath = result.getUriFilePath(this, true);
          imageUri = Uri.fromFile(new File(croppedPath));
          gstImagePath = imageUri.toString();
        }
        // When the result is null, imageUri keeps whatever value it held before. The preview image
        // then takes the place of the cheque text, which is hidden.
        Bitmap bitmap = AppUtils.loadResizedBitmap(this,imageUri,300);
        chequeText.setVisibility(View.GONE);
        gstImage.setImageBitmap(bitmap);
      } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
        // Cropping failed
        Exception error = result.getError();
        Toast.makeText(this, "Failed to crop image", Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.imgBack:
        onBackPressed();
        break;
      case R.id.btnSubmit:
        String errorMessage = null;
        if (CommonUtils.isTextEmpty(gstNumberInput)) {
          errorMessage = "Please Enter GST Number";
        } else {
          // The pattern requires exactly 15 characters: a prefix from 01 to 37, five letters, four
          // digits, one letter, a digit 1-9 or a letter, Z in either case, then one letter or
          // digit. For example, 27ABCDE1234F1Z5 passes, while 38ABCDE1234F1Z5 fails because 38 is
          // outside the 30-37 branch.
          String regex = "^([0]{1}[1-9]{1}|[1-2]{1}[0-9]{1}|[3]{1}[0-7]{1})([a-zA-Z]{5}[0-9]{4}[a-zA-Z]{1}[1-9a-zA-Z]{1}[zZ]{1}[0-9a-zA-Z]{1})$";
          Pattern GST_PATTERN = Pattern.compile(regex);
          // String.matches must match the whole input, so extra leading or trailing characters
          // fail.
          if (!gstNumberInput.getText().toString().matches(GST_PATTERN.toString())) {
            errorMessage = "Please Enter Correct GST Number";
          } else {
            // The checks run in order (empty, format, certificate), and only the first one that
            // fails sets the message.
            if (!certificateAttached && gstImagePath == null) {
              errorMessage = "Please add GST Certificate";
            } else {
              // The loading GIF is shown before the presenter is asked to post the details.
              progressGif.setVisibility(View.VISIBLE);
              presenter.gstDetailsPost(User.getInstance().token, User.getInstance().id, gstNumberInput.getText().toString(), gstImagePath);
            }
          }
        }
        // A message exists only when a check failed; when the post is issued it stays null and no
        // toast appears.
        if (errorMessage != null) {
          Toast.makeText(GSTActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
        }
        break;
      case R.id.rlGST:
        // The crop screen's result comes back through onActivityResult under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity().start(this);
        break;
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.gst_activity);
    ImageView backButton = (ImageView) findViewById(R.id.imgBack);
    TextView headingText = (TextView) findViewById(R.id.tvHeading);
    submitButton = (Button) findViewById(R.id.btnSubmit);
    reasonText = (TextView) findViewById(R.id.tvReason);
    gstNumberInput = (EditText) findViewById(R.id.etGSTNumber);
    gstLayout = (RelativeLayout) findViewById(R.id.rlGST);
    chequeText = (TextView) findViewById(R.id.tvCheque);
    gstStatusText = (TextView) findViewById(R.id.tvGSTStatus);
    progressGif = findViewById(R.id.progress);
    gstImage = findViewById(R.id.ivGST);
    frontProgress = (ProgressBar) findViewById(R.id.progressFront);

    presenter = new GstPresenter(this);
    backButton.setOnClickListener(this);
    submitButton.setOnClickListener(this);
    gstLayout.setOnClickListener(this);
    headingText.setText(R.string.gst_number);

    progressGif.setVisibility(View.VISIBLE);
    gstDetailLayout=findViewById(R.id.gstlyt);
    contentLayout=findViewById(R.id.lyt);
    errorDescImage=findViewById(R.id.error_desc_img);
    errorText=findViewById(R.id.error_text);
    errorDescription=findViewById(R.id.error_description);
    errorImage=findViewById(R.id.error_image);
    retryButton=findViewById(R.id.btnretry);

    // The initial details request is made only after every field has been looked up.
    presenter.gstDetailsRender(User.getInstance().token, User.getInstance().id);

    retryButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Retry shows the loading GIF and details layout, hides the content layout, then repeats
        // the details request.
        progressGif.setVisibility(View.VISIBLE);
        gstDetailLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        presenter.gstDetailsRender(User.getInstance().token, User.getInstance().id);
      }
    });
  }
}
