/*
 * Shows a three-column grid of service categories and a type-ahead search box, both filled through
 * CategoryPresenter, whose replies come back through the CategoryView callbacks implemented here.
 * onCreate starts the grid fetch with the logged-in user's token and id, or with a guest Launch
 * token and an empty id, and with neither it only shows a toast. Typing is debounced through
 * searchHandler before loadCategories is called, and that reply lands in onCategoryLoaded to fill
 * the dropdown. Tapping a category in the grid or the dropdown either shows a blocking dialog or
 * empties the cart, stores the chosen parent category on BmApplication and opens
 * BuyBidContentActivity.
 */
package com.app.nebby_user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.category.BuyBidContentActivity;
import com.app.nebby_user.drawer.partner_register.service.AddListingCategoryAdapter;
import com.app.nebby_user.drawer.partner_register.service.CategoryPresenter;
import com.app.nebby_user.drawer.partner_register.service.CategorySearchAdapter;
import com.app.nebby_user.drawer.partner_register.service.CategoryView;
import com.app.nebby_user.modal.Category;
import com.app.nebby_user.modal.DataLst;
import com.app.nebby_user.modal.Launch;
import com.app.nebby_user.modal.Service;
import com.app.nebby_user.modal.Success;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.modal.categoryFlds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oceana.bm.R;

import app.cart.AppUtils;
import app.cart.CartDatabaseHelper;
import app.cart.CustomTypefaceSpan;

import app.support.util.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Response;

public class FindSrvcCtgryActivity extends AppCompatActivity
        implements AddListingCategoryAdapter.ctgyClick, CategoryView {

    @BindView(R.id.recycler_view_list)
    public RecyclerView rcylSavedList;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.progress_bar)
    public GifImageView progressBar;
    public SharedPreferences prefs;
    /**
     * Created in onCreate with this activity as its CategoryView; the grid fetch, the retry button
     * and the debounced search all go through it.
     */
    public CategoryPresenter presenter;
    public AddListingCategoryAdapter categoryAdapter;
    /**
     * Looked up by id in onCreate rather than bound; onCategoryUpdated, onSubmitError and the
     * retry button switch visibility between the content layout and the error layout.
     */
    public RelativeLayout contentLayout, errorLayout;
    public TextView errorText, errorDescription, retryButton, errorTitle;
    public ImageView errorDescImage, errorImage;
    @BindView(com.razorpay.R.id.search_badge)
    public AutoCompleteTextView srvcSearch;
    /**
     * Holds the names shown in the dropdown and, in the same order, the DataLst items that the
     * item click listener looks up by position.
     */
    public CategorySearchAdapter searchAdapter;
    /**
     * Created in onCreate after the text watcher is attached, which works because the watcher
     * reads this field only when the text changes.
     */
    public Handler searchHandler;

    public FindSrvcCtgryActivity() {
        new ArrayList<>();
    }

    @Override
    public void onCategoryUpdated(Response<Category> categoryResponse) {
        progressBar.setVisibility(View.GONE);
        if (categoryResponse != null && categoryResponse.body() != null && categoryResponse.body().getResponseCode() == 200) {

            if (categoryResponse.body().getDataLst() != null) {
                // Arrays.asList wraps the reply's array, so the adapter receives a fixed-size list
                // backed by that array.
                categoryAdapter.setList(Arrays.asList(categoryResponse.body().getDataLst()));
                categoryAdapter.notifyDataSetChanged();


            } else {
                errorLayout.setVisibility(View.VISIBLE);
                errorImage.setVisibility(View.GONE);
                errorText.setVisibility(View.GONE);
                errorDescription.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                errorTitle.setVisibility(View.VISIBLE);
                errorTitle.setText(R.string.ndatafnd);
                errorDescImage.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCategoryError(Throwable e) {
        StringBuilder builder = CommonUtils.startBuilder("");
        builder.append(e.getCause());
        builder.toString();
    }

    @Override
    public void onServiceLoaded(Response<Service> serviceResponse) {

    }

    @Override
    public void onCategoryLoaded(Response<Category> response) {
        if (response != null) {
            if (response.body() == null) return;

            if (response.body().getResponseCode() == 200) {
                if (response.body().getDataLst() != null) {
                    ArrayList<String> list = new ArrayList<>();
                    for (DataLst dataLst : response.body().getDataLst()) {
                        list.add(dataLst.getCtgryNm());
                    }
                    searchAdapter.replaceListData(list);
                    searchAdapter.setItems(new ArrayList<>(Arrays.asList(response.body().getDataLst())));
                    searchAdapter.notifyDataSetChanged();
                }
                return;
            }
        }
        response.body().getMessage();
    }

    @Override
    public void onServiceError(Throwable e) {

    }

    @Override
    public void onSubmitError(Throwable e) {
        progressBar.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorImage.setVisibility(View.GONE);
        errorText.setText(R.string.noIntConnection);
        errorDescription.setText(R.string.noInternetConnection);
        errorDescImage.setImageResource(R.drawable.no_internet_connection);
    }

    @Override
    public void onSuccessResponse(Response<Success> successResponse) {

    }

    @Override
    public void onDeleteError(Throwable e) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findsrvc_ctgry);
        // Fills the @BindView fields through FindSrvcCtgryActivity_ViewBinding, which throws if a
        // required view is missing.
        ButterKnife.bind(this, getWindow().getDecorView());

        contentLayout = (RelativeLayout) findViewById(R.id.fndsrvclyt);
        errorLayout = (RelativeLayout) findViewById(R.id.lyt);
        errorDescImage = (ImageView) findViewById(R.id.error_desc_img);
        errorText = (TextView) findViewById(R.id.error_text);
        errorTitle = (TextView) findViewById(R.id.error_text1);
        errorDescription = (TextView) findViewById(R.id.error_description);
        errorImage = (ImageView) findViewById(R.id.error_image);
        retryButton = (TextView) findViewById(R.id.btnretry);
        // Hides the soft keyboard when any non-editing view under the root layout is touched.
        setHideKeyboardOnTouch(this, findViewById(R.id.coordinatorlayout));

        ((BmApplication) getApplicationContext()).categoryOptions.clear();

        prefs = getApplicationContext()
                .getSharedPreferences("mypref", Context.MODE_PRIVATE);
        prefs.edit();
        prefs.getString("CurrentCity", null);


        presenter = new CategoryPresenter(this);

        // The progress bar stays visible until onCategoryUpdated or onSubmitError hides it.
        progressBar.setVisibility(View.VISIBLE);
        // A logged-in User takes priority; a guest falls back to the saved Launch token with an
        // empty user id; with neither, no request is made.
        if (User.getUser() == null) {
            if (Launch.loadLaunch() == null) {
                Toast.makeText(this, "Login or Sign up to proceed", Toast.LENGTH_SHORT).show();
            } else {
                presenter.fetchCategory(Launch.loadLaunch().getToken(), "",
                        true, "Services", "", 1, 50, BmApplication.getInstance().getCity());
            }
        } else {
            presenter.fetchCategory(User.getUser().token, User.getUser().id,
                    true, "Services", "", 1, 50, BmApplication.getInstance().getCity());

        }

        // Retry repeats the same token choice and fetch, first restoring the content layout so the
        // reply is visible; with no token it only shows a toast.
        retryButton.setOnClickListener(v -> {
            progressBar.setVisibility(View.VISIBLE);
            if (User.getUser() == null) {
                if (Launch.loadLaunch() == null) {
                    AppUtils.showToast(FindSrvcCtgryActivity.this, null, "Login or Sign up to proceed");
                } else {
                    contentLayout.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);

                    presenter.fetchCategory(Launch.loadLaunch().getToken(), "",
                            true, "Services", "", 1, 50, BmApplication.getInstance().getCity());
                }
            } else {
                contentLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);

                presenter.fetchCategory(User.getUser().token, User.getUser().id,
                        true, "Services", "", 1, 50, BmApplication.getInstance().getCity());

            }


        });

        // The hint is wrapped in a span that applies the asset font over its whole length, so the
        // hint text gets that font independently of the field's own typeface.
        Typeface robotoTypeface = Typeface.createFromAsset(getAssets(), "fonts/Proxima-Nova-Alt-Light.otf");
        CustomTypefaceSpan customTypefaceFontSpan = new CustomTypefaceSpan(robotoTypeface);
        String searchPlaceholder = getResources().getString(R.string.hint_search_srvc);
        SpannableString ss = new SpannableString(searchPlaceholder);
        ss.setSpan(customTypefaceFontSpan, 0,
                ss.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        srvcSearch.setHint(ss);
        searchAdapter = new CategorySearchAdapter(this, android.R.layout.simple_dropdown_item_1line);
        // The dropdown opens only from two typed characters on, while the debounced search below
        // sends a request for any non-empty text.
        srvcSearch.setThreshold(2);
        srvcSearch.setAdapter(searchAdapter);
        srvcSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int posiion, long l) {
                // Looks up the tapped row by position in the adapter's item list; any exception is
                // printed and the tap is ignored.
                try {
                    DataLst item = searchAdapter.getItems().get(posiion);
                    // Blocked categories only get the dialog. Otherwise the cart table is emptied
                    // before the new parent category is stored; unlike the grid path, no
                    // categoryFlds extra is sent.
                    if(item.getBlckOrdr()){
                        showCovidDialog(item.getCtgryNm());
                    }else {
                        BmApplication.getInstance().logTotalCategory();
                        BmApplication.getInstance().logCategory(item.getCtgryNm());
                        ((BmApplication) getApplicationContext()).clearParentPrefs();
                        CartDatabaseHelper cartHelper = new CartDatabaseHelper(FindSrvcCtgryActivity.this);
                        cartHelper.getWritableDatabase().delete("cart", null, null);
                        cartHelper.close();
                        BmApplication.getInstance().setCategoryParentId(item.getId());
                        BmApplication.getInstance().setCategoryParentName(item.getCtgryNm());
                        Intent intent = new Intent(FindSrvcCtgryActivity.this, BuyBidContentActivity.class);
                        intent.putExtra("dataLst", item.getId());
                        intent.putExtra("ctgryName", item.getCtgryNm());
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        srvcSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Each change drops the pending message and schedules a new one 300 ms later, so
                // typing p, pl, plu with less than 300 ms between keys sends a single search, for
                // plu.
                searchHandler.removeMessages(100);
                searchHandler.sendEmptyMessageDelayed(100, 300);

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        // Built without a Looper argument, so it uses the looper of the thread running onCreate,
        // the main thread, and may touch views.
        searchHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what != 100)
                    return false;

                // Cleared text sends no request, and the last suggestions stay in the adapter. The
                // suggestions come back through onCategoryLoaded (loadCategories), not the grid.
                if (TextUtils.isEmpty(srvcSearch.getText()))
                    return false;

                // Same token choice as the grid fetch, but passing the typed text and 20 where the
                // grid passes an empty string and 50; with no token the search is skipped
                // silently.
                if (User.getUser() == null) {
                    if (Launch.loadLaunch() == null)
                        return false;
                    else presenter.loadCategories(Launch.loadLaunch().getToken(), "",
                            true, "Services", srvcSearch.getText().toString(), 1, 20,
                            BmApplication.getInstance().getCity());
                } else {
                    presenter.loadCategories(User.getUser().token,
                            User.getUser().id,
                            true, "Services", srvcSearch.getText().toString(), 1, 20,
                            BmApplication.getInstance().getCity());
                }
                return false;
            }

        });

        // Three category cells per row.
        rcylSavedList.setLayoutManager(new GridLayoutManager(this, 3));
        categoryAdapter = new AddListingCategoryAdapter(this, this);
        rcylSavedList.setAdapter(categoryAdapter);
        toolbar.findViewById(R.id.imgBack).setOnClickListener(v -> finish());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCategoryClick(DataLst dataLst) {
        if (dataLst == null)
            return;

       if(dataLst.getBlckOrdr()){
           showCovidDialog(dataLst.getCtgryNm());
       }else {
           ((BmApplication) getApplicationContext()).clearParentPrefs();
           BmApplication.getInstance().logTotalCategory();
           BmApplication.getInstance().logCategory(dataLst.getCtgryNm());
           CartDatabaseHelper cartHelper = new CartDatabaseHelper(FindSrvcCtgryActivity.this);
           cartHelper.getWritableDatabase().delete("cart", null, null);
           cartHelper.close();
           BmApplication.getInstance().setCategoryParentId(dataLst.getId());
           BmApplication.getInstance().setCategoryParentName(dataLst.getCtgryNm());
           // The anonymous TypeToken subclass keeps the element type List<categoryFlds>, which
           // erasure would otherwise drop, so Gson serializes each entry with its real type.
           Type listType = new TypeToken<List<categoryFlds>>() {
           }.getType();
           Intent intent = new Intent(FindSrvcCtgryActivity.this, BuyBidContentActivity.class);
           intent.putExtra("dataLst", dataLst.getId());
           intent.putExtra("ctgryName", dataLst.getCtgryNm());
           intent.putExtra("categoryFlds", new Gson().toJson(dataLst.getCategoryFlds(), listType));
           startActivity(intent);
       }

    }

    /**
     * Walks the view tree depth-first and gives every view except EditText and ScrollView
     * instances, including subclasses such as the AutoCompleteTextView, a listener that hides the
     * soft keyboard. The listener returns false so the touch still reaches the view's own
     * handling. A ScrollView gets no listener, yet its children are still visited because it is a
     * ViewGroup. Only views present at call time are covered, and any earlier touch listener on a
     * view is replaced.
     */
    public static void setHideKeyboardOnTouch(final Context context, View view) {
        try {
            if (!(view instanceof EditText) && !(view instanceof ScrollView)) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a no-title dialog from dialog_block_order naming the blocked category in its title and
     * message; the preview button and close icon both dismiss it, and a touch outside cancels it.
     */
    public final void showCovidDialog(String categoryTitle){
        {
            Dialog dialog = new Dialog(this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Makes the window background transparent, so only the layout's own drawing shows.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.dialog_block_order);
            TextView title = (TextView) dialog.findViewById(com.razorpay.R.id.title);
            TextView title1 = (TextView) dialog.findViewById(R.id.title1);
            title.setText(categoryTitle);
            String msg = "We are unable to complete " + categoryTitle + " due to covid-19. we will start " + categoryTitle + " service soon";
            title1.setText(msg);
            Button btnPreview = (Button) dialog.findViewById(R.id.btnPreview);
            ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivClose);

            btnPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        }
    }
}
