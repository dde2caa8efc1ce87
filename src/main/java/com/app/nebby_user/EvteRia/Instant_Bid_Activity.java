/*
 * Lets the user set an instant bid price for each sub-category under one category and submits them
 * as a single request. Intent extras choose the source of the category tree: the presenter fetches
 * it by catId, or, when isEdit is set, it is decoded from the "childTree" JSON extra. Either way
 * it ends up in adapter.categories, which is the list the submit button reads. On submit the tree
 * is flattened into one CtgryBidPriceLst row per leaf, each active row is checked, and the rows
 * plus the full tree go to the presenter in one AddBidPriceModal. The loader and a no-touch window
 * flag stay on while a request is pending, and every validation failure turns them off again.
 */
package com.app.nebby_user.EvteRia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppUtils;
import app.evteria.ui.InstantCatPresenter;
import app.evteria.ui.EvteRiaView;
import app.ui.adapter.EvteRiaCategoryAdapter;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.modal.AddBidPriceModal;
import com.app.nebby_user.modal.CtgryBidPriceLst;
import com.app.nebby_user.modal.LastLevelCatModal;
import com.app.nebby_user.modal.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oceana.bm.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class Instant_Bid_Activity extends AppCompatActivity implements EvteRiaView {

    public RecyclerView catPriceList;
    public InstantCatPresenter presenter;
    public LinearLayoutManager layoutManager;
    public EvteRiaCategoryAdapter adapter;

    public ImageView imgBack, errorImage, errorDescImage;
    public Button btnSbmt;
    public GifImageView loader;
    public TextView tvHeading, btnRetry, errorText, errDesc;
    public RelativeLayout istBdLyt, lyt;
    public String lstId, catName, childTree,catId;
    public Intent intent;
    public boolean isEdit;

    public AddBidPriceModal bidPriceModal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instant_bid_cat_price);

        imgBack = (ImageView) findViewById(R.id.imgBack);
        istBdLyt = (RelativeLayout) findViewById(R.id.istbid);
        btnRetry = (TextView) findViewById(R.id.btnretry);
        lyt = (RelativeLayout) findViewById(R.id.lyt);
        errorDescImage = (ImageView) findViewById(R.id.error_desc_img);
        errorText = (TextView) findViewById(R.id.error_text);
        TextView errorText1 = (TextView) findViewById(R.id.error_text1);
        errDesc = (TextView) findViewById(R.id.error_description);
        errorImage = (ImageView) findViewById(R.id.error_image);
        tvHeading = (TextView) findViewById(R.id.tvHeading);
        catPriceList = (RecyclerView) findViewById(R.id.recy_cat_price);
        loader = (GifImageView) findViewById(R.id.loader);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        adapter = new EvteRiaCategoryAdapter(this);
        catPriceList.setLayoutManager(layoutManager);
        catPriceList.setAdapter(adapter);
        btnSbmt = (Button) findViewById(R.id.btnSbmt);
        intent = getIntent();
        // Without extras the method returns before the presenter is created or any click listener
        // is attached, so the screen only shows its empty layout.
        if (intent.getExtras() == null) {
            return;
        }

        isEdit = intent.getExtras().getBoolean("isEdit");
        lstId = intent.getExtras().getString("lstId");
        catName = intent.getExtras().getString("catName");
        catId = intent.getExtras().getString("catId");
        tvHeading.setText(catName);
        // The presenter gets this activity as its EvteRiaView, so the same instance serves the
        // first load, retry and submit.
        presenter = new InstantCatPresenter(this);

        if(!isEdit) {
            loader.setVisibility(View.VISIBLE);
            // Without a logged-in user no request is sent, but the loader made visible above stays
            // on.
            if (User.getUser() != null) {
                presenter.loadChildCategories(User.getUser().token,catId, "Services", false, BmApplication.getInstance().getCity());
            }
        }else{
            // The anonymous TypeToken subclass keeps the generic element type that erasure would
            // drop, so Gson builds childTree objects rather than plain maps.
            Type type = new TypeToken<List<LastLevelCatModal.childTree>>() {
            }.getType();
            childTree = intent.getExtras().getString("childTree");
            // Debug string that is built but never used
            StringBuilder sb = new StringBuilder();
            sb.append("").append((Object) new Gson().fromJson(childTree, type));
            List<LastLevelCatModal.childTree> yourList = new Gson().fromJson(childTree, type);

            // In edit mode no network load happens; the decoded list becomes the data that submit
            // reads.
            adapter.categories = yourList;
        }

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at click time, so retry follows whichever mode onCreate stored.
                boolean isEdit = Instant_Bid_Activity.this.isEdit;
                loader.setVisibility(View.VISIBLE);
                // Switches the screen from lyt back to istBdLyt before reloading.
                istBdLyt.setVisibility(View.VISIBLE);
                lyt.setVisibility(View.GONE);

                if (!isEdit) {
                    if (User.getUser() != null) {
                        presenter.loadChildCategories(User.getUser().token,catId, "Services", false, BmApplication.getInstance().getCity());
                    }
                }else{
                    Type type = new TypeToken<List<LastLevelCatModal.childTree>>() {
                    }.getType();
                    childTree = intent.getExtras().getString("childTree");
                    StringBuilder sb = new StringBuilder();
                    sb.append("").append((Object) new Gson().fromJson(childTree, type));
                    List<LastLevelCatModal.childTree> yourList = new Gson().fromJson(childTree, type);

                    adapter.categories = yourList;
                }
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnSbmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing has been loaded or decoded yet, so there is nothing to submit.
                if (adapter.categories==null){
                    return;
                }
                loader.setVisibility(View.VISIBLE);

                // Blocks all touches on the window so the user cannot edit prices or tap submit
                // again while the request is built and sent.
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                ArrayList<CtgryBidPriceLst> ctgryBidPriceLst = new ArrayList<>();
                for (LastLevelCatModal.childTree optLvlCat : adapter.categories) {
                    // A top-level category without children adds no rows.
                    if (optLvlCat.childTree == null || optLvlCat.childTree.isEmpty()){
                        continue;
                    }
                    // Only the first child decides the depth. If it has no children, the direct
                    // children are taken as leaves; otherwise rows come from the grandchildren.
                    // For example A → [B, C] gives rows B and C, while A → [B → [D, E], C] gives
                    // rows D and E, and C is skipped because its own list is null.
                    if (optLvlCat.childTree.get(0).childTree == null || optLvlCat.childTree.get(0).childTree.size() == 0) {

                        for (LastLevelCatModal.childTree childTree : optLvlCat.childTree) {
                            double bidPrice = childTree.bidPrice;
                            CtgryBidPriceLst bidPriceRow = new CtgryBidPriceLst();
                            bidPriceRow.setBidPrice(bidPrice);
                            bidPriceRow.setActive(childTree.active);
                            bidPriceRow.setCatId(childTree.id);
                            bidPriceRow.setCatNm(childTree.ctgryNm);
                            bidPriceRow.setInfo(childTree.info);
                            bidPriceRow.setMinBidPrice(childTree.minBidPrice);
                            bidPriceRow.setMaxBidPrice(childTree.maxBidPrice);

                            ctgryBidPriceLst.add(bidPriceRow);
                        }

                    } else {
                        optLvlCat.childTree.size();
                        for (int i = 0; i < optLvlCat.childTree.size(); i++) {
                            // A middle-level child with a null list adds no rows; an empty list
                            // also adds none, because the loop body never runs.
                            if (optLvlCat.childTree.get(i).childTree == null) {
                                continue;
                            }
                            for (LastLevelCatModal.childTree childTree : optLvlCat.childTree.get(i).childTree) {
                                double bidPrice = childTree.bidPrice;
                                CtgryBidPriceLst bidPriceRow = new CtgryBidPriceLst();
                                bidPriceRow.setBidPrice(bidPrice);
                                bidPriceRow.setActive(childTree.active);
                                bidPriceRow.setCatId(childTree.id);
                                bidPriceRow.setCatNm(childTree.ctgryNm);
                                bidPriceRow.setMinBidPrice(childTree.minBidPrice);
                                bidPriceRow.setMaxBidPrice(childTree.maxBidPrice);
                                bidPriceRow.setInfo(childTree.info);
                                ctgryBidPriceLst.add(bidPriceRow);
                            }
                        }

                    }
                }
                ctgryBidPriceLst.size();
                // Every category was childless, so there is no price to send.
                if (ctgryBidPriceLst.size() == 0) {
                    AppUtils.showToast(Instant_Bid_Activity.this, null, "Please fill instant bid price");
                    loader.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } else {
                    // The first failing row stops the whole submit. Inactive rows skip every
                    // check, so they may keep a zero or out-of-range price.
                    for (int i = 0; i < ctgryBidPriceLst.size(); i++) {
                        // An active category without a price counts as not filled in
                        if (ctgryBidPriceLst.get(i).getActive() && ctgryBidPriceLst.get(i).getBidPrice() == 0) {
                            AppUtils.showToast(Instant_Bid_Activity.this, null, "Please fill instant bid price");
                            loader.setVisibility(View.GONE);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            return;
                        }
                        // The bounds are inclusive. With min 100 and max 500, an active price of
                        // 50 or 600 is rejected, while 100 and 500 pass.
                        if ((ctgryBidPriceLst.get(i).getActive() && ctgryBidPriceLst.get(i).getBidPrice() < ctgryBidPriceLst.get(i).getMinBidPrice())
                                || (ctgryBidPriceLst.get(i).getActive() && ctgryBidPriceLst.get(i).getBidPrice() > ctgryBidPriceLst.get(i).getMaxBidPrice())) {
                            AppUtils.showToast(Instant_Bid_Activity.this, null, "Please fill price between min and max");
                            loader.setVisibility(View.GONE);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            return;
                        }
                    }
                    // Built only after every active row has passed both checks.
                    bidPriceModal = new AddBidPriceModal();
                    // Always sent with auto bid on.
                    bidPriceModal.setAutoBid(true);
                    bidPriceModal.setLstId(lstId);
                    // The flat rows carry the prices; the nested tree from the adapter is sent
                    // alongside them as well.
                    bidPriceModal.setCtgryBidPriceLst(ctgryBidPriceLst);
                    bidPriceModal.setChildTree(adapter.categories);

                    // The loader and the no-touch flag stay set here; this method never clears
                    // them on this path.
                    presenter.deleteAddBidPrice(User.getUser().token, bidPriceModal);
                }
            }
        });

        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();
    }

}
