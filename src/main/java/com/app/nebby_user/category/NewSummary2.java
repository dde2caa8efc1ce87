/*
 * Shows the cart's order summary and lets the user change it before going on to the buy or bid
 * flow. On start it asks SummaryPresenter for the summary, using the logged-in user's token and
 * the cart id held by BmApplication. The presenter reports back through the SummaryView methods,
 * and the adapters and popups report back through the listener methods. Each successful add or
 * remove sends an "amountReceive" local broadcast with the new totals, logs analytics and reloads
 * the summary, so the list always comes from the server. The buyNow extra, the loader overlay and
 * the last paymentAmount and minCart values are shared by all of these paths.
 */
package com.app.nebby_user.category;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.category.bidnow.TechnicianActivity;
import com.app.nebby_user.category.buynow.BuyNowDetailsActivity;
import com.app.nebby_user.category.modal.addCategory1;
import com.app.nebby_user.category.modal.addPackage;
import com.app.nebby_user.category.modal.categoryFlds;
import com.app.nebby_user.category.modal.categoryResponseModal;
import com.app.nebby_user.category.modal.catgryFlds;
import com.app.nebby_user.category.modal.removeCategory;
import com.app.nebby_user.category.pkg.EditPackageFragment;
import com.app.nebby_user.category.pkg.PackageRemoveBottomSheet;
import com.app.nebby_user.category.pkg.RemovePkgModalRequest;
import com.app.nebby_user.category.pkg.RemovePkgModalResponse;
import com.app.nebby_user.category.pkg.ViewSelectedPackageBottomSheet;
import com.app.nebby_user.category.pkg.pkgOptnLst;
import com.app.nebby_user.category.popup.PopUpFragment;
import com.app.nebby_user.category.popup.PopupBottomSheet;
import com.app.nebby_user.category.popup.responseModal.PopUpResponse;
import com.app.nebby_user.modal.Launch;
import com.app.nebby_user.modal.OrderSummary;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.modal.removeCategoryModal;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oceana.bm.R;

import app.cart.AppUtils;
import app.cart.Cart1DatabaseHelper;
import app.cart.Cart1Dao;
import app.ui.adapter.OrderSummaryAdapter;
import app.ui.adapter.OrderSummaryLineAdapter;
import app.ui.adapter.PackageItemAdapter;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import retrofit2.Response;

/**
 * Implements the adapter, popup and bottom-sheet listener interfaces, so each of those components
 * calls back into this activity with `this` as its listener, and implements SummaryView so the
 * presenter can deliver results and failures here.
 */
public class NewSummary2 extends AppCompatActivity implements OrderSummaryLineAdapter.SummaryActionListener, SummaryView, PopupBottomSheet.PopupBottomSheetCallBack, PopUpFragment.PopUpFragmentCallback, PackageItemAdapter.PackageActionListener, PackageRemoveBottomSheet.PackageBottomSheetCallBack {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    /**
     * These views make up the shared error screen that summaryResponse, summaryError and
     * addCategoryError show or hide.
     */
    public TextView retry;
    public RelativeLayout error_screen;
    public ImageView error_desc_image;
    public TextView error_text;
    public TextView error_text1;
    public TextView error_description;
    public ImageView error_image;
    /**
     * Rebuilt from scratch on every successful summary response rather than updated in place.
     */
    public OrderSummaryAdapter summaryAdapter;
    public SummaryPresenter summaryPresenter;
    @BindView(R.id.lytPrice)
    public LinearLayout lytPrice;
    @BindView(R.id.bidPrice)
    public TextView bidPrice;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;
    /**
     * paymentAmount and minCart hold the latest summary's amount and minimum cart value. In the
     * buy flow the submit button compares them; for example, amount 450.0 with minCart 500.0 shows
     * "Minimum cart value is 500.0" and does not navigate.
     */
    public double paymentAmount;
    public double minCart;
    public TextView headerTitle;
    /**
     * Read from the "buyNow" intent extra; the string "true" (case-insensitive in most checks)
     * selects the buy flow, and any other value selects the bid flow.
     */
    public String buyNow;
    public ImageView imgBack;
    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. Only RESULT_OK from the package editor triggers a reload; a cancelled
     * or other result leaves the list as it is.
     */
    public ActivityResultLauncher<Intent> packageIntentLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult o) {
                    if (o.getResultCode() == Activity.RESULT_OK) {
                        layoutLoading.setVisibility(View.VISIBLE);
                        summaryPresenter.getSummary(User.getUser().token, BmApplication.getInstance().getCartId());
                    }
                }
            });

    @Override
    public void summaryMinusQtyClick(String categoryFldValuId, String summaryId) {
        // Removes one summary line by its summaryId; categoryFldValuId is not part of the request.
        removeCategoryModal removeCategoryModal = null;
        // A guest without a User falls back to the launch token and sends an empty user id in the
        // request.
        if (User.getUser() == null) {
            if (Launch.loadLaunch() != null) {
                String token = Launch.loadLaunch().getToken();
                removeCategoryModal = new removeCategoryModal(BmApplication.getInstance().getCartId(), summaryId, "");
                layoutLoading.setVisibility(View.VISIBLE);
                summaryPresenter.removeSummaryCategory(token, removeCategoryModal);
            } else {
                // With neither a user nor a launch token no request is made, and the loader stays
                // hidden.
                AppUtils.showToast(this, null, "Token not found");
            }
        } else {
            removeCategoryModal = new removeCategoryModal(BmApplication.getInstance().getCartId(), summaryId, User.getUser().id);
            layoutLoading.setVisibility(View.VISIBLE);
            summaryPresenter.removeSummaryCategory(User.getUser().token, removeCategoryModal);
        }

    }

    @Override
    public void summaryaddQtyClick(String categoryFldValuId, String catId, String qty, String from) {
        // Creates the presenter if it does not exist yet, because this listener can be reached
        // when onCreate returned early and never built it.
        if (summaryPresenter == null) {
            summaryPresenter = new SummaryPresenter(this);
        }
        // qty must be a decimal integer string; Integer.parseInt throws NumberFormatException
        // otherwise.
        Integer quantity = Integer.parseInt(qty);

        // Items coming from a package row ("pkg") are added as a package. The catId argument is
        // sent in the catNm field, and the parent category id and name come from BmApplication.
        if (from != null && from.equalsIgnoreCase("pkg")) {
            addPackage addPackage = new addPackage();
            addPackage.userId = User.getUser().id;
            addPackage.buyNow = buyNow;
            addPackage.pkgId = categoryFldValuId;
            addPackage.catNm = catId;
            addPackage.ctgryPrntId = BmApplication.getInstance().getCategoryParentId();
            addPackage.ctgryPrntNm = BmApplication.getInstance().getCategoryParentName();
            layoutLoading.setVisibility(View.VISIBLE);
            summaryPresenter.addPackage(User.getUser().token, addPackage);
        } else {
            // Any other source adds a plain category item, which also carries the city from
            // BmApplication.
            addCategory1 addCategory = new addCategory1(User.getUser().id, buyNow, categoryFldValuId, catId, BmApplication.getInstance().getCategoryParentId(), BmApplication.getInstance().getCategoryParentName(), BmApplication.getInstance().getCity());
            layoutLoading.setVisibility(View.VISIBLE);
            summaryPresenter.addCatgry(User.getUser().token, addCategory);
        }
    }

    @Override
    public void summaryResponse(Response<SummaryResponse> body) {
        // Hides the loader first so it disappears on every outcome, including the fallback screen
        // below.
        layoutLoading.setVisibility(View.GONE);
        if (body.body() != null) {
            if (body.body().getResponseCode() == 200) {
                // The list is shown only for response code 200 with a non-empty childSummary. A
                // null body, any other code or an empty list falls through to the "no data" screen
                // at the end.
                if (body.body().getData() != null && body.body().getData().childSummary != null && !body.body().getData().childSummary.isEmpty()) {
                    recyclerView.setVisibility(View.VISIBLE);
                    if (buyNow.equalsIgnoreCase("true"))
                        lytPrice.setVisibility(View.VISIBLE);
                    btnSubmit.setVisibility(View.VISIBLE);
                    error_screen.setVisibility(View.GONE);
                    headerTitle.setText(body.body().getData().catNm);
                    paymentAmount = body.body().getAmount();
                    minCart = body.body().getMinCart();
                    // A new adapter is created for each response, so scroll position and adapter
                    // state are not kept across reloads.
                    summaryAdapter = new OrderSummaryAdapter(this, this, this,false);
                    summaryAdapter.summaries = body.body().getData().childSummary;
                    // Package rows are shown only in the buy flow.
                    if (buyNow.equalsIgnoreCase("true")) {
                        summaryAdapter.showPackages = true;
                    } else {
                        summaryAdapter.showPackages = false;
                    }
                    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    recyclerView.setAdapter(summaryAdapter);
                    // The price label is the currency string, a space and the raw amount; for
                    // example, an amount of 450.0 gives "<rs> 450.0".
                    bidPrice.setText(getResources().getString(R.string.rs) + " " + body.body().getAmount());
                    // The return skips the "no data" layout below.
                    return;
                } else {
                    if (this.buyNow.equalsIgnoreCase("true")) {
                        this.lytPrice.setVisibility(View.GONE);
                    }
                }
            } else if (this.buyNow.equalsIgnoreCase("true")) {
                this.lytPrice.setVisibility(View.GONE);
            }
        } else if (this.buyNow.equalsIgnoreCase("true")) {
            this.lytPrice.setVisibility(View.GONE);
        }
        // Fallback: hides the list and submit button and shows the error screen with only
        // error_text1 set to the no-data message.
        this.btnSubmit.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.GONE);
        this.error_screen.setVisibility(View.VISIBLE);
        this.error_image.setVisibility(View.GONE);
        this.error_text.setVisibility(View.GONE);
        this.error_description.setVisibility(View.GONE);
        this.retry.setVisibility(View.GONE);
        this.error_text1.setVisibility(View.VISIBLE);
        this.error_text1.setText(R.string.ndatafnd);
        this.error_desc_image.setVisibility(View.GONE);
    }

    @Override
    public void summaryError(Throwable t) {
        // Only UnknownHostException switches the screen to the no-internet layout; timeouts and
        // connection failures only show a toast over the current view.
        layoutLoading.setVisibility(View.GONE);
        String message = "";
        if (t instanceof UnknownHostException) {
            recyclerView.setVisibility(View.GONE);
            error_screen.setVisibility(View.VISIBLE);
            error_image.setVisibility(View.GONE);
            error_text.setText(R.string.noIntConnection);
            error_description.setText(R.string.noInternetConnection);
            error_desc_image.setImageResource(R.drawable.no_internet_connection);
            message = "No Internet Connection";
        } else if (t instanceof SocketTimeoutException) {
            message = "Server is not responding. Please try again";
        } else if (t instanceof ConnectException) {
            message = "Failed to connect server";
        } else {
            // Other failures show the throwable's own message, which may be null.
            message = t.getMessage();
        }
        AppUtils.showToast(this, null, message);
    }

    @Override
    public void addCategoryResponse(Response<categoryResponseModal> body, int qty) {
        layoutLoading.setVisibility(View.GONE);
        if (body.body() != null) {
            if (body.body().getResponseCode() == 200) {
                // Receivers elsewhere in the app use the "amountReceive" broadcast to update their
                // cart total and quantity.
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("amountReceive")
                        .putExtra("totalPrice", body.body().getAmount())
                        .putExtra("totalQty", body.body().getQnt()));
                // Analytics events are tagged "buy" or "bid" according to the flow.
                if (buyNow.equalsIgnoreCase("true")) {
                    BmApplication.getInstance().logAddCartWithCurrency(BmApplication.getInstance().getCategoryParentName(), "buy");
                    BmApplication.getInstance().logAllEvent("addCart", "_buy");
                } else {
                    BmApplication.getInstance().logAddCartWithCurrency(BmApplication.getInstance().getCategoryParentName(), "bid");
                    BmApplication.getInstance().logAllEvent("addCart", "_bid");
                }
                BmApplication.getInstance().logAddToCartValue(body.body().getTotlPrice());
                BmApplication.getInstance().logTotalAddCart();
                BmApplication.getInstance().logAddCart(BmApplication.getInstance().getCategoryParentName());
                layoutLoading.setVisibility(View.VISIBLE);
                // Reloads the summary so the list reflects the server's updated cart.
                summaryPresenter.getSummary(User.getUser().token, BmApplication.getInstance().getCartId());
                return;
            } else if (body.body().getResponseCode() == 201) {
                if (buyNow.equalsIgnoreCase("true")) {
                    BmApplication.getInstance().logAddCartWithCurrency(BmApplication.getInstance().getCategoryParentName(), "buy");
                    BmApplication.getInstance().logAllEvent("addCart", "_buy");
                } else {
                    BmApplication.getInstance().logAddCartWithCurrency(BmApplication.getInstance().getCategoryParentName(), "bid");
                    BmApplication.getInstance().logAllEvent("addCart", "_bid");
                }
                BmApplication.getInstance().logTotalAddCart();
                BmApplication.getInstance().logAddCart(BmApplication.getInstance().getCategoryParentName());
                BmApplication.getInstance().logAddToCartValue(body.body().getTotlPrice());
                // This reload runs without showing the loader, while the popup opens above the
                // list.
                summaryPresenter.getSummary(User.getUser().token, BmApplication.getInstance().getCartId());
                Bundle args = new Bundle();
                // The TypeToken keeps the generic List type, so Gson serializes each element as
                // categoryFlds when the list is turned into the JSON argument.
                Type type = new TypeToken<List<categoryFlds>>() {
                }.getType();
                // The popup receives the category fields as a JSON string together with the item's
                // price and quantity and the cart totals.
                args.putString("popup", new Gson().toJson(body.body().getCategoryFlds(), type));
                args.putString("ctgryImgUrl", body.body().getCtgryImgUrl());
                args.putString("ctgryNm", body.body().getCtgryNm());
                args.putString("cartId", body.body().getCartId());
                args.putString("ctgryId", body.body().getCtgryId());
                args.putDouble("price", body.body().getPrice());
                args.putInt("quantity", body.body().getCatQnt());
                args.putString("type", body.body().getType());
                args.putDouble("totalPrice", body.body().getAmount());
                args.putInt("totalQnty", body.body().getQnt());
                Fragment fragment = new PopUpFragment();
                fragment.setArguments(args);
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // Puts the popup in parentLayout1 and adds it to the back stack, so Back removes
                // the popup instead of closing the summary.
                transaction.replace(R.id.parentLayout1, fragment, "fragmnetId");
                transaction.addToBackStack("Tag13");
                transaction.commit();
            }
        }
    }

    @Override
    public void removeCategoryResponse(Response<removeCategory> body) {
        layoutLoading.setVisibility(View.GONE);
        if (body.body() != null) {
            if (body.body().getResponseCode() == 200) {
                // Unlike the add path, this check is case-sensitive, so only the exact string
                // "true" counts as the buy flow here.
                if (buyNow.equals("true")) {
                    BmApplication.getInstance().logRemoveCartEvent(BmApplication.getInstance().getCategoryParentName(), "buy");
                    BmApplication.getInstance().logAllEvent("removeCart", "_buy");
                } else {
                    BmApplication.getInstance().logRemoveCartEvent(BmApplication.getInstance().getCategoryParentName(), "bid");
                    BmApplication.getInstance().logAllEvent("removeCart", "_bid");
                }
                BmApplication.getInstance().logTotalRemoveCart();
                BmApplication.getInstance().logRemoveCart(BmApplication.getInstance().getCategoryParentName());
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("amountReceive")
                        .putExtra("totalPrice", body.body().getAmount())
                        .putExtra("totalQty", body.body().getQnt()));
                layoutLoading.setVisibility(View.VISIBLE);
                summaryPresenter.getSummary(User.getUser().token, BmApplication.getInstance().getCartId());
            } else if (body.body().getResponseCode() == 201) {
                Bundle args = new Bundle();
                Type type = new TypeToken<List<catgryFlds>>() {
                }.getType();
                args.putString("popup", new Gson().toJson(body.body().getCatgryFlds(), type));
                args.putString("catid", body.body().getCatId());
                args.putString("catNm", body.body().getCatNm());
                args.putString("cartId", body.body().getCartId());
                // The sheet receives this activity as its callback and the fields as a JSON
                // string. Other response codes and a null body leave the screen unchanged apart
                // from the hidden loader.
                PopupBottomSheet fragment = new PopupBottomSheet(this);
                fragment.setArguments(args);
                fragment.show(getSupportFragmentManager(), "poptag");
            }
        }
    }

    @Override
    public void addCategoryError(Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        String message = "";
        if (t instanceof UnknownHostException) {
            recyclerView.setVisibility(View.GONE);
            error_screen.setVisibility(View.VISIBLE);
            error_image.setVisibility(View.GONE);
            error_text.setText(R.string.noIntConnection);
            error_description.setText(R.string.noInternetConnection);
            error_desc_image.setImageResource(R.drawable.no_internet_connection);
            message = "No Internet Connection";
        } else if (t instanceof SocketTimeoutException) {
            message = "Server is not responding. Please try again";
        } else if (t instanceof ConnectException) {
            message = "Failed to connect server";
        } else {
            message = "Failed to connect server";
        }
        AppUtils.showToast(this, null, message);
    }

    /**
     * Hides the loader and maps the failure to a toast.
     */
    @Override
    public void removeCategoryError(Throwable t) {
        // Unlike the summary and add paths, no failure here changes the screen, including a
        // no-internet failure.
        layoutLoading.setVisibility(View.GONE);
        String message = "";
        if (t instanceof UnknownHostException) {
            message = "No Internet Connection";
        } else if (t instanceof SocketTimeoutException) {
            message = "Server is not responding. Please try again";
        } else if (t instanceof ConnectException) {
            message = "Failed to connect server";
        } else {
            message = t.getMessage();
        }
        AppUtils.showToast(this, null, message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_summary);
        // Binding has to happen before layoutLoading and the other annotated views are used below.
        ButterKnife.bind(this);
        // Without a user the method stops after the toast, so no presenter, error views, listeners
        // or buyNow value are set up.
        if (User.getUser() == null) {
            AppUtils.showToast(this, null, "Login or signup to proceed");
            return;
        }
        FirebaseAnalytics.getInstance(this);
        retry = findViewById(R.id.btnretry);
        error_screen = findViewById(R.id.lyt);
        error_desc_image = findViewById(R.id.error_desc_img);
        error_text = findViewById(R.id.error_text);
        error_text1 = findViewById(R.id.error_text1);
        error_description = findViewById(R.id.error_description);
        error_image = findViewById(R.id.error_image);
        summaryPresenter = new SummaryPresenter(this);
        // The first load uses the cart id BmApplication holds at this moment.
        layoutLoading.setVisibility(View.VISIBLE);
        summaryPresenter.getSummary(User.getUser().token, BmApplication.getInstance().getCartId());
        headerTitle = toolbar.findViewById(R.id.lbladdsrvc);
        imgBack = toolbar.findViewById(R.id.imgBack);
        TextView prntKey = toolbar.findViewById(R.id.prntKey);
        TextView prntValue = toolbar.findViewById(R.id.prntVlue);
        // Retry hides the error screen, shows the list container and loader, and repeats the
        // summary request.
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutLoading.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                error_screen.setVisibility(View.GONE);
                summaryPresenter.getSummary(User.getUser().token, BmApplication.getInstance().getCartId());
            }
        });
        Intent intent = getIntent();
        // buyNow stays null when the intent carries no extras.
        if (intent != null && intent.getExtras() != null) {
            boolean isRepair = intent.getExtras().getBoolean("isRepair");
            buyNow = intent.getExtras().getString("buyNow");
        }
        Cart1DatabaseHelper db = new Cart1DatabaseHelper(this);
        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The minimum-cart check applies only to the buy flow; the bid flow proceeds at any
        // amount.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyNow != null && buyNow.equalsIgnoreCase("true")) {
                    if (paymentAmount < minCart) {
                        AppUtils.showToast(NewSummary2.this, null, "Minimum cart value is " + minCart);
                        return;
                    }
                }
                BmApplication.getInstance().logTotalProceed();
                BmApplication.getInstance().logProceed(BmApplication.getInstance().getCategoryParentName());
                Intent i = null;
                // Buy goes to BuyNowDetailsActivity with buyNow passed on; bid goes to
                // TechnicianActivity with the "finish" flag set to true.
                if (buyNow.equalsIgnoreCase("true")) {
                    BmApplication.getInstance().logAllEvent("proceed", "_buy");
                    BmApplication.getInstance().logProceedEvent(BmApplication.getInstance().getCategoryParentName(), "buy");
                    i = new Intent(NewSummary2.this, BuyNowDetailsActivity.class);
                    i.putExtra("buyNow", buyNow);
                } else {
                    BmApplication.getInstance().logAllEvent("proceed", "_bid");
                    BmApplication.getInstance().logProceedEvent(BmApplication.getInstance().getCategoryParentName(), "bid");
                    i = new Intent(NewSummary2.this, TechnicianActivity.class);
                    i.putExtra("finish", true);
                }
                startActivity(i);
            }
        });
    }

    @Override
    public void popUpCallback() {
        layoutLoading.setVisibility(View.VISIBLE);
        summaryPresenter.getSummary(User.getUser().token, BmApplication.getInstance().getCartId());
    }

    @Override
    public void popUpRemoveItemClick(Response<PopUpResponse> body) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("amountReceive").putExtra("totalPrice", body.body().getAmount()).putExtra("totalQty", body.body().getQnt()));
        if (buyNow.equals("true")) {
            BmApplication.getInstance().logRemoveCartEvent(BmApplication.getInstance().getCategoryParentName(), "buy");
            BmApplication.getInstance().logAllEvent("removeCart", "_buy");
        } else {
            BmApplication.getInstance().logRemoveCartEvent(BmApplication.getInstance().getCategoryParentName(), "bid");
            BmApplication.getInstance().logAllEvent("removeCart", "_bid");
        }
        BmApplication.getInstance().logTotalRemoveCart();
        BmApplication.getInstance().logRemoveCart(BmApplication.getInstance().getCategoryParentName());
        layoutLoading.setVisibility(View.VISIBLE);
        summaryPresenter.getSummary(User.getUser().token, BmApplication.getInstance().getCartId());
    }

    @Override
    public void viewSelectedPkg(List<OrderSummary.pkgLst> data, String pkgImgUrl) {
        Type type = new TypeToken<List<OrderSummary.pkgLst>>() {
        }.getType();
        Bundle args = new Bundle();
        args.putString("data", new Gson().toJson(data, type));
        args.putString("pkgImgUrl", pkgImgUrl);
        ViewSelectedPackageBottomSheet bottomSheet = ViewSelectedPackageBottomSheet.newInstance(args);
        bottomSheet.show(getSupportFragmentManager(), "pkkk");
    }

    @Override
    public void pkgAddQty(double price, String pkgId, String pkgImgurl, String catId) {
        Intent intent = new Intent(NewSummary2.this, EditPackageFragment.class);
        intent.putExtra("pkgId", pkgId);
        intent.putExtra("pkgImgurl", pkgImgurl);
        intent.putExtra("catId", catId);
        intent.putExtra("pkgStrikePrice", price);
        intent.putExtra("cartId", BmApplication.getInstance().getCartId());
        intent.putExtra("edit", false);
        intent.putExtra("From", "summary");
        packageIntentLauncher.launch(intent, null);
    }

    @Override
    public void pkgMinusQty(double price, String pkgId, String pkgImgUrl, String catId) {
        String cartId = BmApplication.getInstance().getCartId();
        String userId = User.getUser().id;
        RemovePkgModalRequest removePk = new RemovePkgModalRequest(cartId, catId, pkgId, "", userId);
        layoutLoading.setVisibility(View.VISIBLE);
        summaryPresenter.removePackage(User.getUser().token, removePk, "");
    }

    @Override
    public void removePackageResponse(Response<RemovePkgModalResponse> body, String pkgImgUrl) {
        layoutLoading.setVisibility(View.GONE);
        if (body.body() != null && body.body().getResponseCode() == 200 && body.body().getPkgOptnLst() != null) {
            Bundle args = new Bundle();
            args.putString("catId", body.body().getChildCatId());
            args.putString("pkgId", body.body().getPkgId());
            args.putString("cartId", body.body().getCartId());
            args.putString("pkgImgUrl", pkgImgUrl);
            Type type = new TypeToken<List<pkgOptnLst>>() {
            }.getType();
            args.putString("pkgLst", new Gson().toJson(body.body().getPkgOptnLst(), type));
            PackageRemoveBottomSheet packageBottomSheet = new PackageRemoveBottomSheet(this);
            packageBottomSheet.setArguments(args);
            packageBottomSheet.show(getSupportFragmentManager(), "pkgtag");
        } else {
            AppUtils.showToast(this, null, "Failed to remove package");
        }
    }

    @Override
    public void removePackageError(Throwable t) {
        layoutLoading.setVisibility(View.GONE);
        String message = "";
        if (t instanceof UnknownHostException) {
            message = "No Internet Connection";
        } else if (t instanceof SocketTimeoutException) {
            message = "Server is not responding. Please try again";
        } else if (t instanceof ConnectException) {
            message = "Failed to connect server";
        } else {
            message = t.getMessage();
        }
        AppUtils.showToast(this, null, message);
    }

    @Override
    public void SinglePkgRemoveCallback(Double price, Integer totalQty, Integer qty, String cartId) {
        Cart1Dao db = new Cart1Dao(this);
        if (db.existsCart1(cartId)) {
            if (qty == 0)
                db.deleteCart1(cartId);
            else
                db.updateQtyById(cartId, qty);
        }
        if (buyNow.equals("true")) {
            BmApplication.getInstance().logRemoveCartEvent(BmApplication.getInstance().getCategoryParentName(), "buy");
            BmApplication.getInstance().logAllEvent("removeCart", "_buy");
        } else {
            BmApplication.getInstance().logRemoveCartEvent(BmApplication.getInstance().getCategoryParentName(), "bid");
            BmApplication.getInstance().logAllEvent("removeCart", "_bid");
        }
        BmApplication.getInstance().logTotalRemoveCart();
        BmApplication.getInstance().logRemoveCart(BmApplication.getInstance().getCategoryParentName());
        // The totals broadcast here are the price and totalQty handed over by the bottom sheet,
        // not values from a server response.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("amountReceive").putExtra("totalPrice", price).putExtra("totalQty", totalQty));
        // Close the summary once the cart is gone, otherwise reload it
        if (BmApplication.getInstance().getCartId() == null || BmApplication.getInstance().getCartId().isEmpty()) {
            finish();
        } else {
            layoutLoading.setVisibility(View.VISIBLE);
            summaryPresenter.getSummary(User.getUser().token, BmApplication.getInstance().getCartId());
        }
    }

    @Override
    public void inspectionDialog() {
        // Skips the dialog while the activity is finishing, because showing a Dialog on a
        // finishing activity can fail with a window token error.
        if (isFinishing())
            return;
        final Dialog dialog = new Dialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.smry_costinspection_dialog);
        // The btndone view in smry_costinspection_dialog must be a Button, or this cast throws
        // ClassCastException.
        View view = dialog.findViewById(R.id.btndone);
        ((Button) view).setOnClickListener(new View.OnClickListener() {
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
