/*
 * Shows the categories of one offer group as a vertical list and opens the chosen category. The
 * screen title and the category list both come from intent extras, with the list sent as a JSON
 * string that is decoded into CtgryObj items for OfferGroupAdapter. When a row is tapped, the
 * adapter calls back into this activity. The activity then resets the category state held by the
 * application object, empties the cart table and starts BuyBidContentActivity for that category.
 */
package com.app.nebby_user.home.offerzone;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.cart.CartDatabaseHelper;
import com.app.nebby_user.BmApplication;
import com.app.nebby_user.category.BuyBidContentActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oceana.bm.R;

import java.lang.reflect.Type;
import java.util.List;

public class OfferGroupActivity extends AppCompatActivity implements View.OnClickListener, OfferGroupAdapter.subCtgryInterface {
    public static final int CITY_FLAG = 601;
    /**
     * Name of the shared-preferences file that onCreate reads the current city from.
     */
    public static final String mypreference = "mypref";
    private String city;
    private SharedPreferences.Editor editor;
    public ImageView imgBack;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    private SharedPreferences pref;
    @BindView(R.id.recycler_view_list)
    public RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    public TextView headerTitle;
    public com.app.nebby_user.modal.DataLst currentData;

    /**
     * Receives the category name and id, in the order OfferGroupAdapter passes them.
     */
    @Override
    public void onSubCtgrySelected(String categoryName, String categoryId) {
        ((BmApplication) getApplicationContext()).clearParentPrefs();
        // Stores the new parent category only after clearParentPrefs has wiped the previous
        // values.
        BmApplication.getInstance().setCategoryParentId(categoryId);
        BmApplication.getInstance().setCategoryParentName(categoryName);
        BmApplication.getInstance().logTotalCategory();
        BmApplication.getInstance().logCategory(categoryName);
        // Every row of the cart table is deleted before the new category opens. The finally block
        // closes the helper even if the delete throws.
        CartDatabaseHelper cartDatabaseHelper = new CartDatabaseHelper(this);
        try {
            cartDatabaseHelper.getWritableDatabase().delete("cart", null, null);
        } finally {
            cartDatabaseHelper.close();
        }
        // The extra keyed "dataLst" carries the category id string, not a DataLst object.
        Intent intent = new Intent(this, BuyBidContentActivity.class);
        intent.putExtra("dataLst", categoryId);
        intent.putExtra("ctgryName", categoryName);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_group_subctgry);
        // Must run before the toolbar is used below, because the toolbar field is filled by this
        // binding.
        ButterKnife.bind(this, getWindow().getDecorView());
        this.pref = getApplicationContext().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        this.editor = this.pref.edit();
        // Stays null when no city has been saved.
        this.city = this.pref.getString("CurrentCity", null);
        this.imgBack = this.toolbar.findViewById(R.id.imgBack);
        headerTitle=this.toolbar.findViewById(R.id.lbladdsrvc);
        Intent intent = getIntent();
        // Returning here skips the back-button listener below, so the back arrow would not close
        // the screen.
        if (intent == null) {
            return;
        }
        if(intent.getExtras().containsKey("grpNm"))
            headerTitle.setText(intent.getExtras().getString("grpNm"));
        if (intent.getExtras().containsKey("list")) {
            // The TypeToken keeps the generic element type so Gson builds CtgryObj items rather
            // than maps. If the "list" extra is missing, no adapter is set and the list stays
            // empty.
            Type type = new TypeToken<List<CtgryObj>>() {
            }.getType();
            OfferGroupAdapter offergrouAdapter = new OfferGroupAdapter(this, new Gson().fromJson(intent.getExtras().getString("list"), type), this);
            // A vertical list; false keeps items in their normal order.
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            this.recyclerView.setAdapter(offergrouAdapter);
        }
        this.imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar back arrow is handled; clicks from any other view are ignored.
        if (view == this.imgBack) {
            finish();
        }
    }
}
