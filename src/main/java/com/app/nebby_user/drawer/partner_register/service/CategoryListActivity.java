/*
 * Lets a user pick subcategories under one parent service category and passes the parent and the
 * picked ones on. onCreate reads the parent id, name and mode from the launching intent and asks
 * CategoryListPresenter for the child categories. The presenter then calls back showCategories or
 * showError on this screen. CategoryListAdapter keeps each row's checked state on its DataLst
 * item, and the submit button gathers the checked items into catId and catNm. In edit mode both
 * lists go back to the caller as an activity result; otherwise AddServiceActivity is started, and
 * a "finish" broadcast closes the screen at any time.
 */
package com.app.nebby_user.drawer.partner_register.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.modal.Category;
import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.User;
import com.google.gson.Gson;
import com.oceana.bm.R;

import app.cart.AppUtils;
import app.support.util.CommonUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Response;

public class CategoryListActivity extends AppCompatActivity implements CategoryListView,
        View.OnClickListener, CategoryListAdapter.ctgryInterface {

    public String parentCategory;
    private SharedPreferences pref;
    /**
     * Name of the private SharedPreferences file that onCreate opens into pref.
     */
    public static final String mypreference = "mypref";
    /**
     * onCreate puts the parent category id first, then submit appends checked children; catNm is
     * kept parallel to it, index for index.
     */
    public ArrayList<String> catId = new ArrayList<>();
    public ArrayList<String> catNm = new ArrayList<>();
    public CategoryListPresenter categoryListPresenter;

    /**
     * CATEGORY_ID and CATEGORY_NAME are read from the launching intent and PARENT_* are written to
     * the outgoing one; the outgoing id and name lists use the literal keys categoryId and
     * categoryName, the same strings as CATEGORY_ID and CATEGORY_NAME.
     */
    public static final String CATEGORY_ID = "categoryId";
    public static final String PARENT_CAT_ID = "parentCtgryId";
    public static final String PARENT_CAT_NAME = "parentCtgryNm";
    public static final String CATEGORY_NAME = "categoryName";
    public static final String PARENT_CATEGORY = "parentCategory";
    /**
     * Parent id and name come from the intent; srvcMode decides in showCategories whether an empty
     * child list forwards straight on.
     */
    public String ctgryName, ctgryId, srvcMode;
    /**
     * True when the screen is opened with updateCategory set; results then go back through
     * setResult instead of starting AddServiceActivity.
     */
    public boolean isEdit = false;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    @BindView(R.id.recycler_view)
    public RecyclerView parentRcylist;
    @BindView(R.id.imgBack)
    public ImageView imgBack;
    @BindView(R.id.childProgressBar)
    public ProgressBar childProgressbar;
    @BindView(R.id.lbladdsrvc)
    public TextView categoryTitle;
    @BindView(R.id.chkAll2ndLvl)
    public CheckBox chk2ndLvl;
    @BindView(R.id.parentLayout)
    public LinearLayout parentLayout;
    public LinearLayout scrollView;
    public TextView error_description, error_text, error_text1, retry;
    public LinearLayout btnlyt;
    public ImageView error_image, error_desc_image;
    public RelativeLayout error_screen;
    public CategoryListAdapter adapter;
    private String city;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ctgry_second);
        // The error-screen views are looked up by id here; the ButterKnife binding covers only the
        // annotated fields.
        scrollView = findViewById(R.id.lyt404);
        error_screen = findViewById(R.id.lyt);
        error_desc_image = findViewById(R.id.error_desc_img);
        error_text = findViewById(R.id.error_text);
        error_text1 = findViewById(R.id.error_text1);
        error_description = findViewById(R.id.error_description);
        error_image = findViewById(R.id.error_image);
        retry = findViewById(R.id.btnretry);
        btnlyt = findViewById(R.id.btnlyt);
        // Must run after setContentView so the annotated views exist in the layout it searches.
        ButterKnife.bind(this);
        pref = getApplicationContext().getSharedPreferences(mypreference, Context.MODE_PRIVATE);

        // The city is read once here and reused for every load, including retries through getCity.
        city = BmApplication.getInstance().getCity();
        // Registered before the early return below, so the unregister in onDestroy always has a
        // matching registration.
        registerReceiver(receiver, new IntentFilter("finish"));
        // Without extras the screen stays empty: no load is started, no adapter is created and no
        // button handlers are set.
        if (getIntent().getExtras() == null) return;
        isEdit = getIntent().getExtras().getBoolean("updateCategory");
        ctgryId = getIntent().getExtras().getString(CATEGORY_ID);
        ctgryName = getIntent().getExtras().getString(CATEGORY_NAME);
        srvcMode = getIntent().getExtras().getString("serviceMode");
        // Select-all sets or clears the flag on every loaded item and then redraws; adapter is
        // assigned later in this method, before the user can tap anything.
        chk2ndLvl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked
            ) {
                if(isChecked) adapter.selectAll();
                else adapter.deselectAll();
                adapter.notifyDataSetChanged();
            }
        });
        //default service category is added and not removable
        catId.add(ctgryId);
        catNm.add(ctgryName);
        if (isEdit) {
            Gson gson = new Gson();
            // In edit mode the earlier choice arrives as a JSON string under dataLst and Gson
            // parses it into selected.
            DataLst data = gson.fromJson(getIntent().getExtras().getString("dataLst"), DataLst.class);
            selected.add(data);
            categoryTitle.setText("Edit Service Category");
        } else categoryTitle.setText("Service Category");
        imgBack.setOnClickListener(this);

        // The request goes out before the adapter exists; Retrofit delivers the reply on the main
        // thread after onCreate has returned, so adapter is set by then.
        categoryListPresenter = new CategoryListPresenter(this);
        layoutLoading.setVisibility(View.VISIBLE);
        // A logged-out user sends a null token; the category type is fixed to Services and the
        // city is the last argument.
        categoryListPresenter.loadCategories(User.getUser() == null ? null : User.getUser().token, "Services", this.ctgryId, city);

        adapter = new CategoryListAdapter(this, this);
        parentRcylist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        parentRcylist.setAdapter(adapter);

        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry puts the screen back into its loading state and repeats the same request
                // with the cached city.
                error_screen.setVisibility(View.GONE);
                layoutLoading.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                categoryListPresenter.loadCategories(User.getUser() == null ? null : User.getUser().token, "Services", ctgryId, getCity());

            }
        });

        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting needs a logged-in user; otherwise only a toast is shown and the
                // screen stays open.
                if (User.getUser() == null) {
                    AppUtils.showToast(CategoryListActivity.this, parentLayout, "Login/Sign up to proceed");
                } else {
                    /**
                     * add selected SubCategory Id and names in arrayList
                     */
                    for (int i = 0; i < adapter.getCategoryList().size(); i++) {
                        // Checked items are appended after the parent in list order. For example,
                        // parent P with children A checked, B unchecked and C checked gives catId
                        // [P, A, C], with the matching names in catNm.
                        if (adapter.getCategoryList().get(i).getChecked()) {
                            catId.add(adapter.getCategoryList().get(i).getId());
                            catNm.add(adapter.getCategoryList().get(i).getCtgryNm());
                        }
                    }
                    // Edit mode hands the lists back to the caller as RESULT_OK; otherwise the
                    // flow moves on to AddServiceActivity with the same extras.
                    if (isEdit) {
                        Intent intent = new Intent();
                        intent.putExtra(PARENT_CATEGORY, parentCategory);
                        intent.putExtra(PARENT_CAT_ID, ctgryId);
                        intent.putExtra(PARENT_CAT_NAME, ctgryName);
                        intent.putStringArrayListExtra("categoryId", catId);
                        intent.putStringArrayListExtra("categoryName", catNm);
                        setResult(Activity.RESULT_OK, intent);
                    } else {
                        Intent intent = new Intent(CategoryListActivity.this, AddServiceActivity.class);
                        intent.putExtra(PARENT_CATEGORY, parentCategory);
                        intent.putExtra(PARENT_CAT_ID, ctgryId);
                        intent.putExtra(PARENT_CAT_NAME, ctgryName);
                        intent.putStringArrayListExtra("categoryId", catId);
                        intent.putStringArrayListExtra("categoryName", catNm);
                        startActivity(intent);
                    }
                    // Closes this screen in both branches, so pressing back from
                    // AddServiceActivity does not return here.
                    finish();

                }
            }
        });
    }




    /**
     * A null response or body shows a no-data message. A 200 fills the list, or forwards directly
     * when there are no children. 404 and 500 show their error screens, and any other code only
     * hides the loader.
     */
    @Override
    public void showCategories(Response<Category> response) {
        layoutLoading.setVisibility(View.GONE);
        if (response == null || response.body() == null) {
            error_screen.setVisibility(View.VISIBLE);
            error_image.setVisibility(View.GONE);
            error_text.setVisibility(View.GONE);
            error_description.setVisibility(View.GONE);
            retry.setVisibility(View.GONE);
            error_text1.setVisibility(View.VISIBLE);
            error_text1.setText(R.string.ndatafnd);
            error_desc_image.setVisibility(View.GONE);
            layoutLoading.setVisibility(View.GONE);
        } else if (response.body().getResponseCode() == 200) {
            scrollView.setVisibility(View.VISIBLE);
            btnlyt.setVisibility(View.VISIBLE);
            error_screen.setVisibility(View.GONE);
            if (response.body().getDataLst() != null) {
                adapter.getCategoryList().clear();
                // Arrays.asList wraps the response array without copying, so the checkbox
                // listeners set flags on the same DataLst objects that submit later reads.
                adapter.setCategoryList(Arrays.asList(response.body().getDataLst()));
                adapter.notifyDataSetChanged();
            } else {
                // A 200 without a child list leaves nothing to pick; when srvcMode is addService,
                // a logged-in user is sent on with only the parent in catId and catNm.
                if (User.getUser() == null) {
                    AppUtils.showToast(this, parentLayout, "Login/Sign up to proceed");
                } else {
                    if (srvcMode.equalsIgnoreCase("addService")) {
                        if (isEdit) {
                            Intent intent = new Intent();
                            intent.putExtra(PARENT_CATEGORY, parentCategory);
                            intent.putExtra(PARENT_CAT_ID, ctgryId);
                            intent.putExtra(PARENT_CAT_NAME, ctgryName);
                            intent.putStringArrayListExtra("categoryId", catId);
                            intent.putStringArrayListExtra("categoryName", catNm);
                            setResult(Activity.RESULT_OK, intent);
                        } else {
                            Intent intent = new Intent(this, AddServiceActivity.class);
                            intent.putExtra(PARENT_CATEGORY, parentCategory);
                            intent.putExtra(PARENT_CAT_ID, ctgryId);
                            intent.putExtra(PARENT_CAT_NAME, ctgryName);
                            intent.putStringArrayListExtra("categoryId", catId);
                            intent.putStringArrayListExtra("categoryName", catNm);
                            startActivity(intent);
                        }
                        finish();
                    }
                    // The screen closes whenever a logged-in user gets a 200 without a child list,
                    // whatever srvcMode is.
                    finish();
                }
            }
            // Returns early so the list and the button layout stay visible after a successful
            // load.
            return;
        } else if (response.body().getResponseCode() == 404) {
            error_screen.setVisibility(View.VISIBLE);
            error_image.setImageResource(R.drawable.ic_404_icon);
            error_text.setText(R.string.PagenotFoundtxt);
            error_description.setText(R.string.pagentfound_desc);
            error_desc_image.setImageResource(R.drawable.page_not_found);
        } else if (response.body().getResponseCode() == 500) {
            error_screen.setVisibility(View.VISIBLE);
            error_image.setImageResource(R.drawable.ic_500_icon);
            error_text.setText(R.string.Intservererrortxt);
            error_description.setText(R.string.internal_server_desc);
            error_desc_image.setImageResource(R.drawable.ic_server_error);

        } else {
            // Unknown response codes return here, so the list is not hidden and no error screen
            // appears.
            return;
        }
        // Reached only from the 404 and 500 branches; the error screen replaces the list and the
        // submit buttons.
        scrollView.setVisibility(View.GONE);
        btnlyt.setVisibility(View.GONE);
    }

    /**
     * Closes this screen when the "finish" action is broadcast; it is registered in onCreate and
     * unregistered in onDestroy.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * System back and the back arrow both go through this dialog; only Yes finishes, and No just
     * dismisses it.
     */
    public void showBackConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        builder.setTitle("Service");
        builder.setMessage("Are you sure want to go back");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        builder.setNegativeButton("No", null);
        CommonUtils.showCancelableDialog(builder, false);
    }
    public String getCity() {
        return city;
    }

    /**
     * Only UnknownHostException switches to the no-internet screen. A timeout or a failed
     * connection shows a toast and leaves the current views, and any other failure only hides the
     * loader.
     */
    @Override
    public void showError(Throwable throwable) {
        layoutLoading.setVisibility(View.GONE);
        if (throwable instanceof UnknownHostException) {
            scrollView.setVisibility(View.GONE);
            btnlyt.setVisibility(View.GONE);
            error_screen.setVisibility(View.VISIBLE);
            error_image.setVisibility(View.GONE);
            error_text.setText(R.string.noIntConnection);
            error_description.setText(R.string.noInternetConnection);
            error_desc_image.setImageResource(R.drawable.no_internet_connection);
            AppUtils.showToast(this, parentLayout, "No Internet Connection");
        } else if (throwable instanceof SocketTimeoutException) {
            AppUtils.showToast(this, parentLayout, "Server is not responding. Please try again");
        } else if (throwable instanceof ConnectException) {
            AppUtils.showToast(this, parentLayout, "Failed to connect server ");
        }
    }

    /**
     * System back asks for confirmation instead of closing at once.
     */
    @Override
    public void onBackPressed() {
        showBackConfirmDialog();
    }

    /**
     * In the shown code only the back arrow registers this listener, so other views are ignored.
     */
    @Override
    public void onClick(View view) {
        if (view == imgBack) {
            showBackConfirmDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(receiver);
    }

    /**
     * Holds the DataLst parsed from the dataLst extra in edit mode.
     */
    public List<DataLst> selected = new ArrayList<>();
}
