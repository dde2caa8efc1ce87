/*
 * Shows the cart of one parent category as an order summary and routes the user to checkout. On
 * creation the activity reads the parent category JSON held by the application and the cart rows
 * in CartDao, builds a tree with orderSummary(), and hands the tree's top children to
 * OrderSummaryAdapter. It also shows a price total chosen from the DAO. The submit button checks
 * the cart and opens either the buy-now details screen or the technician screen. Going back sends
 * a local "amountReceive" broadcast.
 */
package com.app.nebby_user.category;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.category.bidnow.TechnicianActivity;
import com.app.nebby_user.category.buynow.BuyNowDetailsActivity;
import com.app.nebby_user.category.modal.categoryResponseModal;
import com.app.nebby_user.category.modal.removeCategory;
import com.app.nebby_user.category.pkg.RemovePkgModalResponse;
import com.app.nebby_user.modal.OrderSummary;
import com.app.nebby_user.modal.Pref;
import com.app.nebby_user.modal.SummryModel;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.modal.ctgryOption;
import com.google.gson.Gson;
import com.oceana.bm.R;

import app.cart.AppUtils;
import app.cart.CartDao;
import app.ui.adapter.OrderSummaryAdapter;
import app.ui.adapter.OrderSummaryLineAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;

import retrofit2.Response;

/**
 * Of the listener and view callbacks, only inspectionDialog and onBackPressed have a body; the
 * presenter and quantity callbacks are empty.
 */
public class SummaryActivity extends AppCompatActivity implements OrderSummaryLineAdapter.SummaryActionListener, SummaryView {

    public SummaryPresenter summaryPresenter;
    public OrderSummaryAdapter summaryAdapter;
    /**
     * Read from the "isRepair" intent extra and false when absent; it decides whether the adapter
     * shows child rows.
     */
    public boolean isRepair;
    @BindView(R.id.recycler_view_list)
    public RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;
    @BindView(R.id.bidPrice)
    public TextView bidPrice;

    @BindView(R.id.layoutPrice)
    public LinearLayout lytPrice;

    /**
     * The cart DAO that every total, flag and tree lookup reads from; orderSummary() dereferences
     * it, so it must be created before that method is called.
     */
    public CartDao dataBaseHelper;
    public TextView headerTitle;
    public ImageView imgBack;
    public TextView prntKey;
    public TextView prntVl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_summary);
        // Fills the @BindView fields through SummaryActivity_ViewBinding; the toolbar lookups
        // below depend on toolbar already being set.
        ButterKnife.bind(this);


        summaryPresenter = new SummaryPresenter(this);
        // Asks the presenter for a summary with the current user's token and a fixed id string;
        // results come back through summaryResponse or summaryError.
        summaryPresenter.getSummary(User.getUser().token, "6017f53b0a975a6021c4d5ac");
        headerTitle = toolbar.findViewById(R.id.lbladdsrvc);
        imgBack = toolbar.findViewById(R.id.imgBack);
        prntKey = toolbar.findViewById(R.id.prntKey);
        prntVl = toolbar.findViewById(R.id.prntVlue);

        TextView buttonretry = (TextView) findViewById(R.id.btnretry);
        RelativeLayout rlt_layout = (RelativeLayout) findViewById(R.id.lyt);
        ImageView imgerr = (ImageView) findViewById(R.id.error_desc_img);
        TextView txterr = (TextView) findViewById(R.id.error_text);
        TextView txterrnet = (TextView) findViewById(R.id.error_text1);
        TextView txterrmsg = (TextView) findViewById(R.id.error_description);
        ImageView img = (ImageView) findViewById(R.id.error_image);


        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            isRepair = intent.getExtras().getBoolean("isRepair");
        }

        Gson gson = new Gson();
        // The application must hold a parent category JSON here, because p is dereferenced with no
        // null check.
        String json = ((BmApplication) getApplicationContext()).getParentName();

        Pref p = gson.fromJson(json, Pref.class);

        headerTitle.setText(p.name);

        dataBaseHelper = new CartDao(this);

        // The adapter starts with a null list; its data is assigned further down, once the tree is
        // built.
        summaryAdapter = new OrderSummaryAdapter(this, SummaryActivity.this, null, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(summaryAdapter);

        // "0.#" keeps at most one decimal and drops a zero fraction, so 120.0 shows as "120" and
        // 49.5 as "49.5".
        DecimalFormat format = new DecimalFormat("0.#");

        if (dataBaseHelper == null) {
            dataBaseHelper = new CartDao(this);
        }
        dataBaseHelper.getNonRepairTotal();


        // A non-zero non-repair total wins; otherwise a non-zero repaired price is shown; with
        // both zero the price row is hidden. For example, totals of 0 and 250 show the rs string
        // followed by " 250".
        if (dataBaseHelper.getNonRepairTotal() == 0) {
            if (dataBaseHelper.getRepairedPrice() == 0) {
                lytPrice.setVisibility(View.GONE);
            } else {
                lytPrice.setVisibility(View.VISIBLE);
                bidPrice.setText(getResources().getString(R.string.rs) + " " + format.format(dataBaseHelper.getRepairedPrice()));
            }
        } else {
            lytPrice.setVisibility(View.VISIBLE);
            bidPrice.setText(getResources().getString(R.string.rs) + " " + format.format(dataBaseHelper.getNonRepairTotal()));
        }


        // The first pop is stored as a ctgryOption JSON, and its key and value appear in the
        // toolbar as "key - value".
        if (orderSummary().catFlds != null) {

            ctgryOption ctgrIn = new Gson().fromJson(orderSummary().catFlds, ctgryOption.class);

            if (ctgrIn != null) {
                prntKey.setText(ctgrIn.key + " - ");
                prntVl.setText(ctgrIn.value);
            }

        }


        // The root node is skipped and its children are listed. These are one node per tab, or a
        // single unnamed node when there are no tabs.
        summaryAdapter.summaries = orderSummary().childSummary;
        summaryAdapter.showChildren = isRepair;
        summaryAdapter.notifyDataSetChanged();

        imgBack.setOnClickListener(v -> {

            onBackPressed();
        });

        // The submit flow re-creates the DAO if needed, refuses an empty cart, enforces the
        // minimum cart value for buy-now carts, and then picks the next screen.
        btnSubmit.setOnClickListener(v -> {

            if (dataBaseHelper == null)
                dataBaseHelper = new CartDao(SummaryActivity.this);

            dataBaseHelper.getAllCartItems();
            if (dataBaseHelper.getAllCartItems().isEmpty()) {
                Toast.makeText(SummaryActivity.this, "Choose categories to proceed", Toast.LENGTH_SHORT).show();
            } else {

                // The buy-now flag is a string compared case-insensitively with "true". For
                // example, a non-repair total of 300 with a minimum of 500 shows the toast and
                // stops here.
                if (dataBaseHelper.getBuyNowFlag() != null && dataBaseHelper.getBuyNowFlag().equalsIgnoreCase("true") && dataBaseHelper.getNonRepairTotal() < dataBaseHelper.getMinCart()) {
                    AppUtils.showToast(this, null, "Minimum Cart value is " + dataBaseHelper.getMinCart());
                    return;
                }

                Intent in;

                if (dataBaseHelper.getBuyNowFlag() != null && dataBaseHelper.getBuyNowFlag().equalsIgnoreCase("true")) {
                    // This local shadows the field: it is true when the DAO gives null or an empty
                    // string for the "false" repair-flag lookup.
                    boolean isRepair = dataBaseHelper.getRepairFlag("false") == null || dataBaseHelper.getRepairFlag("false").isEmpty();
                    in = new Intent(SummaryActivity.this, BuyNowDetailsActivity.class);
                    Gson gson1 = new Gson();
                    String json1 = ((BmApplication) getApplicationContext()).getParentName();
                    Pref p1 = gson1.fromJson(json1, Pref.class);

                    // Both target screens get the parent category name and id and "finish" set to
                    // true; only the buy-now screen also gets isRepair.
                    in.putExtra("parentCtgryNm", p1.name);
                    in.putExtra("parentCtgryId", p1.id);
                    in.putExtra("finish", true);
                    in.putExtra("isRepair", isRepair);

                } else {
                    in = new Intent(SummaryActivity.this, TechnicianActivity.class);
                    Gson gson1 = new Gson();
                    String json1 = ((BmApplication) getApplicationContext()).getParentName();
                    Pref p1 = gson1.fromJson(json1, Pref.class);

                    in.putExtra("parentCtgryNm", p1.name);
                    in.putExtra("parentCtgryId", p1.id);
                    in.putExtra("finish", true);
                }
                // The summary activity is not finished, so it stays on the back stack under the
                // next screen.
                startActivity(in);

            }

        });

    }

    // Builds the summary tree from the cart: parent category, then tabs, then circles, then cart items.
    public final OrderSummary orderSummary() {

        // The parent Pref is parsed again on every call. catId and catNm collect ids and names in
        // visit order: parent, tabs, circles, then items.
        Gson gson = new Gson();
        String json1 = ((BmApplication) getApplicationContext()).getParentName();
        Pref p2 = gson.fromJson(json1, Pref.class);
        ArrayList<String> catId = new ArrayList<>();
        ArrayList<String> catNm = new ArrayList<>();

        OrderSummary firstCatg = new OrderSummary();
        // The assignment expression sets the node field and appends the same value to the id list
        // in one step.
        catId.add(firstCatg.catId = p2.id);
        catNm.add(firstCatg.catNm = p2.name);

        // The first pop is attached only when it is non-null and non-empty; otherwise catFlds
        // keeps the OrderSummary default.
        if (dataBaseHelper.getFirstPop() != null && !dataBaseHelper.getFirstPop().isEmpty()) {
            firstCatg.catFlds = dataBaseHelper.getFirstPop();
        }

        ArrayList<OrderSummary> secondCatg = new ArrayList<>();
        dataBaseHelper.getTabPrefs();
        // With no tab prefs, items are fetched by the parent's JSON and placed under one unnamed
        // middle node, so the tree still has parent, middle and item levels.
        if (((dataBaseHelper.getTabPrefs())).size() == 0) {
            OrderSummary ORDER_SUMMARY = new OrderSummary();
            ArrayList<OrderSummary> children = new ArrayList<>();
            // The lookup key is the Pref serialized back to JSON, so it matches only if the stored
            // key has the same Gson form.
            ArrayList<SummryModel> arrayList = dataBaseHelper.getCartItemsByParent(new Gson().toJson(p2));
            for (SummryModel model : arrayList) {
                OrderSummary summary = new OrderSummary();
                catId.add(summary.catId = model.id);
                catNm.add(summary.catNm = model.cat_name);
                summary.catFlds = model.lastpop;
                summary.quantity = model.cat_qty;
                summary.unit = model.unit;
                summary.dscrbMr = model.cat_desc;
                summary.cat_type = model.cat_type;
                summary.info = model.info;

                // infoCheck is a string flag, "true" when the item has non-empty info text and
                // "false" for null or empty.
                if (model.info != null && !model.info.isEmpty()) {
                    summary.infoCheck = "true";
                } else {
                    summary.infoCheck = "false";
                }
                summary.cirlcePref = model.circlPrf;
                summary.price = model.price;
                summary.bidprice = model.bidprice;

                summary.pkgoption = model.pkgoption;
                summary.pckgImgUrl = model.pkgimgurl;
                summary.repairflg = model.repairflg;
                children.add(summary);
            }
            ORDER_SUMMARY.childSummary = children;
            secondCatg.add(ORDER_SUMMARY);
            firstCatg.childSummary = secondCatg;


        } else {
            // Each tab becomes a second-level node. Its own pop data is looked up by the tab's
            // JSON and attached only when non-empty.
            for (Pref p3 : dataBaseHelper.getTabPrefs()) {

                OrderSummary summarysecond = new OrderSummary();
                catId.add(summarysecond.catId = p3.id);
                catNm.add(summarysecond.catNm = p3.name);

                if (dataBaseHelper.getSecondPop(new Gson().toJson(p3)) != null && !dataBaseHelper.getSecondPop(new Gson().toJson(p3)).isEmpty()) {
                    summarysecond.catFlds = dataBaseHelper.getSecondPop(new Gson().toJson(p3));
                }

                ArrayList<OrderSummary> summarysecond_child = new ArrayList<>();
                // A tab with no circle prefs holds its cart items directly; otherwise each circle
                // becomes a third-level node that holds the items found by that circle's JSON.
                if (((dataBaseHelper.getCirclePrefs(new Gson().toJson(p3, Pref.class)))).size() == 0) {
                    ArrayList<SummryModel> arrayList = dataBaseHelper.getCartItemsByTab(new Gson().toJson(p3, Pref.class));
                    for (SummryModel model : arrayList) {
                        OrderSummary summary = new OrderSummary();
                        catId.add(summary.catId = model.id);
                        catNm.add(summary.catNm = model.cat_name);
                        summary.quantity = model.cat_qty;
                        summary.unit = model.unit;
                        summary.dscrbMr = model.cat_desc;
                        summary.cat_type = model.cat_type;
                        summary.info = model.info;

                        if (model.info != null && !model.info.isEmpty()) {
                            summary.infoCheck = "true";
                        } else {
                            summary.infoCheck = "false";
                        }
                        summary.tabPrf = model.tabPrf;
                        summary.cirlcePref = model.circlPrf;
                        summary.price = model.price;
                        summary.bidprice = model.bidprice;

                        summary.cat_type = model.cat_type;
                        summary.pkgoption = model.pkgoption;
                        summary.pckgImgUrl = model.pkgimgurl;
                        summary.repairflg = model.repairflg;
                        summary.catFlds = model.lastpop;
                        summarysecond_child.add(summary);
                    }
                } else {
                    for (Pref p4 : dataBaseHelper.getCirclePrefs(new Gson().toJson(p3, Pref.class))) {


                        OrderSummary summarythird = new OrderSummary();

                        catId.add(summarythird.catId = p4.id);
                        catNm.add(summarythird.catNm = p4.name);

                        // getThirdPop takes no key, so every circle node under every tab receives
                        // the same value.
                        if (dataBaseHelper.getThirdPop() != null && !dataBaseHelper.getThirdPop().isEmpty()) {
                            summarythird.catFlds = dataBaseHelper.getThirdPop();
                        }

                        ArrayList<OrderSummary> summarythird_child = new ArrayList<>();

                        dataBaseHelper.getCartItemsByCircle(new Gson().toJson(p4));
                        for (SummryModel model : dataBaseHelper.getCartItemsByCircle(new Gson().toJson(p4))) {

                            OrderSummary summary = new OrderSummary();
                            // Here catNm is set on the node and the name is appended to catNm as
                            // separate statements, unlike the combined assignments above.
                            summary.catNm = model.cat_name;
                            catId.add(summary.catId = model.id);
                            catNm.add(model.cat_name);
                            summary.quantity = model.cat_qty;
                            summary.unit = model.unit;
                            summary.dscrbMr = model.cat_desc;
                            summary.cat_type = model.cat_type;
                            summary.info = model.info;

                            if (model.info != null && !model.info.isEmpty()) {
                                summary.infoCheck = "true";
                            } else {
                                summary.infoCheck = "false";
                            }
                            summary.tabPrf = model.tabPrf;
                            summary.cirlcePref = model.circlPrf;
                            summary.price = model.price;
                            summary.bidprice = model.bidprice;

                            summary.cat_type = model.cat_type;
                            summary.pkgoption = model.pkgoption;
                            summary.repairflg = model.repairflg;
                            summary.pckgImgUrl = model.pkgimgurl;
                            summary.catFlds = model.lastpop;

                            summarythird_child.add(summary);
                        }


                        summarythird.childSummary = summarythird_child;
                        summarysecond_child.add(summarythird);
                    }
                }
                summarysecond.childSummary = summarysecond_child;
                secondCatg.add(summarysecond);

            }


            firstCatg.childSummary = secondCatg;

            // The collected id and name lists are attached to the root here, inside the branch
            // that handles tabs.
            firstCatg.catIds = catId;
            firstCatg.catNms = catNm;
        }

        return firstCatg;
    }


    @Override
    public void summaryResponse(Response<SummaryResponse> response) {

    }

    @Override
    public void summaryError(Throwable error) {

    }

    @Override
    public void removePackageResponse(Response<RemovePkgModalResponse> response, String dataId) {

    }

    @Override
    public void removePackageError(Throwable error) {

    }

    @Override
    public void addCategoryResponse(Response<categoryResponseModal> categoryResponseModalResponse, int qty) {

    }

    @Override
    public void addCategoryError(Throwable error) {

    }

    @Override
    public void removeCategoryResponse(Response<removeCategory> response) {

    }

    @Override
    public void removeCategoryError(Throwable error) {

    }

    @Override
    public void summaryaddQtyClick(String catID, String qty, String unit, String flag) {

    }

    @Override
    public void summaryMinusQtyClick(String catID, String qty) {

    }

    /**
     * Shows a dialog explaining inspection cost. The isFinishing guard avoids attaching a dialog
     * window to an activity that is closing.
     */
    @Override
    public void inspectionDialog() {

        if (isFinishing())
            return;
        final Dialog dialog = new Dialog(SummaryActivity.this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the shape drawn by the dialog layout show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.smry_costinspection_dialog);
        Button btndone = (Button) dialog.findViewById(R.id.btndone);

        btndone.setOnClickListener(view -> {

            if (dialog != null) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Sends "amountReceive" through LocalBroadcastManager after the default back handling, so
     * receivers registered in this process can refresh their amount. The toolbar back icon also
     * goes through this method.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("amountReceive"));
    }
}
