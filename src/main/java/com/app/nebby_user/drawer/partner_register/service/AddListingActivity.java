/*
 * Runs the add-listing screen, where a partner picks a service category to list and manages the
 * services already saved. The screen has three parts: a grid of categories, a search box whose
 * dropdown fills from a debounced query, and a bottom sheet that holds the saved services, each of
 * which can be edited or deleted. Each request goes through CategoryPresenter, and the result
 * comes back on one of the CategoryView callbacks. fetchCategory fills the grid or the error
 * screen in onCategoryUpdated, and loadCategories fills the dropdown in onCategoryLoaded.
 * getCategory's spinner is hidden by onServiceLoaded or onServiceError, and a delete made with
 * submitCategory ends in onSuccessResponse or onDeleteError. The dataLst and progressDialog fields
 * carry a pending delete from the confirm dialog to its response.
 */
package com.app.nebby_user.drawer.partner_register.service;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.EvteRia.Instant_Bid_Activity;
import com.app.nebby_user.bottomsheet.BottomSheetBehaviorGoogleMapsLike;
import com.app.nebby_user.modal.Category;
import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.LastLevelCatModal;
import com.app.nebby_user.modal.Launch;
import com.app.nebby_user.modal.Service;
import com.app.nebby_user.modal.parentdataList;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.drawer.partner_register.partnet_detail.PartnerProfileActivity;
import com.app.nebby_user.user.Login.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oceana.bm.R;

import app.cart.AppUtils;
import app.cart.CustomTypefaceSpan;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Response;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.support.util.CommonUtils;

public class AddListingActivity extends AppCompatActivity
        implements AddListingCategoryAdapter.ctgyClick, CategoryView, ServiceListAdapter.ServiceInterface {

    private static final String REFRESH_ADDSERVICE = "refreshAddSrvc";
    /**
     * Message code for the debounced search; only messages with this code trigger a dropdown
     * query.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 100;
    /**
     * Delay in milliseconds after the last keystroke before the search query is sent.
     */
    private static final long AUTO_COMPLETE_DELAY = 300;
    /**
     * Intent extra key for the chosen category's id, read by CategoryListActivity; CATEGORY_NAME
     * below carries its display name.
     */
    public static final String CATEGORY_ID = "categoryId";
    public static final String CATEGORY_NAME = "categoryName";
    /**
     * Name of the SharedPreferences file that onCreate opens into pref and editor.
     */
    public static final String mypreference = "mypref";

    public BottomSheetDialog adrsBottomSheet;
    @BindView(R.id.coordinatorlayout) public CoordinatorLayout coordinatorLayout;
    @BindView(R.id.empty_list) public TextView emptyList;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.srvcSearch) public AutoCompleteTextView srvcSearch;
    @BindView(R.id.toggleRecyclerview) public RecyclerView toggleRecyclerview;
    @BindView(R.id.rcylSavedList) public RecyclerView rcylSavedList;
    @BindView(R.id.progressBar) public ProgressBar progressBar;
    @BindView(R.id.progressBarList) public ProgressBar progressBarList;
    public ProgressDialog progressDialog;
    public LinearLayout.LayoutParams layoutParams;
    public RelativeLayout bottomSheetTextView, layoutContent,bottomLoading ;
    public ImageView arrowUp1, arrowUp2;
    public String number;
    /**
     * Created in onCreate after the TextWatcher is registered, which is in time because the
     * watcher only fires on edits made after onCreate returns.
     */
    private Handler handler;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * Current city from the application object, sent with every category request this screen
     * makes.
     */
    private String city;


    public ArrayList<parentdataList> list = new ArrayList<>();

    public EditText etMobile;
    public boolean noneAbove = false;

    public Button btnContinue;
    public CoordinatorLayout scrollView;
    public RelativeLayout error_screen;
    public ImageView error_image, error_desc_image;
    public TextView error_text, error_text1, error_description, retry;


    private String token;
    /**
     * The saved service the user most recently asked to delete; onSuccessResponse looks it up in
     * the adapter's list to remove it.
     */
    public DataLst dataLst;
    public CategorySearchAdapter categorySearchAdapter;
    public AddListingCategoryAdapter categoryAdapter;
    public ServiceListAdapter serviceListAdapter;
    /**
     * Single presenter for every request on this screen; its results come back through the
     * CategoryView methods implemented here.
     */
    public CategoryPresenter categoryPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_list);
        // Binds every @BindView field from the decor view, so all of them are usable only after
        // this call.
        ButterKnife.bind(this, getWindow().getDecorView());
        // Same view as coordinatorLayout; it is shown or hidden as the content area, opposite to
        // error_screen.
        scrollView = findViewById(R.id.coordinatorlayout);
        error_screen = findViewById(R.id.lyt);
        error_desc_image = findViewById(R.id.error_desc_img);
        error_text = findViewById(R.id.error_text);
        error_text1 = findViewById(R.id.error_text1);
        error_description = findViewById(R.id.error_description);
        error_image = findViewById(R.id.error_image);
        retry = findViewById(R.id.btnretry);

        // Walks the whole view tree under the parent layout so that touching any non-input area
        // hides the keyboard.
        setHideKeyboardOnTouch(this, findViewById(R.id.parentLayout));
        pref = getApplicationContext().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        editor = pref.edit();
        city = BmApplication.getInstance().getCity();
        categoryPresenter = new CategoryPresenter(this);
        // Applies the light font only to the hint text, through a span over its full length,
        // leaving the typed text in the default font.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Proxima-Nova-Alt-Light.otf");
        CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan(typeface);
        SpannableString hint = new SpannableString(getResources().getString(R.string.hint_search_srvc));
        hint.setSpan(customTypefaceSpan, 0, hint.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        srvcSearch.setHint(hint);
        categorySearchAdapter = new CategorySearchAdapter(this, android.R.layout.simple_dropdown_item_1line);
        // The dropdown opens only once at least two characters are typed.
        srvcSearch.setThreshold(2);
        srvcSearch.setAdapter(categorySearchAdapter);
        // Tapping a search suggestion checks login first and then the government ID status. Only
        // "Verified" opens CategoryListActivity, and any other non-null status leaves the tap with
        // no effect.
        srvcSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (User.getUser()==null){
                    AlertDialog.Builder builder = new AlertDialog.Builder(AddListingActivity.this, R.style.CustomDialogTheme);
                    builder.setMessage("Please Login to proceed");
                    DialogInterface.OnClickListener onClickListenerDel = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent=new Intent(AddListingActivity.this, LoginActivity.class);
                            // Clearing the task with a new task means that pressing back from
                            // login does not return to this screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        }
                    };
                    builder.setPositiveButton("Login", onClickListenerDel);
                    builder.setNegativeButton("Cancel", null);
                    CommonUtils.showCancelableDialog(builder,false);
                } else  if (User.getUser().govtIdSts==null){
                    //show alet to upload the governemt ID
                    showAlertGovtID();
                } else  if (User.getUser().govtIdSts.equalsIgnoreCase("Uploaded")){
                    // show alert that it is in pending status
                    showAlertPending();
                } else  if (User.getUser().govtIdSts.equalsIgnoreCase("Rejected")){
                    // show alert of rejection
                    showAlertReject();
                } else if (User.getUser().govtIdSts.equalsIgnoreCase("Verified")) {
                    //verified proceed to the add servicr
                    Intent intent = new Intent(AddListingActivity.this, CategoryListActivity.class);
                    // Position i indexes getItems(), which onCategoryLoaded fills in the same
                    // order as the names given to replaceListData, so the clicked text and the id
                    // match.
                    intent.putExtra(CATEGORY_ID, categorySearchAdapter.getItems().get(i).getId());
                    intent.putExtra(CATEGORY_NAME, categorySearchAdapter.getItems().get(i).getCtgryNm());
                    intent.putExtra("serviceMode", "addService");
                    startActivity(intent);
                }
            }
        });
        srvcSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: each keystroke cancels the pending query and schedules a new one. For
                // example, typing "pl" and then "plu" within 300 ms sends a single query for
                // "plu".
                handler.removeMessages(TRIGGER_AUTO_COMPLETE);
                handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // When the delay runs out, an empty box sends nothing. Guests use the saved Launch
                // token, and with no Launch saved no query is made.
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    if (!TextUtils.isEmpty(srvcSearch.getText())) {
                        if (User.getUser()==null){
                            if (Launch.loadLaunch()!=null){
                                // The query asks for page 1 with 20 results, which is smaller than
                                // the 50 used for the category grid.
                                categoryPresenter.loadCategories(Launch.loadLaunch().getToken(), "", false, "Services", srvcSearch.getText().toString(), 1, 20, city);
                            }
                        }else{
                            categoryPresenter.loadCategories(User.getUser().token, "", false, "Services", srvcSearch.getText().toString(), 1, 20, city);
                        }

                    }
                }
                // Returning false lets the Handler's own handleMessage run after this callback.
                return false;
            }
        });
        // The activity is passed as the ServiceInterface, so edit, delete and startEvteRia taps on
        // a saved service come back to this class.
        serviceListAdapter = new ServiceListAdapter(this, this);
        rcylSavedList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcylSavedList.setAdapter(serviceListAdapter);
        NestedScrollView nestedScrollView = coordinatorLayout.findViewById(R.id.bottom_sheet);
        layoutContent = nestedScrollView.findViewById(R.id.lytcontent);
        // The callback below changes the margins on this same params object, which moves the
        // content inside the sheet.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutContent.getLayoutParams();
        BottomSheetBehaviorGoogleMapsLike behavior = BottomSheetBehaviorGoogleMapsLike.from(nestedScrollView);
        BottomSheetBehaviorGoogleMapsLike.StateCallback callback = new BottomSheetBehaviorGoogleMapsLike.StateCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Expanded pushes the content down by the action bar height and shows down arrows.
                // Dragging, anchor point and hidden only clear the margin. Collapsed only swaps to
                // up arrows and keeps the current margin. Any other state clears the margin and
                // shows up arrows.
                switch (newState) {
                    case BottomSheetBehaviorGoogleMapsLike.STATE_EXPANDED:
                        // Pushes the content down by the action bar height, as resolved by
                        // getMarginInstance.
                        params.setMargins(0, getMarginInstance(), 0, 0);
                        arrowUp1.setImageResource(R.drawable.arrow_down);
                        arrowUp2.setImageResource(R.drawable.arrow_down);
                        break;
                    case BottomSheetBehaviorGoogleMapsLike.STATE_DRAGGING:
                    case BottomSheetBehaviorGoogleMapsLike.STATE_ANCHOR_POINT:
                    case BottomSheetBehaviorGoogleMapsLike.STATE_HIDDEN:
                        params.setMargins(0, 0, 0, 0);
                        break;
                    case BottomSheetBehaviorGoogleMapsLike.STATE_COLLAPSED:
                        arrowUp1.setImageResource(R.drawable.arrow_up);
                        arrowUp2.setImageResource(R.drawable.arrow_up);
                        break;
                    default:
                        params.setMargins(0, 0, 0, 0);
                        arrowUp1.setImageResource(R.drawable.arrow_up);
                        arrowUp2.setImageResource(R.drawable.arrow_up);

                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        };
        // The behavior's callback list may not exist yet, so it is created before the callback is
        // added.
        if (behavior.callbacks == null) {
            behavior.callbacks = new Vector<>();
        }
        behavior.callbacks.add(callback);
        bottomSheetTextView = nestedScrollView.findViewById(R.id.bottom_sheet_title);
        // The arrows are assigned before the collapse step below, which can fire state callbacks
        // that change their images.
        arrowUp1 = bottomSheetTextView.findViewById(R.id.arrowup1);
        arrowUp2 = bottomSheetTextView.findViewById(R.id.arrowup2);
        // Categories are laid out in three columns.
        toggleRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        categoryAdapter = new AddListingCategoryAdapter(this, this);
        toggleRecyclerview.setAdapter(categoryAdapter);
        // Move the sheet to the collapsed state, sliding it there if it is already laid out
        if (BottomSheetBehaviorGoogleMapsLike.STATE_COLLAPSED != behavior.state) {
            // Setting both fields first means that, if the sheet is not laid out yet, it starts in
            // the collapsed state without animating.
            behavior.state = BottomSheetBehaviorGoogleMapsLike.STATE_COLLAPSED;
            behavior.lastStableState = BottomSheetBehaviorGoogleMapsLike.STATE_COLLAPSED;
            // viewRef is null until the sheet has been laid out, which leaves only the state
            // fields set above.
            WeakReference viewRef = behavior.viewRef;
            View sheetView;
            if (viewRef == null) {
                sheetView = null;
            } else {
                sheetView = (View) viewRef.get();
            }
            if (sheetView != null) {
                int top = behavior.targetTop;
                // When the sheet view exists, it goes to the settling state while it moves. If the
                // drag helper reports more movement is needed, a SettleRunnable finishes the move
                // to the collapsed state on later animation frames.
                behavior.setStateInternal(BottomSheetBehaviorGoogleMapsLike.STATE_SETTLING);
                if (behavior.dragHelper.smoothSlideViewTo(sheetView, sheetView.getLeft(), top)) {
                    BottomSheetBehaviorGoogleMapsLike.SettleRunnable settleRunnable = behavior.new SettleRunnable(sheetView, BottomSheetBehaviorGoogleMapsLike.STATE_COLLAPSED);
                    sheetView.postOnAnimation(settleRunnable);
                }
            }
        }
        // The toolbar's back image closes the screen.
        toolbar.findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Shown when the government ID was rejected; "Ok" opens PartnerProfileActivity, where the
     * document can be uploaded again.
     */
    private void showAlertReject() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AddListingActivity.this, R.style.CustomDialogTheme);
        builder.setTitle("Alert");
        builder.setMessage("Document is Rejected. Upload again");
        DialogInterface.OnClickListener onClickListenerDel = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent=new Intent(AddListingActivity.this,PartnerProfileActivity.class);
                startActivity(intent);
            }
        };
        builder.setPositiveButton("Ok", onClickListenerDel);
        builder.setNegativeButton("Cancel", null);
        CommonUtils.showCancelableDialog(builder,false);
    }

    /**
     * Shown while the document awaits verification. It has only a dismiss button, because the user
     * has nothing to do yet.
     */
    private void showAlertPending() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AddListingActivity.this, R.style.CustomDialogTheme);
        builder.setTitle("Alert");
        builder.setMessage("Your submitted document needs verification. Please wait until it gets verified.");
        builder.setNegativeButton("Ok", null);
        CommonUtils.showCancelableDialog(builder,false);
    }

    /**
     * Shown when no government ID status exists; "Ok" leads to PartnerProfileActivity to upload
     * one.
     */
    private void showAlertGovtID() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AddListingActivity.this, R.style.CustomDialogTheme);
        builder.setTitle("Alert");
        builder.setMessage("You need to upload your Government ID proof to add a Service");
        DialogInterface.OnClickListener onClickListenerDel = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent=new Intent(AddListingActivity.this, PartnerProfileActivity.class);
                startActivity(intent);
            }
        };
        builder.setPositiveButton("Ok", onClickListenerDel);
        builder.setNegativeButton("Cancel", null);
        CommonUtils.showCancelableDialog(builder,false);
    }

    /**
     * Resolves the theme's actionBarSize into pixels for the current density and returns 0 if the
     * attribute does not resolve. For example, 56dp at density 2.0 gives 112 px.
     */
    public int getMarginInstance() {

        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        if (this.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, this.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    /**
     * The category grid (fetchCategory, answered in onCategoryUpdated; the search box's dropdown
     * goes through loadCategories and onCategoryLoaded) and the saved services are fetched on
     * every resume, so returning from the add or edit screens shows
     * fresh data. The retry listener is set again each time, replacing the previous one.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Hidden again in onCategoryUpdated, whatever its result.
        progressBar.setVisibility(View.VISIBLE);
        if (User.getUser()==null){
            if (Launch.loadLaunch()!=null){
                // Guests use the Launch token and ask for page 1 of 50 with an empty search term.
                // With neither a user nor a Launch saved, no request is made.
                categoryPresenter.fetchCategory(Launch.loadLaunch().getToken(), "", false, "Services", "", 1, 50, city);
            }
        }else{
            categoryPresenter.fetchCategory(User.getUser().token, "", false, "Services", "", 1, 50, city);
        }
        // Saved services belong to a logged-in user, so guests skip this request.
        if (User.getUser() != null) {
            progressBarList.setVisibility(View.VISIBLE);
            categoryPresenter.getCategory(User.getUser().token, User.getUser().id);
        }
        // In the guest branch the retry restores the content view before fetching again. In the
        // logged-in branch it fetches directly and relies on onCategoryUpdated to set both views.
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.getUser()==null){
                    if (Launch.loadLaunch()!=null){
                        progressBar.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.VISIBLE);
                        error_screen.setVisibility(View.GONE);
                        categoryPresenter.fetchCategory(Launch.loadLaunch().getToken(), "", false, "Services", "", 1, 50, city);
                    }
                }else{
                    categoryPresenter.fetchCategory(User.getUser().token, "", false, "Services", "", 1, 50, city);
                }
                if (User.getUser() != null) {
                    progressBarList.setVisibility(View.VISIBLE);
                    categoryPresenter.getCategory(User.getUser().token, User.getUser().id);
                }
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Tapping a grid item checks only that the user is logged in, without the government ID checks
     * used for search suggestions, and then opens CategoryListActivity in addService mode.
     */
    @Override
    public void onCategoryClick(DataLst data) {
        if (User.getUser()!=null){
            Intent intent = new Intent(this, CategoryListActivity.class);
            intent.putExtra(CATEGORY_ID, data.getId());
            intent.putExtra(CATEGORY_NAME, data.getCtgryNm());
            intent.putExtra("serviceMode", "addService");
            startActivity(intent);
        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(AddListingActivity.this, R.style.CustomDialogTheme);
            builder.setMessage("Please Login to proceed");
            builder.setNegativeButton("Cancel", null);
            DialogInterface.OnClickListener onClickListenerDel = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent=new Intent(AddListingActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            };
            builder.setPositiveButton("Login", onClickListenerDel);
            CommonUtils.showCancelableDialog(builder,false);
        }
    }

    /**
     * Fills the search dropdown. The names go to the adapter's text list and the full items are
     * kept in the same order, so a click can find the id. A null body, or a 200 reply with no
     * list, returns without change.
     */
    @Override
    public void onCategoryLoaded(Response<Category> categoryResponse) {
        if (categoryResponse != null) {
            if (categoryResponse.body() == null)
                return;
            if (categoryResponse.body().getResponseCode() == 200) {
                if (categoryResponse.body().getDataLst() != null) {
                    // Each name is taken from getCtgryNm, which is also the text shown in the
                    // dropdown.
                    ArrayList<String> serviceArrayList = new ArrayList<>();
                    DataLst[] addressLst = categoryResponse.body().getDataLst();
                    for (DataLst addresse : addressLst) {
                        serviceArrayList.add(addresse.getCtgryNm());
                    }
                    categorySearchAdapter.replaceListData(serviceArrayList);
                    categorySearchAdapter.setItems(new ArrayList<>(Arrays.asList(categoryResponse.body().getDataLst())));
                    categorySearchAdapter.notifyDataSetChanged();
                }
                return;
            }
        }
        categoryResponse.body().getMessage();
    }

    /**
     * Search failures are ignored, so the dropdown keeps its last results.
     */
    @Override
    public void onCategoryError(Throwable error) {
    }

    /**
     * On 200 with a list, the grid is filled. On 404 or 500, the error screen is shown with its
     * icon and a retry button. Any other case, such as a null body, another code, or 200 with a
     * null list, falls through to the plain "no data" text without retry.
     */
    @Override
    public void onCategoryUpdated(Response<Category> categoryResponse) {
        // Hidden first, because every branch below ends the loading state.
        progressBar.setVisibility(View.GONE);
        if (categoryResponse.body() != null) {
            if (categoryResponse.body().getResponseCode() == 200) {
                scrollView.setVisibility(View.VISIBLE);
                error_screen.setVisibility(View.GONE);
                if (categoryResponse.body().getDataLst() != null) {
                    categoryAdapter.setList(Arrays.asList(categoryResponse.body().getDataLst()));
                    categoryAdapter.notifyDataSetChanged();
                    return;
                }
            } else if (categoryResponse.body().getResponseCode() == 404) {
                error_screen.setVisibility(View.VISIBLE);
                // Earlier error states may have hidden the image, texts or retry button, so they
                // are shown again before the 404 content is filled in.
                restoreErrorViews();
                error_image.setImageResource(R.drawable.ic_404_icon);
                error_text.setText(R.string.PagenotFoundtxt);
                error_description.setText(R.string.pagentfound_desc);
                error_desc_image.setImageResource(R.drawable.page_not_found);
                scrollView.setVisibility(View.GONE);
                return;
            } else if (categoryResponse.body().getResponseCode() == 500) {
                error_screen.setVisibility(View.VISIBLE);
                restoreErrorViews();
                error_image.setImageResource(R.drawable.ic_500_icon);
                error_text.setText(R.string.Intservererrortxt);
                error_description.setText(R.string.internal_server_desc);
                error_desc_image.setImageResource(R.drawable.ic_server_error);
                scrollView.setVisibility(View.GONE);
                return;
            }
        }
        // Fallback: a single "no data" line replaces the detailed error views, and the retry
        // button is hidden.
        error_screen.setVisibility(View.VISIBLE);
        error_image.setVisibility(View.GONE);
        error_text.setVisibility(View.GONE);
        error_description.setVisibility(View.GONE);
        retry.setVisibility(View.GONE);
        error_text1.setVisibility(View.VISIBLE);
        error_text1.setText(R.string.ndatafnd);
        error_desc_image.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);

    }

    /**
     * Undoes the hiding done by the fallback in onCategoryUpdated and by the network-error
     * handlers, which hide error_image, so the coded error layout is complete.
     */
    private void restoreErrorViews() {
        error_image.setVisibility(View.VISIBLE);
        error_text.setVisibility(View.VISIBLE);
        error_description.setVisibility(View.VISIBLE);
        error_desc_image.setVisibility(View.VISIBLE);
        retry.setVisibility(View.VISIBLE);
        error_text1.setVisibility(View.GONE);
    }

    /**
     * Shows the saved services. A missing body, a non-200 code and an empty list each show a toast
     * and leave the adapter's current list as it is.
     */
    @Override
    public void onServiceLoaded(Response<Service> serviceResponse) {
        progressBarList.setVisibility(View.GONE);
        if (serviceResponse == null || serviceResponse.body() == null) {
            AppUtils.showToast(AddListingActivity.this, coordinatorLayout, "Failed to fetch service.");
            return;
        }
        if (serviceResponse.body().responseCode != 200) {
            AppUtils.showToast(AddListingActivity.this, coordinatorLayout,serviceResponse.body().message);
            return;
        }
        if (serviceResponse.body().getDataLst() == null || serviceResponse.body().getDataLst().length == 0) {
            AppUtils.showToast(AddListingActivity.this, coordinatorLayout,"No Saved Service Found");
            return;
        }
        // Wrapped in a new ArrayList because the list from Arrays.asList is fixed-size, while
        // onSuccessResponse removes items from the service list.
        serviceListAdapter.setServiceList(new ArrayList<>(Arrays.asList(serviceResponse.body().getDataLst())));
        serviceListAdapter.notifyDataSetChanged();
    }

    /**
     * Only an unknown host replaces the content with the no-internet screen. Timeouts and
     * connection failures only show a toast, and any other error just hides the spinner.
     */
    @Override
    public void onServiceError(Throwable error) {
        progressBarList.setVisibility(View.GONE);
        if (error instanceof UnknownHostException) {
            scrollView.setVisibility(View.GONE);
            error_screen.setVisibility(View.VISIBLE);
            error_image.setVisibility(View.GONE);
            error_text.setText(R.string.noIntConnection);
            error_description.setText(R.string.noInternetConnection);
            error_desc_image.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(AddListingActivity.this, coordinatorLayout,"No Internet Connection");
        } else if (error instanceof SocketTimeoutException) {
            AppUtils.showToast(AddListingActivity.this, coordinatorLayout,"Server is not responding. Please try again");
        } else if (error instanceof ConnectException) {
            AppUtils.showToast(AddListingActivity.this, coordinatorLayout,"Failed to connect server ");
        }
    }

    /**
     * Handles the delete reply. It dismisses the progress dialog opened in deleteService, then
     * removes dataLst from the saved list on 200.
     */
    @Override
    public void onSuccessResponse(Response<Success> response) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (response != null && response.body() != null) {
            if (response.body().responseCode == 200) {
                AppUtils.showToast(AddListingActivity.this, coordinatorLayout, response.body().messgae);
                // indexOf compares with DataLst.equals, so if the item is not found (-1) nothing
                // is removed, though the success toast has already been shown.
                int index = serviceListAdapter.getServiceList().indexOf(dataLst);
                if (index >= 0) {
                    serviceListAdapter.getServiceList().remove(index);
                    serviceListAdapter.notifyItemRemoved(index);
                }
                serviceListAdapter.notifyDataSetChanged();
                // When the last saved service is gone, the empty-list message is shown.
                if (serviceListAdapter.getServiceList().size() == 0) {
                    emptyList.setVisibility(View.VISIBLE);
                }
            } else {
                AppUtils.showToast(AddListingActivity.this, coordinatorLayout, response.body().messgae);
            }
        } else {
            AppUtils.showToast(AddListingActivity.this, coordinatorLayout, "Failed to remove service.");
        }
    }

    /**
     * Treats any submit error as a lost connection and replaces the content with the no-internet
     * screen.
     */
    @Override
    public void onSubmitError(Throwable error) {
        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        error_screen.setVisibility(View.VISIBLE);
        error_image.setVisibility(View.GONE);
        error_text.setText(R.string.noIntConnection);
        error_description.setText(R.string.noInternetConnection);
        error_desc_image.setImageResource(R.drawable.no_internet_connection);
    }

    /**
     * Asks for confirmation before deleting. The id is copied to a local variable when the dialog
     * opens, so the dialog's "Yes" deletes this item, while dataLst holds it for the reply.
     */
    @Override
    public void deleteService(DataLst data) {
        dataLst = data;
        String id = dataLst.getId();
        AlertDialog.Builder builder = new AlertDialog.Builder(AddListingActivity.this, R.style.CustomDialogTheme);
        builder.setTitle("Delete");
        builder.setMessage("Are you sure want to delete?");
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This dialog is dismissed in onSuccessResponse once the delete response arrives.
                progressDialog = ProgressDialog.show(AddListingActivity.this, "", "Loading...");
                // Uses the logged-in user's token and id together with the id of the service being
                // removed.
                categoryPresenter.submitCategory(User.getUser().token, User.getUser().id, id);
            }
        };
        builder.setPositiveButton("Yes", onClickListener);
        builder.setNegativeButton("No", null);
        CommonUtils.showCancelableDialog(builder,false);
    }

    /**
     * Always closes the delete progress dialog first. An unknown host then hides the spinner and
     * the content and shows the no-internet screen, and timeouts and connection failures only show
     * a toast.
     */
    @Override
    public void onDeleteError(Throwable error) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (error instanceof UnknownHostException) {
            progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            error_screen.setVisibility(View.VISIBLE);
            error_image.setVisibility(View.GONE);
            error_text.setText(R.string.noIntConnection);
            error_description.setText(R.string.noInternetConnection);
            error_desc_image.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(AddListingActivity.this, coordinatorLayout,"No Internet Connection");
        } else if (error instanceof SocketTimeoutException) {
            AppUtils.showToast(AddListingActivity.this, coordinatorLayout,"Server is not responding. Please try again");
        } else if (error instanceof ConnectException) {
            AppUtils.showToast(AddListingActivity.this, coordinatorLayout,"Failed to connect server ");
        }
    }

    /**
     * Sends the whole listing to AddServiceActivity as Gson JSON.
     */
    @Override
    public void editService(DataLst dataLst) {
        Intent intent = new Intent(this, AddServiceActivity.class);
        intent.putExtra("", new Gson().toJson(dataLst, DataLst.class));
        startActivity(intent);
    }

    /**
     * Opens Instant_Bid_Activity in edit mode with the child tree as JSON. The catName argument is
     * sent under "lstId" and ctgryNm under "catName".
     */
    @Override
    public void startEvteRia(List<LastLevelCatModal.childTree> tree, String catName, String catId, String ctgryNm) {
        // A TypeToken keeps the generic element type, which Gson needs in order to serialize the
        // list of childTree items.
        Type type = new TypeToken<List<LastLevelCatModal.childTree>>() {
        }.getType();
        Intent intent = new Intent(AddListingActivity.this, Instant_Bid_Activity.class);
        intent.putExtra("isEdit", true);
        intent.putExtra("childTree", new Gson().toJson(tree, type));
        intent.putExtra("catId",catId);
        intent.putExtra("lstId",catName);
        intent.putExtra("catName",ctgryNm);
        startActivity(intent);

    }

    /**
     * Recursively sets a listener that hides the keyboard on touch on every view except EditText
     * and ScrollView. Children of a ScrollView still get it, because the ScrollView is a ViewGroup
     * and is still recursed into.
     */
    public static void setHideKeyboardOnTouch(Context context, View view) {
        try {
            if (!(view instanceof EditText) && !(view instanceof ScrollView)) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Returning false leaves the touch to the view's normal handling.
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); //hide keyboard
                        return false;
                    }
                });
            }
            // Each child is handled in its own call with its own try, so an exception in one
            // subtree does not stop the loop over its siblings.
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View innerView = ((ViewGroup) view).getChildAt(i);
                    setHideKeyboardOnTouch(context, innerView);
                }
            }
        } catch (Exception ignored) {
            // Errors are only printed, so one failing view leaves the rest of the screen's setup
            // to go on.
            ignored.printStackTrace();
        }
    }

}
