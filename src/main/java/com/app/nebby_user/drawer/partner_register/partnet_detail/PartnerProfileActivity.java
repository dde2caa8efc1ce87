/*
 * Runs a partner registration form that collects a profile photo, name, gender, service
 * categories, city, an ID type and number, verification documents and a work description, then
 * submits them. On start it asks GovtProofLoader for the user's existing record. onProofLoaded
 * then sets the form up by the record's status (none, Uploaded, Verified or Rejected), locking
 * fields or prefilling them from the server. Category and city lists are drop-down panels toggled
 * by categoryListHidden and cityListHidden, and each opening fills a fresh adapter through
 * CategoryPresenter or CityPresenter. Submitting calls submitProof; a 200 there triggers
 * updateGovtIdSts with the cropped photo Uri, and onStatusResponse closes the screen only on a 200
 * code.
 */
package com.app.nebby_user.drawer.partner_register.partnet_detail;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.drawer.partner_register.service.CategoryPresenter;
import com.app.nebby_user.drawer.partner_register.service.CategoryView;
import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.Category;
import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.GovtIdRequest;
import com.app.nebby_user.modal.GovtProof;
import com.app.nebby_user.modal.Launch;
import com.app.nebby_user.modal.Service;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oceana.bm.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.api.callback.CityCallback;
import app.partner.proof.CategoryAdapter;
import app.partner.proof.CityAdapter;
import app.partner.proof.CityPresenter;
import app.partner.proof.CommentClickListener;
import app.partner.proof.GovtProofLoader;
import app.partner.proof.ProofListener;
import app.partner.proof.ReasonsClickListener;
import app.partner.proof.StringArrayAdapter;
import app.leads.InfoFragment;
import app.citysearch.CityListAdapter.CitySelectListener;
import app.cart.AppUtils;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Response;
import com.squareup.picasso.MemoryPolicy;

/**
 * One instance serves as the click, spinner, radio-group and text-watcher listener, and also as
 * the callback target for the proof loader, the category presenter and the city adapters. Several
 * interface methods have empty bodies because this screen takes no action for them.
 */
public class PartnerProfileActivity extends AppCompatActivity implements
        View.OnClickListener,
        AdapterView.OnItemSelectedListener,
        ProofListener,
        TextWatcher,
        CategoryAdapter.CategoryListener,
        CategoryView,
        CitySelectListener,
        CityCallback,
        CityAdapter.CityAdapterListener,
        RadioGroup.OnCheckedChangeListener
{
    /**
     * Shows "View Reason" and gets a ReasonsClickListener only for a Rejected record that carries
     * comments.
     */
    @BindView(R.id.tvReason)
    public TextView tvReason;

    @BindView(R.id.btnSubmit)
    public Button submit;

    /**
     * Disabled while the spinner shows its prompt entry. For Aadhaar, afterTextChanged inserts
     * spaces into it as the user types.
     */
    @BindView(R.id.id_number)
    public EditText edtIdNumber;

    @BindView(R.id.rbtMale)
    public RadioButton maleOption;

    @BindView(R.id.rbtFemale)
    public RadioButton femaleOption;

    /**
     * Each check change runs onCheckedChanged, which is the only place gender is set from the
     * user's choice.
     */
    @BindView(R.id.gender_group)
    public RadioGroup radioGroup;

    /**
     * Selection changes go to onItemSelected, which sets idType and the ID field's input type and
     * length limit.
     */
    @BindView(R.id.spIdProof)
    public AppCompatSpinner spnIdProof;

    @BindView(R.id.front_img_lbl)
    public TextView titleFrontImg;

    @BindView(R.id.back_img_lbl)
    public TextView titleBackImg;

    @BindView(R.id.tvIdno)
    public TextView txtIdno;

    /**
     * Hidden for a new record; for Verified and Rejected records it shows the matching status
     * line.
     */
    @BindView(R.id.txtReviewMsg)
    public TextView txtReviewMsg;

    @BindView(R.id.frontImage)
    public ImageView frontImage;

    @BindView(R.id.backImage)
    public ImageView backImage;

    @BindView(R.id.layoutStore1)
    public RelativeLayout layoutFront;

    @BindView(R.id.layoutStore2)
    public RelativeLayout layoutBack;

    /**
     * Full-screen loading overlay, shown while fetching or submitting. The load and submit
     * callbacks below hide it again.
     */
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;

    @BindView(R.id.lableCatgry)
    public TextView lableCatgry;

    @BindView(R.id.lableCity)
    public TextView lableCity;

    @BindView(R.id.inputName)
    public TextInputEditText inputNmae;

    @BindView(R.id.input_layout_name)
    public TextInputLayout inputLayoutName;

    @BindView(R.id.tvPrsnStatus)
    public TextView tvPrsnStatus;

    @BindView(R.id.comment)
    public TextView comment;

    /**
     * Root view and the anchor for AppUtils.showToast messages. InfoFragment is also swapped into
     * this container.
     */
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    /**
     * Records which crop screen was started (frontTag, backTag or picTag). onActivityResult only
     * acts on a crop result when this equals picTag.
     */
    public String currentTag = "tag";
    public String frontTag = "tagFrnt";
    public String backTag = "tagBck";
    public String picTag = "tagpic";
    /**
     * Index 0 is a prompt. onItemSelected disables the ID field for it and copies a name into
     * idType only for indexes 1 to 3. onProofLoaded maps the server's type names back to indexes 1
     * to 3 by comparing against these same strings.
     */
    public String idTypes[] = {"Select ID Type", "Aadhaar Card", "Driving License", "Voter Card"};
    public ProgressBar progressBar;
    public ProgressBar frontProgress;
    public ProgressBar categoryProgress;
    public ProgressBar backProgress;
    public ProgressBar profileProgress;
    public GovtProofLoader proofLoader;
    public TextView retryButton;
    public TextView headingText;
    public TextView picLabel;
    public StringArrayAdapter idTypeAdapter;
    public EditText providerNameEdit;
    public String gender;
    /**
     * Matches exactly twelve digits whose first digit is 2 to 9. For example, "234567890123"
     * matches and "123456789012" does not. The compiled Pattern below uses the same expression.
     */
    public String idNumberPattern = "^[2-9]{1}[0-9]{11}$";
    public Pattern idNumberRegex = Pattern.compile("^[2-9]{1}[0-9]{11}$");
    public EditText describeEdit;
    public ScrollView scrollView;
    public Button downloadAppButton;
    public SharedPreferences prefs;
    public FrameLayout profileLayout;
    public ImageView profileImage;
    /**
     * frontUri, backUri and idNumber are filled from the extras of a request-code-200 result.
     * idNumber can also be replaced by the typed ID number on submit.
     */
    public String frontUri;
    public String backUri;
    public String idNumber;
    /**
     * Holds the server's document status after load, and becomes "Uploaded" when the document
     * screen returns RESULT_OK. Submit requires it to equal "Uploaded", ignoring case.
     */
    public String docStatus;
    public String govtIdStatus;
    /**
     * String form of the cropped profile photo's file Uri. Submit requires it unless isRejected is
     * set, and onSubmitResponse passes it to updateGovtIdSts.
     */
    public String uploadImageUri;
    public ImageView backButton;
    /**
     * Its action decides whether the back button opens HomeActivity first.
     */
    public Intent currentIntent;
    public RelativeLayout documentLayout;
    public ImageView editImage;
    public RelativeLayout categoryLayout;
    public RelativeLayout cityLayout;
    public RelativeLayout errorLayout;
    public TextView errorDescription;
    public ImageView errorIcon;
    public ImageView errorImage;
    public TextView errorTitle;
    public TextView emptyText;
    public TextView categoryText;
    public TextView cityText;
    public TextView providerImgLabel;
    public Button categoryDoneButton;
    /**
     * Set from the spinner or a result extra and sent as the request's ID type. When it equals
     * "Aadhaar Card", ignoring case, afterTextChanged formats the ID number.
     */
    public String idType;
    /**
     * Read once from BmApplication in onCreate and passed to every category load.
     */
    public String cityName;
    public AutoCompleteTextView citySearch;
    public RecyclerView cityList;
    public RecyclerView categoryList;
    public CategoryPresenter categoryPresenter;
    public CityPresenter cityPresenter;
    public RelativeLayout categoryView,cityView;
    public ImageView categoryArrow1,categoryArrow2,cityArrow1,cityArrow2;
    public CityAdapter cityAdapter;
    public CategoryAdapter categoryAdapter;
    /**
     * The category Done button rebuilds both lists, in row order, from checked rows. For a
     * Rejected record they are instead appended from the server. Both lists are sent with the
     * submit request.
     */
    public ArrayList<String> selectedCategoryIds = new ArrayList<>();
    public ArrayList<String> selectedCategoryNames = new ArrayList<>();
    public CheckBox selectAllCheck;
    public static final int DEFAULT_VALUE = 0;
    /**
     * isRejected lifts the photo requirement on submit. Each Hidden flag tells whether the next
     * tap on its header opens (true) or closes (false) that panel.
     */
    public boolean isRejected=false,cityListHidden=true,categoryListHidden=true;
    public ImageView documentArrow;
    /**
     * Registered in a field initializer because registerForActivityResult must run before the
     * activity reaches STARTED. Only RESULT_OK marks docStatus as Uploaded and swaps the arrow
     * icon; any other result leaves both unchanged.
     */
    public ActivityResultLauncher<Intent> documentLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> {
        if (result.getResultCode() == RESULT_OK) {
            docStatus="Uploaded";
            documentArrow.setImageResource(R.drawable.uploaded);

        }
    });
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_proof);
    scrollView=findViewById(R.id.scrollView);
    retryButton=(TextView)findViewById(R.id.btnretry);
    errorLayout=findViewById(R.id.lyt);
    errorImage=(ImageView)findViewById(R.id.error_desc_img);
    errorTitle=(TextView)findViewById(R.id.error_text);
    emptyText=(TextView)findViewById(R.id.error_text1);
    errorDescription=(TextView)findViewById(R.id.error_description);
    errorIcon=(ImageView)findViewById(R.id.error_image);
    ButterKnife.bind(this);
    prefs = getApplicationContext().getSharedPreferences("mypref", MODE_PRIVATE);
    SharedPreferences.Editor edit = prefs.edit();
    cityName=BmApplication.getInstance().getCity();
    // The loader is given this activity, whose ProofListener methods below handle its responses.
    proofLoader = new GovtProofLoader(this);
    frontProgress=findViewById(R.id.progressFront);
    backProgress=findViewById(R.id.progressBack);
    categoryProgress=findViewById(R.id.progress_bar1);
    headingText = (TextView) findViewById(R.id.tvHeading);
    cityLayout=findViewById(R.id.rlCity);
    downloadAppButton=(Button)findViewById(R.id.btDownloadApp);
    profileLayout=(FrameLayout)findViewById(R.id.flProfile);
    profileImage=(ImageView)findViewById(R.id.ivPic);
    documentLayout=findViewById(R.id.rlDocument);
    editImage=(ImageView)findViewById(R.id.ivEditImg);
    providerNameEdit = (EditText) findViewById(R.id.etProviderName);
    describeEdit = (EditText) findViewById(R.id.etDescribe);
    categoryText=(TextView)findViewById(R.id.tvCooseCat);
    categoryLayout=(RelativeLayout) findViewById(R.id.rlCat);
    providerImgLabel=(TextView)findViewById(R.id.tvProviderImg);
    cityText=(TextView)findViewById(R.id.tvCooseCity);
    cityView=(RelativeLayout) findViewById(R.id.rlCityView);
    categoryView=(RelativeLayout) findViewById(R.id.rlCategoryView);
    cityArrow1=findViewById(R.id.ivDropDownCity1);
    cityArrow2=findViewById(R.id.ivDropDownCity2);
    categoryArrow1=(ImageView)findViewById(R.id.ivDropDownCategory1);
    categoryArrow2=(ImageView)findViewById(R.id.ivDropDownCategory2);
    categoryDoneButton=(Button)findViewById(R.id.btCategoryDone);
    cityList=(RecyclerView)findViewById(R.id.rvCity);
    documentArrow=(ImageView)findViewById(R.id.ivDropDownDocument1);
    progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    citySearch=(AutoCompleteTextView) findViewById(R.id.search_badge);
    categoryList=(RecyclerView)findViewById(R.id.rvCategoryList);
    Button doneButton=(Button)findViewById(R.id.btDone);
    selectAllCheck=(CheckBox)findViewById(R.id.cbSelectAll);
    progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    profileProgress=findViewById(R.id.progressPic);
    backButton=(ImageView)findViewById(R.id.imgBack);
    headingText.setText(R.string.personal_details);
    // The presenter is given this activity, whose onCategoryLoaded and onCategoryError receive its
    // results.
    categoryPresenter=new CategoryPresenter(this);
    picLabel=(TextView)findViewById(R.id.tvPic);

    // Backs the spinner with idTypes, so the spinner's positions 0 to 3 line up with that array's
    // entries.
    idTypeAdapter = new StringArrayAdapter(this, R.layout.business_type_item, idTypes);
    spnIdProof.setAdapter(idTypeAdapter);
    cityPresenter=new CityPresenter(this);
    layoutFront.setOnClickListener(this);
    profileLayout.setOnClickListener(this);
    radioGroup.setOnCheckedChangeListener(this);
    layoutBack.setOnClickListener(this);
    documentLayout.setOnClickListener(this);
    backButton.setOnClickListener(this);
    submit.setOnClickListener(this);
    cityView.setOnClickListener(this);
    spnIdProof.setOnItemSelectedListener(this);
    downloadAppButton.setOnClickListener(this);
    edtIdNumber.addTextChangedListener(this);
    categoryLayout.setOnClickListener(this);
    cityLayout.setOnClickListener(this);
    // Installs keyboard-hiding touch listeners across the whole view tree under parentLayout.
    setHideKeyboardOnTouch(this, findViewById(R.id.parentLayout));
    currentIntent = getIntent();
    // Without an intent or a logged-in user the method stops here: no loading overlay appears, no
    // fetch starts, and the retry button gets no listener.
    if (currentIntent == null) {
        return;
    }

    if (User.getUser() == null) {
        return;
    }

    // The overlay stays up until onProofLoaded or onLoadFailure hides it.
    layoutLoading.setVisibility(View.VISIBLE);
    if (User.getUser() != null) {
        proofLoader.fetchProof(User.getUser().token, User.getUser().id);
    }

    // Retry hides the error page and shows the overlay before fetching again, so the next response
    // is drawn over a clean screen.
    retryButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (User.getUser() != null) {
                errorLayout.setVisibility(View.GONE);
                layoutLoading.setVisibility(View.VISIBLE);
                proofLoader.fetchProof(User.getUser().token, User.getUser().id);
            }
        }
    });
}


/**
 * Handles two kinds of result: the crop screen's result, and a result with request code 200. Any
 * other request code is only passed to super.
 */
@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
        CropImageView.CropResult result = CropImage.getActivityResult(data);
        if (resultCode == RESULT_OK) {
            // Converts the crop result to a file path and wraps that file as a file Uri through
            // DocumentFile.
            String resultPath = result.getUriFilePath(this, true);
            File actualImageFile = new File(resultPath);
            Uri resultUri = DocumentFile.fromFile(actualImageFile).getUri();
            if (currentTag.equals(picTag)) {
                providerImgLabel.setVisibility(View.GONE);
                // Offline, the method returns before storing uploadImageUri. The photo is then
                // neither shown nor recorded, so the submit check still reports it missing unless
                // isRejected is set.
                if (!BmApplication.isNetworkConnected()) {
                    Toast.makeText(PartnerProfileActivity.this, "Please check Internet Connection", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Shows a bitmap AppUtils builds from the Uri, with 300 as its size argument. The
                // Uri string is kept both as the view's tag and in uploadImageUri, and the label
                // text is replaced by an edit icon.
                Bitmap bitmapTemp = AppUtils.loadResizedBitmap(this, resultUri, 300);
                profileImage.setTag(resultUri.toString());
                uploadImageUri = resultUri.toString();
                profileImage.setImageBitmap(bitmapTemp);
                picLabel.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.editlogoiconsmall, 0, 0);
                picLabel.setText("");
            }
        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            Exception error = result.getError();
            Toast.makeText(PartnerProfileActivity.this, "Failed to crop image", Toast.LENGTH_SHORT).show();
        }

    }

    // Each extra is copied only when present, so a result missing a key keeps the earlier value.
    // The number's key is spelled "IdNumber".
    if (requestCode == 200) {
        if (resultCode == RESULT_OK) {
            if (data.getStringExtra("frontUri") != null) {
                frontUri = data.getStringExtra("frontUri");
            }
            if (data.getStringExtra("backUri") != null) {
                backUri = data.getStringExtra("backUri");
            }

            if (data.getStringExtra("idType") != null) {
                idType = data.getStringExtra("idType");
            }

            if (data.getStringExtra("IdNumber") != null) {
                idNumber = data.getStringExtra("IdNumber");
            }

        }
    }

}

/**
 * Dispatches by view id through separate if blocks rather than else-if. Each id matches at most
 * one block, so the order of the blocks does not change behaviour.
 */
@Override
public void onClick(View v) {
    if (v.getId() == R.id.layoutStore1) {
        // The front ID crop is fixed to a 1:1 aspect ratio. Its result arrives in onActivityResult
        // with currentTag equal to frontTag.
        currentTag = frontTag;
        CropImage.ActivityBuilder builder = CropImage.activity();
        builder.setAspectRatio(1, 1);
        builder.start(this);
    }

    // Opens the document screen through documentLauncher, whose callback records the upload.
    if (v.getId() == R.id.rlDocument) {
        Intent intent = new Intent(this, VerificationDocumentActivity.class);
        documentLauncher.launch(intent,null);
    }
    // Opening shows progressBar, builds a fresh CityAdapter and refetches cities. progressBar is
    // hidden by onCityNamesLoaded, onCitiesLoaded or onCityError. Closing hides the panel and the
    // progress bar. The flag flips in both branches, so taps alternate between opening and
    // closing.
    if (v.getId() == R.id.rlCity) {
        if(cityListHidden) {
            progressBar.setVisibility(View.VISIBLE);
            cityView.setVisibility(View.VISIBLE);
            cityArrow1.setVisibility(View.GONE);
            cityArrow2.setVisibility(View.VISIBLE);
            cityArrow2.setImageResource(R.mipmap.ic_bottom);
            cityAdapter = new CityAdapter(PartnerProfileActivity.this);
            cityList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            cityList.setAdapter(cityAdapter);
            cityPresenter.fetchCity();

            cityListHidden=false;
        }else {
            cityArrow2.setVisibility(View.GONE);
            cityArrow1.setVisibility(View.VISIBLE);
            cityArrow1.setImageResource(R.mipmap.ic_left_arrow);
            cityView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            cityListHidden=true;
        }
    }
    // Opening hides select-all until a load succeeds, rewires the select-all and Done listeners,
    // starts a category load and installs a new empty CategoryAdapter. Closing also hides the
    // selection summary text.
    if (v.getId() == R.id.rlCat) {
        if(categoryListHidden){
            selectAllCheck.setVisibility(View.GONE);
            categoryView.setVisibility(View.VISIBLE);
            categoryProgress.setVisibility(View.VISIBLE);
            categoryArrow1.setVisibility(View.GONE);
            categoryArrow2.setVisibility(View.VISIBLE);
            categoryArrow2.setImageResource(R.mipmap.ic_bottom);
            // Checks or unchecks every row in the adapter's current list, then redraws.
            // onCategoryLoaded resets this box to unchecked on each load.
            selectAllCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        for (DataLst dataLst : categoryAdapter.categories) {
                            dataLst.setChecked(true);
                        }
                    } else {
                        for (DataLst dataLst : categoryAdapter.categories) {
                            dataLst.setChecked(false);
                        }
                    }
                    categoryAdapter.notifyDataSetChanged();
                }
            });

            // Rebuilds both selection lists from checked rows. If none are checked, it toasts and
            // leaves the panel open while categoryText holds a single space, which trims to empty,
            // so submit rejects it. Example: rows A (checked), B and C (checked) give names [A,
            // C], shown as "[A, C]" by String.valueOf.
            categoryDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    categoryText.setVisibility(View.VISIBLE);
                    categoryText.setText(" ");
                    selectedCategoryIds.clear();
                    selectedCategoryNames.clear();
                    for(int i = 0; i< categoryAdapter.categories.size(); i++){
                        if (categoryAdapter.categories.get(i).getChecked()) {
                            selectedCategoryIds.add(categoryAdapter.categories.get(i).getId());
                            selectedCategoryNames.add(categoryAdapter.categories.get(i).getCtgryNm());
                        }
                    }
                    if (selectedCategoryNames.isEmpty()) {
                        Toast.makeText(PartnerProfileActivity.this, "Please select category", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    categoryText.setText(String.valueOf(selectedCategoryNames));
                    categoryArrow2.setVisibility(View.GONE);
                    categoryArrow1.setVisibility(View.VISIBLE);
                    categoryArrow1.setImageResource(R.mipmap.ic_left_arrow);
                    categoryView.setVisibility(View.GONE);
                    categoryListHidden=true;
                }
            });

            // Without a user, the token from Launch.loadLaunch() is used. If that is null too,
            // only a toast appears and the adapter installed below stays empty.
            if(User.getUser()==null){
                if(Launch.loadLaunch()==null){
                    Toast.makeText(this,"Login or Sign up to proceed",Toast.LENGTH_SHORT).show();
                }else {
                    categoryPresenter.loadCategories(Launch.loadLaunch().getToken(), "", false, "Services", "", 1, 50, cityName);
                }
            }else {
                categoryProgress.setVisibility(View.VISIBLE);
                // Loads with the user's token, passing "Services", 1, 50 and cityName to the
                // presenter.
                categoryPresenter.loadCategories(User.getUser().token, "", false, "Services", "", 1, 50,cityName);
            }
            // The select-all and Done listeners read the categoryAdapter field when they run, so
            // from here on they work on this new adapter.
            categoryAdapter = new CategoryAdapter(PartnerProfileActivity.this, this);
            categoryList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            categoryList.setAdapter(categoryAdapter);
            categoryListHidden=false;
        }
        else {
            categoryText.setVisibility(View.GONE);
            categoryArrow2.setVisibility(View.GONE);
            categoryArrow1.setVisibility(View.VISIBLE);
            categoryArrow1.setImageResource(R.mipmap.ic_left_arrow);
            categoryView.setVisibility(View.GONE);
            categoryListHidden=true;
        }
    }

    // Opens the store listing through a market: Uri. If no activity handles it,
    // ActivityNotFoundException is caught and the web store page is opened instead.
    if (v.getId() == R.id.btDownloadApp) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=YOUR_PARTNER_APP_ID")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=YOUR_PARTNER_APP_ID")));
        }

    }
    // The back ID crop sets no aspect ratio, unlike the front and profile crops.
    if (v.getId() == R.id.layoutStore2) {
        currentTag = backTag;
        CropImage.activity().start(this);
    }
    // The profile photo crop is 1:1. onActivityResult shows and records its result only when
    // currentTag is picTag.
    if (v.getId() == R.id.flProfile) {
        currentTag = picTag;
        CropImage.ActivityBuilder builder = CropImage.activity();
        builder.setAspectRatio(1,1);
        builder.start(this);

    }
    // With the "documentVerified" action (case ignored) it starts HomeActivity and then goes back.
    // With any other action, or none, it just goes back.
    if (v.getId() == R.id.imgBack) {
        if(currentIntent.getAction()==null){
            onBackPressed();
        }else if(currentIntent.getAction()!=null && currentIntent.getAction().equalsIgnoreCase("documentVerified")){
            Intent intent=new Intent(this, HomeActivity.class);
            startActivity(intent);
            onBackPressed();
        }else {
            onBackPressed();
        }
    }

    // Checks run in order, and the first failure picks the single message shown; later checks are
    // skipped. isRejected skips the photo check.
    if (v.getId() == R.id.btnSubmit) {
        boolean success = true;
        String message = "";

        if (!isRejected && (uploadImageUri==null || uploadImageUri.isEmpty())){
            success = false;
            message="Service Provider Image is empty";
        }
        else if (providerNameEdit.getText().toString().trim().isEmpty() || providerNameEdit == null) {
            success = false;
            message = "Please Enter Provider Name";
            } else if (gender == null || gender.isEmpty()) {
                success = false;
                message = "Please Choose gender";
            }else if (categoryText.getText().toString().trim().isEmpty()||categoryText==null) {
                success = false;
                message = "Please Choose category";
            } else if (cityText.getText().toString().trim().isEmpty()||cityText==null) {
                success = false;
                message = "Please Choose City";
            }else if (docStatus == null||!docStatus.equalsIgnoreCase("Uploaded")) {
                success = false;
                message = "Please upload verification documents";
            }else if (describeEdit.getText().toString().trim().isEmpty()) {
                success = false;
                message = "Please describe your work";
            }else if (User.getUser() == null) {
            success = false;
            message = "Login or Sign up to upload documents";
        }

        if (!success) {
            AppUtils.showToast(this, parentLayout, message);
        }

        if (success) {
            GovtIdRequest request = new GovtIdRequest();
            // A non-blank typed ID number replaces one received as an extra. When the field is
            // blank, any earlier idNumber is kept.
            if (!edtIdNumber.getText().toString().trim().isEmpty()) {
                idNumber = edtIdNumber.getText().toString().trim();
            }
            if (idNumber != null) {
                request.setGovtIdNo(idNumber);
            }
            request.setGovtIdType(idType);



            request.setUserId(User.getUser().id);

            // The network check comes before the overlay is shown, so an offline tap leaves the
            // form usable.
            if (!BmApplication.isNetworkConnected()) {
                Toast.makeText(PartnerProfileActivity.this, "Please check Internet Connection", Toast.LENGTH_SHORT).show();
                return;
            }
            layoutLoading.setVisibility(View.VISIBLE);
            if (selectedCategoryNames != null) {
                request.setCtgryNms(selectedCategoryNames);
            }
            if (selectedCategoryIds != null) {
                request.ctgryIds = selectedCategoryIds;
            }
            if (gender != null) {
                request.govtIdGender = gender;
            }
            // The city name is sent as the displayed text, and only when that text is non-empty.
            if(!cityText.getText().toString().isEmpty()) {
                request.setCtyNms(cityText.getText().toString());
            }
            request.setUsrDesc(describeEdit.getText().toString());
            request.setGovtIdNm(providerNameEdit.getText().toString());
            // Sends the request. onSubmitResponse continues the flow, and the overlay stays up
            // until a later callback hides it.
            proofLoader.submitProof(User.getUser().token, request, User.getUser().getUserId());
        }
    }

}

/**
 * Has the public (View) signature an android:onClick attribute needs. Replaces parentLayout's
 * content with InfoFragment using the slide animations and adds the step to the back stack, so
 * Back removes the fragment.
 */
public void OnClickPartnerInfo(View v){
    InfoFragment infoFragment=new InfoFragment();
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.setCustomAnimations(R.anim.slide_up,R.anim.slide_in_down);
    fragmentTransaction.replace(R.id.parentLayout,infoFragment,null);
    fragmentTransaction.addToBackStack("");
    fragmentTransaction.commit();
}

/**
 * Position 0 disables the ID field and leaves idType unchanged. Positions 1 to 3 enable the field
 * and take the name from the adapter's items. Aadhaar (1) gets numeric input capped at 15
 * characters, which fits 12 digits plus the two spaces afterTextChanged inserts. Every other
 * position gets text input capped at 25.
 */
@Override
public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    switch (position) {
        case 0:
            edtIdNumber.setEnabled(false);
            break;
        case 1:
            edtIdNumber.setEnabled(true);
            idType = idTypeAdapter.items[position];
            break;
        case 2:
            edtIdNumber.setEnabled(true);
            idType = idTypeAdapter.items[position];
            break;
        case 3:
            edtIdNumber.setEnabled(true);
            idType = idTypeAdapter.items[position];
            break;
    }

    if (position == 1) {
        edtIdNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(15);
        edtIdNumber.setFilters(FilterArray);
    } else {
        edtIdNumber.setInputType(InputType.TYPE_CLASS_TEXT);
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(25);
        edtIdNumber.setFilters(FilterArray);
    }
}

/**
 * Required by the interface; losing the selection changes nothing.
 */
@Override
public void onNothingSelected(AdapterView<?> parent) {

}

/**
 * Final step after a successful submit. On 200 it marks the cached user's status as Uploaded,
 * shows the server message, finishes and broadcasts an intent with the action "finish". Any other
 * code or a missing body shows a message and leaves the form open with the overlay hidden.
 */
@Override
public void onStatusResponse(Response<Success> response) {
    layoutLoading.setVisibility(View.GONE);
    if (response != null && response.body() != null) {
        if (response.body().responseCode == 200) {
            User.getUser().govtIdSts = "Uploaded";
            AppUtils.showToast(this, parentLayout, response.body().messgae);
            finish();
            sendBroadcast(new Intent("finish"));
        } else {
            AppUtils.showToast(this, parentLayout, response.body().messgae);
        }
    }
    else {
        AppUtils.showToast(this, parentLayout, "Failed to upload documents");
        }

    }


/**
 * Any throwable shows the no-connection error page in place of the form. From there the retry
 * button refetches.
 */
@Override
public void onLoadFailure(Throwable throwable) {
        layoutLoading.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorIcon.setVisibility(View.GONE);
        errorTitle.setText(R.string.noIntConnection);
        errorDescription.setText(R.string.noInternetConnection);
        errorImage.setImageResource(R.drawable.no_internet_connection);
    }

/**
 * For a 200 body, docStatus and the cached user's govtIdSts take the server values, and the status
 * picks one of four layouts. After that, images, edit icons and the spinner position are set for
 * all of them. A 404 or 500 code shows its error page. Any other code, or a missing body, shows a
 * no-data message and hides retry.
 */
@Override
public void onProofLoaded(Response<GovtProof> govtProofModal) {
    layoutLoading.setVisibility(View.GONE);
    if(govtProofModal.body()!=null&&govtProofModal.body().responseCode==200) {
        scrollView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        govtIdStatus = govtProofModal.body().govtIdSts;
        docStatus = govtProofModal.body().getGovtDcmntSts();
        User.getUser().govtIdSts = govtIdStatus;
        String govtIdNm = govtProofModal.body().govtIdNm;
        String govtIdType = govtProofModal.body().govtIdType;
        String govtIdfrntImg = govtProofModal.body().govtIdfrntImg;
        String govtIdbckImg = govtProofModal.body().govtIdbckImg;
        // A status icon needs document status "Uploaded" together with ID status Uploaded,
        // Rejected or Verified. Any other pairing, or a null, keeps the plain arrow.
        if (govtProofModal.body().getGovtDcmntSts() != null && govtProofModal.body().govtIdSts != null) {
            if (govtProofModal.body().getGovtDcmntSts().equalsIgnoreCase("Uploaded") && govtProofModal.body().govtIdSts.equalsIgnoreCase("Uploaded")) {
                documentArrow.setImageResource(R.drawable.uploaded);
            } else if (govtProofModal.body().getGovtDcmntSts().equalsIgnoreCase("Uploaded") && govtProofModal.body().govtIdSts.equalsIgnoreCase("Rejected")) {
                documentArrow.setImageResource(R.drawable.rejection);
            } else if (govtProofModal.body().getGovtDcmntSts().equalsIgnoreCase("Uploaded") && govtProofModal.body().govtIdSts.equalsIgnoreCase("Verified")) {
                documentArrow.setImageResource(R.drawable.bid_acptd);
            } else {
                documentArrow.setImageResource(R.mipmap.ic_left_arrow);
            }
        } else {
            documentArrow.setImageResource(R.mipmap.ic_left_arrow);
        }
        // No ID status means a new registration, so every input is enabled and the photo and ID
        // frames react to taps.
        if (govtProofModal.body().govtIdSts == null) {
            submit.setVisibility(View.VISIBLE);
            edtIdNumber.setVisibility(View.VISIBLE);
            edtIdNumber.setEnabled(true);
            spnIdProof.setEnabled(true);
            maleOption.setEnabled(true);
            describeEdit.setEnabled(true);
            femaleOption.setEnabled(true);
            layoutFront.setOnClickListener(this);
            layoutBack.setOnClickListener(this);
            profileLayout.setOnClickListener(this);
            editImage.setVisibility(View.VISIBLE);
            txtReviewMsg.setVisibility(View.GONE);
            if (govtProofModal.body().govtIdNo != null) {

                txtIdno.setText(govtProofModal.body().govtIdNo);
                txtIdno.setVisibility(View.VISIBLE);
            }
            comment.setVisibility(View.GONE);
        } else if (govtProofModal.body().govtIdSts.equalsIgnoreCase("Uploaded")) {
            tvPrsnStatus.setText(getResources().getString(R.string.upld_prns));
            submit.setVisibility(View.GONE);
            providerImgLabel.setVisibility(View.GONE);
            edtIdNumber.setVisibility(View.GONE);
            editImage.setVisibility(View.GONE);
            edtIdNumber.setEnabled(false);
            spnIdProof.setEnabled(false);
            maleOption.setEnabled(false);
            femaleOption.setEnabled(false);
            describeEdit.setEnabled(false);
            layoutFront.setOnClickListener(null);
            layoutBack.setOnClickListener(null);
            profileLayout.setOnClickListener(null);
            cityLayout.setOnClickListener(null);
            categoryLayout.setOnClickListener(null);
            if (govtProofModal.body().usrDesc != null) {
                describeEdit.setText(govtProofModal.body().usrDesc);
            }
            if (govtProofModal.body().govtIdNm != null) {
                providerNameEdit.setText(govtIdNm);
            }
            providerNameEdit.setEnabled(false);
            if (govtProofModal.body().ctyNms != null) {
                cityText.setVisibility(View.VISIBLE);
                cityText.setText(govtProofModal.body().ctyNms);
            }

            if (govtProofModal.body().govtIdGender != null) {
                if (govtProofModal.body().govtIdGender.equalsIgnoreCase("Male")) {
                    maleOption.setChecked(true);
                } else if (govtProofModal.body().govtIdGender.equalsIgnoreCase("Female")) {
                    femaleOption.setChecked(true);
                }
            }
            cityText.setEnabled(false);
            if (govtProofModal.body().ctgryNms != null) {
                categoryText.setVisibility(View.VISIBLE);
                // Joins names with ", " and keeps the trailing separator. Example: ["Plumbing",
                // "Painting"] becomes "Plumbing, Painting, ".
                StringBuilder categories = new StringBuilder();
                for (String category : govtProofModal.body().ctgryNms) {
                    categories.append(category + ", ");
                }
                categoryText.setText(categories);
            }

            if (govtProofModal.body().govtIdNo != null) {

                txtIdno.setText(govtProofModal.body().govtIdNo);
                txtIdno.setVisibility(View.VISIBLE);
            }

            // setSelection makes the spinner report the position to onItemSelected, which then
            // sets idType from the adapter.
            if (govtProofModal.body().govtIdType != null && govtProofModal.body().govtIdType.equalsIgnoreCase("Aadhaar Card")) {
                spnIdProof.setSelection(1);
            } else if (govtProofModal.body().govtIdType != null && govtProofModal.body().govtIdType.equalsIgnoreCase("Driving License")) {
                spnIdProof.setSelection(2);
            } else if (govtProofModal.body().govtIdType != null && govtProofModal.body().govtIdType.equalsIgnoreCase("Voter Card")) {
                spnIdProof.setSelection(3);
            }

            if (govtProofModal.body().govtIdfrntImg != null) {
                frontProgress.setVisibility(View.VISIBLE);
                loadFrontImage(govtProofModal.body().govtIdfrntImg);
            }
            if (govtProofModal.body().govtIdbckImg != null) {
                backProgress.setVisibility(View.VISIBLE);
                loadBackImage(govtProofModal.body().govtIdbckImg);
            }

            if (govtProofModal.body().govtIdPic != null) {
                profileProgress.setVisibility(View.VISIBLE);
                providerImgLabel.setVisibility(View.GONE);
                loadProfileImage(govtProofModal.body().govtIdPic);
            }
            picLabel.setText("");
            titleFrontImg.setText("");
            titleBackImg.setText("");

        }else if (govtProofModal.body().govtIdSts.equalsIgnoreCase("Verified")) {
            tvPrsnStatus.setText(getResources().getString(R.string.vrfy_prns));
            submit.setVisibility(View.GONE);
            edtIdNumber.setVisibility(View.GONE);
            providerImgLabel.setVisibility(View.GONE);
            editImage.setVisibility(View.GONE);
            edtIdNumber.setEnabled(false);
            spnIdProof.setEnabled(false);
            maleOption.setEnabled(false);
            femaleOption.setEnabled(false);
            providerNameEdit.setEnabled(false);
            describeEdit.setEnabled(false);
            lableCatgry.setText("Selected Category");
            lableCity.setText("Selected City");
            inputNmae.setHint("Name");
            inputLayoutName.setHint("Name");
            if (govtProofModal.body().usrDesc != null) {
                describeEdit.setText(govtProofModal.body().usrDesc);
            }
            if (govtProofModal.body().govtIdNm != null) {
                providerNameEdit.setText(govtIdNm);
            }
            if (govtProofModal.body().govtIdGender != null) {
                if (govtProofModal.body().govtIdGender.equalsIgnoreCase("Male")) {
                    maleOption.setChecked(true);
                }else if (govtProofModal.body().govtIdGender.equalsIgnoreCase("Female")) {
                    femaleOption.setChecked(true);
                }
            }
            cityText.setEnabled(false);
            if (govtProofModal.body().ctyNms != null) {
                cityText.setVisibility(View.VISIBLE);
                cityText.setText(govtProofModal.body().ctyNms);
            }
            categoryText.setEnabled(true);
            if (govtProofModal.body().ctgryNms != null) {
                categoryText.setVisibility(View.VISIBLE);
                StringBuilder categories = new StringBuilder();
                for (String category : govtProofModal.body().ctgryNms) {
                    categories.append(category + ", ");
                }
                categoryText.setText(categories);
            }
            layoutFront.setOnClickListener(null);
            layoutBack.setOnClickListener(null);
            profileLayout.setOnClickListener(null);
            cityLayout.setOnClickListener(null);
            categoryLayout.setOnClickListener(null);
            txtReviewMsg.setVisibility(View.VISIBLE);
            txtReviewMsg.setText("Document is Verified");
            if (govtProofModal.body().govtIdNo != null) {
                txtIdno.setText(govtProofModal.body().govtIdNo);
                txtIdno.setVisibility(View.VISIBLE);
            }

            if (govtProofModal.body().govtIdType != null && govtProofModal.body().govtIdType.equalsIgnoreCase("Aadhaar Card")) {
                spnIdProof.setSelection(1);
            } else if (govtProofModal.body().govtIdType != null && govtProofModal.body().govtIdType.equalsIgnoreCase("Driving License")) {
                spnIdProof.setSelection(2);
            } else if (govtProofModal.body().govtIdType != null && govtProofModal.body().govtIdType.equalsIgnoreCase("Voter Card")) {
                spnIdProof.setSelection(3);
            }

            if (govtProofModal.body().govtIdfrntImg != null) {
                frontProgress.setVisibility(View.VISIBLE);
                loadFrontImage(govtProofModal.body().govtIdfrntImg);
            }
            if (govtProofModal.body().govtIdbckImg != null) {
                backProgress.setVisibility(View.VISIBLE);
                loadBackImage(govtProofModal.body().govtIdbckImg);
            }

            if (govtProofModal.body().govtIdPic != null) {
                profileProgress.setVisibility(View.VISIBLE);
                loadProfileImage(govtProofModal.body().govtIdPic);
            }
            picLabel.setText("");
            titleFrontImg.setText("");
            titleBackImg.setText("");
        } else if (govtProofModal.body().govtIdSts.equalsIgnoreCase("Rejected")) {
            isRejected = true;
            tvPrsnStatus.setText(getResources().getString(R.string.rjctd_prns));
            // The reason link appears only when comments exist; otherwise tvReason keeps its
            // layout text.
            if(govtProofModal.body().govtIdCmnts!=null) {
                tvReason.setText("View Reason");
                tvReason.setOnClickListener(new ReasonsClickListener(this, govtProofModal.body()));
            }
            providerImgLabel.setVisibility(View.GONE);
            editImage.setVisibility(View.VISIBLE);
            submit.setVisibility(View.VISIBLE);
            maleOption.setEnabled(true);
            femaleOption.setEnabled(true);
            edtIdNumber.setVisibility(View.VISIBLE);
            if (govtProofModal.body().govtIdNo != null) {
                edtIdNumber.setText(govtProofModal.body().govtIdNo);
            }
            edtIdNumber.setEnabled(true);
            spnIdProof.setEnabled(true);
            providerNameEdit.setEnabled(true);
            cityText.setEnabled(true);
            describeEdit.setEnabled(true);
            if (govtProofModal.body().usrDesc != null) {
                describeEdit.setText(govtProofModal.body().usrDesc);
            }
            if (govtProofModal.body().govtIdGender != null) {
                if (govtProofModal.body().govtIdGender.equalsIgnoreCase("Male")) {
                    maleOption.setChecked(true);
                }else if (govtProofModal.body().govtIdGender.equalsIgnoreCase("Female")) {
                    femaleOption.setChecked(true);
                }
            }
            if (govtProofModal.body().govtIdNm != null) {
                providerNameEdit.setText(govtIdNm);
            }
            if (govtProofModal.body().ctyNms != null) {
                cityText.setVisibility(View.VISIBLE);
                cityText.setText(govtProofModal.body().ctyNms);
            }
            categoryText.setEnabled(true);
            if (govtProofModal.body().ctgryNms != null) {
                categoryText.setVisibility(View.VISIBLE);
                StringBuilder categories = new StringBuilder();
                for (String category : govtProofModal.body().ctgryNms){
                    categories.append(category + ", ");
                    selectedCategoryNames.add(category);
                    }
               categoryText.setText(categories);
            }
            if (govtProofModal.body().ctgryIds != null) {
                for (String ctgryId : govtProofModal.body().ctgryIds) {
                    selectedCategoryIds.add(ctgryId);
                }
            }
            layoutFront.setOnClickListener(this);
            layoutBack.setOnClickListener(this);
            profileLayout.setOnClickListener(this);
            categoryLayout.setOnClickListener(this);
            cityLayout.setOnClickListener(this);
            txtReviewMsg.setVisibility(View.VISIBLE);
            // The read-only ID number view is hidden because the editable field above now shows
            // the number.
            txtIdno.setVisibility(View.GONE);
            comment.setVisibility(View.VISIBLE);
            txtReviewMsg.setText("Document is Rejected. Upload again");
            comment.setOnClickListener(new CommentClickListener(this, govtProofModal.body()));
        }

        // Runs after whichever status branch ran, for every 200 body.
        if (govtProofModal.body().govtIdfrntImg != null) {
            frontProgress.setVisibility(View.VISIBLE);
            loadFrontImage(govtProofModal.body().govtIdfrntImg);
        }
        if (govtProofModal.body().govtIdbckImg != null) {
            backProgress.setVisibility(View.VISIBLE);
            loadBackImage(govtProofModal.body().govtIdbckImg);
        }
        if (govtProofModal.body().govtIdPic != null) {
            profileProgress.setVisibility(View.VISIBLE);
            loadProfileImage(govtProofModal.body().govtIdPic);
        }
        // Set after the load calls, which clear these labels' drawables, so the edit icons are
        // what remain on screen.
        picLabel.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.editlogoiconsmall, 0, 0);
        titleFrontImg.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.editlogoiconsmall, 0, 0);
        titleBackImg.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.editlogoiconsmall, 0, 0);

        if (govtProofModal.body().govtIdType != null && govtProofModal.body().govtIdType.equalsIgnoreCase("Aadhaar Card")) {
            spnIdProof.setSelection(1);
        } else if (govtProofModal.body().govtIdType != null && govtProofModal.body().govtIdType.equalsIgnoreCase("Driving License")) {
            spnIdProof.setSelection(2);
        } else if (govtProofModal.body().govtIdType != null && govtProofModal.body().govtIdType.equalsIgnoreCase("Voter Card")) {
            spnIdProof.setSelection(3);
        }
    } else if(govtProofModal.body()!=null&&govtProofModal.body().responseCode==404){
        scrollView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorIcon.setImageResource(R.drawable.ic_404_icon);
        errorTitle.setText(R.string.PagenotFoundtxt);
        errorDescription.setText(R.string.pagentfound_desc);
        errorImage.setImageResource(R.drawable.page_not_found);
        scrollView.setVisibility(View.GONE);

    }else if(govtProofModal.body()!=null&&govtProofModal.body().responseCode==500){
        scrollView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorIcon.setImageResource(R.drawable.ic_500_icon);
        errorTitle.setText(R.string.Intservererrortxt);
        errorDescription.setText(R.string.internal_server_desc);
        errorImage.setImageResource(R.drawable.ic_server_error);
        scrollView.setVisibility(View.GONE);
    }else{
        errorLayout.setVisibility(View.VISIBLE);
        errorIcon.setVisibility(View.GONE);
        errorTitle.setVisibility(View.GONE);
        errorDescription.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
        emptyText.setText(R.string.ndatafnd);
        errorImage.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
    }
}
/**
 * On 200 the overlay stays up and updateGovtIdSts sends uploadImageUri, which is null on a
 * rejected resubmit without a new crop; onStatusResponse ends the flow. Any other code, or a
 * missing body, hides the overlay and shows a message.
 */
@Override
public void onSubmitResponse(Response<Success> success) {
    if (success != null && success.body() != null) {
        if (success.body().responseCode == 200) {
            proofLoader.updateGovtIdSts(User.getUser().token, uploadImageUri, User.getUser().id);
            AppUtils.showToast(this, parentLayout, success.body().messgae);

        } else {
            layoutLoading.setVisibility(View.GONE);
            AppUtils.showToast(this, parentLayout, success.body().messgae);
        }
    }
    else {
        layoutLoading.setVisibility(View.GONE);
        AppUtils.showToast(this, parentLayout, "Failed to Saved documents");
    }

}

/**
 * Ignored once the activity is finishing. Otherwise it hides progressBar and maps three exception
 * types to messages; any other throwable shows nothing.
 */
@Override
public void onSubmitError(Throwable throwable) {
    if(this.isFinishing())
    {
        return;
    }
    progressBar.setVisibility(View.GONE);
    if (throwable instanceof UnknownHostException) {
        AppUtils.showToast(this,parentLayout,"No Internet Connection");
    }
    else {
        if (throwable instanceof SocketTimeoutException) {
            AppUtils.showToast(this, parentLayout,"Server is not responding. Please try again");
        }
        else if (throwable instanceof ConnectException) {
            AppUtils.showToast(this,parentLayout,"Failed to connect server ");
        }
    }
}

/**
 * Deletion callbacks from the listener interface; nothing here starts a delete.
 */
@Override
public void onDeleteFailure(Throwable throwable) {

}

@Override
public void onDeleteError(Throwable throwable) {

}

/**
 * Category update and service callbacks are part of CategoryView but have no effect on this
 * screen.
 */
@Override
public void onCategoryUpdated(Response<Category> category) {

}

@Override
public void onServiceLoaded(Response<Service> service) {

}

/**
 * Ignored once finishing. The response array is copied into a new ArrayList, because Arrays.asList
 * alone gives a fixed-size list, and the adapter is then redrawn. Select-all is reset to unchecked
 * and shown again only for a 200 response.
 */
@Override
public void onCategoryLoaded(Response<Category> category) {
    if(this.isFinishing())
    {
        return;
    }
    selectAllCheck.setChecked(false);
    categoryProgress.setVisibility(View.GONE);
    if (category != null && category.body() != null) {
        if (category.body().getResponseCode() == 200) {
            selectAllCheck.setVisibility(View.VISIBLE);
            if (category.body().getDataLst() != null) {
                categoryAdapter.categories.clear();
                categoryAdapter.categories = new ArrayList<>(Arrays.asList(category.body().getDataLst()));
                categoryAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(this, "" + category.body().getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    } else {
        Toast.makeText(this, "Please try after sometime", Toast.LENGTH_SHORT).show();
    }
}

/**
 * Ignored once finishing. The city list feeds both the RecyclerView adapter and citySearch's
 * suggestions, so the panel can be scrolled or searched. A null response only hides the progress
 * bar.
 */
@Override
public void onCityNamesLoaded(Response<City> city) {
    if(this.isFinishing())
    {
        return;
    }
    progressBar.setVisibility(View.GONE);
    if (city != null) {
        if (city.body() != null) {
            if (city.body().getResponseCode() == 200) {
                cityAdapter.cities = city.body().getCityList();
                cityAdapter.notifyDataSetChanged();
                List<String> cityNames = new ArrayList<>();

                for (CityList cityList : city.body().getCityList()) {
                    cityNames.add(cityList.getCtyNm());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_dropdown_item_1line, cityNames);
                // Suggestions appear once two characters are typed. For example, typing "Pu" can
                // list every name containing that prefix match.
                citySearch.setThreshold(2);
                citySearch.setAdapter(adapter);
                citySearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Clears the search box, then shows the chosen name, collapses the panel
                        // and resets the flag, so the next header tap opens it again.
                        citySearch.setText("");
                        cityArrow2.setVisibility(View.GONE);
                        cityArrow1.setVisibility(View.VISIBLE);
                        cityArrow1.setImageResource(R.mipmap.ic_left_arrow);
                        cityText.setVisibility(View.VISIBLE);
                        cityView.setVisibility(View.GONE);
                        cityText.setText(adapter.getItem(i));
                        cityListHidden=true;
                    }
                });
            } else {
                Toast.makeText(this, "" + city.body().getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }
}

/**
 * Only hides the progress bar; city data arrives through onCityNamesLoaded.
 */
@Override
public void onCitiesLoaded(Response<City> city) {
    if(this.isFinishing())
    {
        return;
    }
    progressBar.setVisibility(View.GONE);
}

/**
 * Same exception-to-message mapping as onSubmitError, for city loading.
 */
@Override
public void onCityError(Throwable throwable) {
    if(this.isFinishing())
    {
        return;
    }
    progressBar.setVisibility(View.GONE);
    if (throwable instanceof UnknownHostException) {
        AppUtils.showToast(this,parentLayout,"No Internet Connection");
    }
    else {
        if (throwable instanceof SocketTimeoutException) {
            AppUtils.showToast(this, parentLayout,"Server is not responding. Please try again");
        }
        else if (throwable instanceof ConnectException) {
            AppUtils.showToast(this,parentLayout,"Failed to connect server ");
        }
    }
}

/**
 * Builds the URL by prefixing the server path, and skips Picasso's memory-cache lookup so the
 * image is fetched again. fit and centerCrop scale to the view once it has been measured. The
 * progress bar hides on success or error. The tag keeps the bare path, and the label's text and
 * icons are cleared at once, before the image arrives.
 */
public void loadFrontImage(String imagePath) {
    frontImage.setTag(imagePath);
    String imageUrl = "https://media.partner-files.example/" + imagePath;
    RequestCreator request = Picasso.get().load(imageUrl);
    request.memoryPolicy(MemoryPolicy.NO_CACHE);
    request.fit();
    request.centerCrop();
    request.into(frontImage, new Callback() {
        @Override
        public void onSuccess() {
            frontProgress.setVisibility(View.GONE);
        }

        @Override
        public void onError(Exception e) {
            frontProgress.setVisibility(View.GONE);
        }
    });
    titleFrontImg.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    titleFrontImg.setText("");
}

/**
 * Same steps as loadFrontImage, for the back ID image and its progress bar and label.
 */
public void loadBackImage(String imagePath) {
    String imageUrl = "https://media.partner-files.example/" + imagePath;
    RequestCreator request = Picasso.get().load(imageUrl);
    request.memoryPolicy(MemoryPolicy.NO_CACHE);
    request.fit();
    request.centerCrop();
    request.into(backImage, new Callback() {
        @Override
        public void onSuccess() {
            backProgress.setVisibility(View.GONE);
        }

        @Override
        public void onError(Exception e) {
            backProgress.setVisibility(View.GONE);
        }
    });
    backImage.setTag(imagePath);
    titleBackImg.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    titleBackImg.setText("");
}

/**
 * Same steps as loadFrontImage, for the profile photo. It is final, so subclasses cannot change
 * it.
 */
public final void loadProfileImage(String imagePath) {
    String imageUrl = "https://media.partner-files.example/" + imagePath;
    RequestCreator request = Picasso.get().load(imageUrl);
    request.memoryPolicy(MemoryPolicy.NO_CACHE);
    request.fit();
    request.centerCrop();
    request.into(profileImage, new Callback() {
        @Override
        public void onSuccess() {
            profileProgress.setVisibility(View.GONE);
        }

        @Override
        public void onError(Exception e) {
            profileProgress.setVisibility(View.GONE);
        }
    });

    profileImage.setTag(imagePath);
    picLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    picLabel.setText("");
}

/**
 * Verification and generic success callbacks are not used by this screen.
 */
@Override
public void onVerifyResponse(Response<Success> success) {

}

@Override
public void onSuccessResponse(Response<Success> success) {

}

/**
 * Only afterTextChanged of the three TextWatcher methods does any work.
 */
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after) {

}

@Override
public void onTextChanged(CharSequence s, int start, int before, int count) {

}

/**
 * Inserts a space after every fourth digit of an Aadhaar number by appending a space and swapping
 * it with the last typed character. Other ID types are left as typed.
 */
@Override
public void afterTextChanged(Editable editable) {
    if (idType != null && idType.equalsIgnoreCase("Aadhaar Card")) {
        // Example: typing "12345" gives length 5, so s is "12345 " and ch is '5'; the swap yields
        // "1234 5". At length 10, "1234 56789" becomes "1234 5678 9". Deleting back to "1234 "
        // gives ch == ' ', so no space is added and backspace is not undone.
        if (edtIdNumber.getText().length() == 5 || edtIdNumber.getText().length() == 10 || edtIdNumber.getText().length() == 15) {
            String s = edtIdNumber.getText().toString() + " ";
            char ch = s.charAt(s.length() - 2);
            // swap the appended space with the character before it
            if (ch != ' ') {
                char[] arr = s.toCharArray();
                arr[s.length() - 2] = arr[s.length() - 1];
                arr[s.length() - 1] = ch;
                s = new String(arr);
                // setText runs this method again, but the length is then 6 or 11, so no second
                // swap happens. setSelection keeps the cursor at the end, and any failure there
                // only prints a stack trace.
                edtIdNumber.setText(s);
                try {
                    edtIdNumber.setSelection(s.length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

/**
 * Ignored once finishing. Otherwise it hides the category spinner and shows a retry-later toast;
 * the panel stays open with its current adapter.
 */
@Override
public void onCategoryError(Throwable throwable) {
    if(this.isFinishing())
    {
        return;
    }
    categoryProgress.setVisibility(View.GONE);
    Toast.makeText(this, "Please try after sometime", Toast.LENGTH_SHORT).show();
}

/**
 * Pointer-capture changes need no handling here.
 */
@Override
public void onPointerCaptureChanged(boolean hasCapture) {

}

@Override
public void onServiceError(Throwable throwable) {

}

/**
 * Called from CityAdapter when a row is picked. It shows the name, collapses the panel, resets the
 * flag and reattaches the header listeners. The coordinates are not stored.
 */
@Override
public void onCitySelected(String name,double latitude,double longitude) {
    cityView.setOnClickListener(this);
    cityListHidden=true;
    cityArrow2.setVisibility(View.GONE);
    cityArrow1.setVisibility(View.VISIBLE);
    cityArrow1.setImageResource(R.mipmap.ic_left_arrow);
    cityText.setVisibility(View.VISIBLE);
    cityText.setText(name);
    cityView.setVisibility(View.GONE);
    cityLayout.setOnClickListener(this);

}

/**
 * Walks the view tree depth first. Every view that is neither an EditText nor a ScrollView gets a
 * touch listener that hides the soft keyboard, replacing any touch listener it had. EditTexts are
 * skipped, so tapping one still brings up the keyboard. An exception is printed and ends the walk
 * below the view that threw.
 */
public static void setHideKeyboardOnTouch(final Context context, View view) {
    try {
        if (!(view instanceof EditText) && !(view instanceof ScrollView)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Returning false leaves the touch to the view's own handling, so clicks still
                    // work.
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return false;
                }
            });
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setHideKeyboardOnTouch(context, innerView);
            }
        }
    } catch (Exception ex) {
        ex.printStackTrace();
    }
}




/**
 * The strings "Male" and "Female" match those onProofLoaded compares, ignoring case, when it
 * restores a saved gender, and they are sent as govtIdGender.
 */
@Override
public void onCheckedChanged(RadioGroup group, int checkedId) {
    if (group.getCheckedRadioButtonId() == R.id.rbtMale) {
        gender = "Male";
    }
    if (group.getCheckedRadioButtonId() == R.id.rbtFemale) {
        gender = "Female";
    }
}

}
