/*
 * Shows a package's option groups as an editable list, asks the server to reprice the package
 * whenever an option changes, and on confirm writes the new price and options into the package's
 * cart row before returning the list to the caller. onCreate reads the groups and prices from the
 * launching intent, copies them into allSampleData and hands that list to PackageAdapter.
 * optionClick serializes the adapter's current list and sends it through PackagePresenter; the
 * screen stays untouchable until packageResponse or packageError runs. packageResponse stores the
 * returned prices and sets priceReplied, which decides which price columns onClick writes to the
 * cart.
 */
package com.app.nebby_user.category.pkg;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.category.MarginItemDecoration;
import com.app.nebby_user.category.modal.categoryResponseModal;
import com.app.nebby_user.modal.Launch;
import com.app.nebby_user.modal.User;
import com.app.nebby_user.modal.catList;
import com.app.nebby_user.modal.pckgCtgryObj;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oceana.bm.R;

import app.ui.adapter.PackageOptionAdapter;
import app.ui.adapter.PackageAdapter;
import app.cart.AppUtils;
import app.cart.CartDao;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Screen for one package; it also acts as the option listener for the adapter and as the view
 * callback for PackagePresenter.
 */
public class CustomPackageFragment extends AppCompatActivity implements PackageOptionAdapter.OptionClickListener, View.OnClickListener, PackageView {

    @BindView(R.id.amntQty)
    public TextView pckgAmnt;
    public PackageAdapter pkgAdapter;
    /**
     * Scratch holder that onCreate replaces on every loop pass, so after the loop it refers to the
     * last group built.
     */
    public pckgCtgryObj pkgModal = new pckgCtgryObj();
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_view_list)
    public RecyclerView recyclerView;
    /**
     * Total price on screen. It comes from the intent first and then from the server's totlPrice;
     * 0.0 stops the done button from saving.
     */
    public double pkgPrice;

    public PackagePresenter pkgPresenter;
    public String pkgId;
    public String pkgImgurl;
    public double pkgMinPrice;
    public String pkgNm;
    public String pkgInfo;
    public ImageView imgBack;
    public TextView heading;
    /**
     * The default of 1 is replaced in onCreate by getInt, which yields 0 when the extra is absent.
     */
    public int pkgQty=1;
    @BindView(R.id.btnPreview)
    public Button btnDone;
    public String pkgUnit;
    public double pkgDiscountPrice;
    public int pkgDiscount;
    @BindView(R.id.progress)
   public ProgressBar progressBar;
    public double pkgOverstrikePrice;
    @BindView(R.id.lytpkgdiscount)
    public RelativeLayout layoutPkgDiscount;
    @BindView(R.id.txtDist)
    public TextView txtpkgDiscount;
    @BindView(R.id.txtfinalAmnt)
    public TextView priceOverstrike;
    public CartDao dataBaseHelper;
    public double pkgMrktPrice;
    public double pkgSinglePrice;
    public double pkgSingleDiscountPrice;
    public double pkgSingleMrktPrice;
    public boolean reapirFlag;
    /**
     * Becomes the adapter's packages list itself, so selections made in the adapter are what
     * onClick and optionClick serialize.
     */
    public ArrayList<pckgCtgryObj> allSampleData = new ArrayList<>();
    /**
     * Set only after a non-null server reply; until then the per-unit price fields are 0 and must
     * not overwrite cart values.
     */
    private boolean priceReplied;

    @Override
    public void onClick(View v) {
        // Confirm path: it needs a nonzero price, updates the cart row if one exists, then always
        // broadcasts and returns the list.
        if (v == btnDone) {

            if (pkgPrice == 0.0) {
                Toast.makeText(this, "Select at least one item", Toast.LENGTH_SHORT).show();
            } else {
                // onCreate may return before creating the helper (null intent), so it is created
                // on demand here.
                if(dataBaseHelper==null) {
                    dataBaseHelper = new CartDao(this);
                }
                // The cart row is matched by package id; when no row exists the updates are
                // skipped but the broadcast and result still happen.
                String[] idArgs = new String[]{pkgId};
                Cursor cursor= dataBaseHelper.db.rawQuery("select * from cart where id=?", idArgs);
                int count = cursor.getCount();
                cursor.close();
                if(count>0) {
                    ContentValues priceValues = new ContentValues();
                    priceValues.put("price", pkgPrice);
                    dataBaseHelper.db.update("cart", priceValues, "id=?", idArgs);
                    ContentValues packageValues = new ContentValues();
                    // Without a server reply these per-unit prices are still 0, so only the image
                    // URL is written in this update.
                    if (priceReplied) {
                        packageValues.put("pkgPrice", pkgSinglePrice);
                        packageValues.put("pkgmrktPrice", pkgSingleMrktPrice);
                    }
                    packageValues.put("pkgimgurl", pkgImgurl);
                    dataBaseHelper.db.update("cart", packageValues, "id=?", idArgs);
                    if (priceReplied) {
                        ContentValues mrktValues = new ContentValues();
                        mrktValues.put("mrktPrice", pkgMrktPrice);
                        dataBaseHelper.db.update("cart", mrktValues, "id=?", idArgs);
                    }
                    ContentValues discountValues = new ContentValues();
                    if (priceReplied) {
                        discountValues.put("discountprice", pkgSingleDiscountPrice);
                    }
                    // The discount is always written, taken from the intent or from the last
                    // server reply.
                    discountValues.put("discount", pkgDiscount);
                    dataBaseHelper.db.update("cart", discountValues, "id=?", idArgs);
                    // Stores the full current group and selection list as JSON so the cart row can
                    // rebuild the options later.
                    String options = new Gson().toJson(pkgAdapter.packages);
                    ContentValues optionValues = new ContentValues();
                    optionValues.put("pkgoption", options);
                    dataBaseHelper.db.update("cart", optionValues, "id=?", idArgs);
                }
                // Lets listeners of "amountReceive" recompute totals after the cart row changed.
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("amountReceive"));
                Intent iData = new Intent();
                Type listType = new TypeToken<List<pckgCtgryObj>>() {
                }.getType();
                // The cast relies on packages being a serializable list; onCreate assigns it an
                // ArrayList.
                iData.putExtra("dataLst", (Serializable) pkgAdapter.packages);
                setResult(Activity.RESULT_OK, iData);
                finish();
            }
        }
        if (v == imgBack) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_package);
        // Fills the @BindView fields through the generated binding, which must happen before the
        // toolbar lookups below.
        ButterKnife.bind(this, getWindow().getDecorView());

        imgBack = toolbar.findViewById(R.id.imgBack);
        heading = toolbar.findViewById(R.id.tvHeading);

        Intent intent = getIntent();
        // With no intent the screen stays empty and no click listeners are attached.
        if (intent == null) return;
       dataBaseHelper= new CartDao(CustomPackageFragment.this);
        pkgPresenter = new PackagePresenter();
        pkgPresenter.PackagePresenter(this);
        Type listType = new TypeToken<List<pckgCtgryObj>>() {
        }.getType();
        // Groups arrive either as a JSON string under "data" or as a serialized list under
        // "data1"; JSON is tried first.
        List<pckgCtgryObj> objList= new Gson().fromJson(intent.getExtras().getString("data"),listType);
        if(objList==null){
            objList= (ArrayList<pckgCtgryObj>) intent.getSerializableExtra("data1");
        }
        pkgId = intent.getExtras().getString("pkgId");
        // Without a package id nothing is built, so the list, prices and listeners stay unset.
        if (pkgId == null) return;
        pkgImgurl = intent.getExtras().getString("pkgImgurl");
        pkgMinPrice = intent.getExtras().getDouble("pkgMinPrice");
        pkgPrice = intent.getExtras().getDouble("pkgPrice");
        pkgNm = intent.getExtras().getString("pkgNm");
        pkgInfo = intent.getExtras().getString("pkgInfo");
        pkgQty =intent.getExtras().getInt("pkgQty");
        reapirFlag=intent.getExtras().getBoolean("reapairFlag");
        pkgDiscount= intent.getExtras().getInt("pkgdiscount");
        pkgOverstrikePrice=intent.getExtras().getDouble("pkgoverstikeprice");

        // Each category entry is copied field by field (name, id, default and current selection,
        // prices, unit), so edits here leave the caller's objects untouched; every group is also
        // tagged with this package's id and quantity.
        for (int t = 0; t < objList.size(); t++) {
            ArrayList<catList> group = new ArrayList<>();
            pkgModal= new pckgCtgryObj();
            for (catList main : objList.get(t).getCatList()) {
                catList main1 = new catList();
                main1.ctgryNm = main.ctgryNm;
                main1.id = main.id;
                main1.dfltSlctn=main.dfltSlctn;
                main1.select=main.select;
                main1.totlPrice=main.totlPrice;
                main1.price=main.price;
                main1.unit=main.unit;
                
                group.add(main1);
            }
            pkgModal.pkgId=pkgId;
            pkgModal.pkgQty=pkgQty;
            pkgModal.setGrpNm(objList.get(t).getGrpNm());
            pkgModal.setCatList(group);
            allSampleData.add(pkgModal);
        }
        pkgAdapter = new PackageAdapter(CustomPackageFragment.this, this,false,false);
        recyclerView.setHasFixedSize(true);
        int verticalSpacing = 16;
        // Adds 16 units of vertical spacing between group rows.
        recyclerView.addItemDecoration(new MarginItemDecoration(verticalSpacing, true));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL,
                false));
        pkgAdapter.imageUrl = pkgImgurl;
        pkgAdapter.packages = allSampleData;
        recyclerView.setAdapter(pkgAdapter);
        // "0.#" keeps at most one decimal and drops a trailing zero, so 1250.0 shows as "1250" and
        // 99.5 as "99.5".
        pckgAmnt.setText(getResources().getString(R.string.rs) + " " + new DecimalFormat("0.#").format(pkgPrice));
        // The discount banner is only made visible for a positive percentage; otherwise it keeps
        // the layout's visibility.
        if(pkgDiscount>0) {
            layoutPkgDiscount.setVisibility(View.VISIBLE);
            txtpkgDiscount.setText("Congrats! " + pkgDiscount + "% Discount");
        }
        Paint paint = new Paint(); paint.setColor(ContextCompat.getColor(this, android.R.color.holo_red_dark)); // set color as you want
        // The strike-through flag is OR-ed with the view's existing flags so the other text flags
        // are kept.
        paint.setFlags(priceOverstrike.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        priceOverstrike.setPaintFlags(paint.getFlags());
        // A zero overstrike price leaves the view's existing text as it is.
        if(pkgOverstrikePrice != 0.0) {
            priceOverstrike.setText("\u20B9 " + new DecimalFormat("0.#").format(pkgOverstrikePrice));
        }

        btnDone.setOnClickListener(this);
        imgBack.setOnClickListener(this);
    }

    /**
     * Sends the whole current selection, not just the clicked option, so the server can price the
     * package as a whole.
     */
    @Override
    public void optionClick(catList list, String id, int pkgQty, boolean isExpand) {
        pkgmodal mdl = new pkgmodal();
        mdl.id = id;
        mdl.pckg = new Gson().toJson(pkgAdapter.packages);
        mdl.pkgQty=pkgQty;
        // Blocks touches until packageResponse or packageError clears the flag, so a second
        // request cannot start mid-flight; every exit path must clear it.
        progressBar.setVisibility(View.VISIBLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        String token;
        // The token comes from the logged-in user, or else from the saved launch data; with
        // neither, the blocking is undone and no request is sent.
        if (User.getUser() == null) {
            if(Launch.loadLaunch() == null){
                Toast.makeText(this, "Login or Signup required", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                return;
            }
            token=Launch.loadLaunch().getToken();
        } else {
            token=User.getUser().token;
        }

        pkgPresenter.fetchPackage(token,mdl);
    }

    @Override
    public void addPackageResponse(Response<categoryResponseModal> response) {

    }

    @Override
    public void addPackageError(Throwable error) {

    }

    @Override
    public void editPackageOptionsResponse(Response<EditPkgModal> response) {

    }

    @Override
    public void editPackageOptionsError(Throwable error) {

    }

    @Override
    public void packageResponse(Response<pkgResponse> response) {
        // The blocking is cleared before the body is checked, so a reply with no body still frees
        // the screen but keeps the old prices and priceReplied.
        progressBar.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if(response.body() != null){
            pkgPrice = response.body().totlPrice;
            pkgMrktPrice=response.body().price;
            pkgUnit=response.body().unit;
            pkgDiscountPrice=response.body().discntPrice;
            pkgSinglePrice=response.body().singleTotlPrice;
            pkgSingleDiscountPrice=response.body().singleDiscntPrice;
            pkgSingleMrktPrice=response.body().singlePrice;
            priceReplied = true;
            // Unlike onCreate, the total is printed with its default string form instead of the
            // "0.#" format.
            pckgAmnt.setText(getResources().getString(R.string.rs) + " " + response.body().totlPrice);
            pkgDiscount= response.body().discntPrcntg;
            // The banner is shown after every reply, even when the returned percentage is 0.
            layoutPkgDiscount.setVisibility(View.VISIBLE);
            txtpkgDiscount.setText("Congrats! " + response.body().discntPrcntg + "% Discount");
            Paint paint = new Paint(); paint.setColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));// set color as you want
            paint.setFlags(priceOverstrike.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            priceOverstrike.setPaintFlags(paint.getFlags());
            // The struck-through price shows the server's market price, formatted with "0.#".
            priceOverstrike.setText("\u20B9 " + new DecimalFormat("0.#").format(response.body().price));
        }
    }

    @Override
    public void packageError(Throwable error) {
        // Any failure also frees the screen; prices and priceReplied keep their previous values.
        progressBar.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        String errorMessage = null;
        // Known network exception types get specific messages; anything else falls back to a
        // generic one.
        if(error instanceof UnknownHostException){
            errorMessage = "No Internet Connection";
        } else if(error instanceof SocketTimeoutException){
            errorMessage = "Server is not responding. Please try again";
        } else if(error instanceof ConnectException){
            errorMessage = "Failed to connect server ";
        } else {
            errorMessage = "Something went wrong";
        }
        AppUtils.showToast(this, null, errorMessage);
    }
}
