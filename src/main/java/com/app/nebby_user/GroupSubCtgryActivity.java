/*
 * Shows the subcategories of one group in a vertical list, titled from the "grpNm" extra. Items
 * come from either or both of two sources: a "grpId" extra starts a getHomeGroup request for the
 * current city, handled through CategoryCallback around SubCategoryPresenter, and a "list" extra
 * holds DataLst items as JSON that are shown at once. The back button in the toolbar finishes the
 * activity.
 */
package com.app.nebby_user;

import android.content.Intent;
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

import com.app.nebby_user.modal.DataLst;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oceana.bm.R;

import app.api.callback.BaseTagCallback;
import app.network.callbacks.CategoryCallback;
import app.network.callbacks.SubCategoryPresenter;
import app.ui.adapter.GroupSubCtgryAdapter;

import java.lang.reflect.Type;
import java.util.List;

public class GroupSubCtgryActivity extends AppCompatActivity implements BaseTagCallback, View.OnClickListener, GroupSubCtgryAdapter.GroupSubCtgryListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.layoutLoading)
    public RelativeLayout layoutLoading;
    public ImageView backButton;
    public TextView titleText;
    @BindView(R.id.recycler_view_list)
    public RecyclerView recyclerView;
    public GroupSubCtgryAdapter subCategoryAdapter;
    @BindView(R.id.parentLayout)
    public RelativeLayout parentLayout;
    public SubCategoryPresenter groupPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_subctgry);
        ButterKnife.bind(this, getWindow().getDecorView());

        backButton = toolbar.findViewById(R.id.imgBack);
        titleText = toolbar.findViewById(R.id.lbladdsrvc);
        groupPresenter = new SubCategoryPresenter(this);

        Intent intent = getIntent();
        if (intent == null)
            return;

        if (intent.getExtras().containsKey("grpNm"))
            titleText.setText(intent.getExtras().getString("grpNm"));

        // The loading overlay is shown before the request is queued; enqueue returns at once, so
        // onCreate goes on to build the adapter while the request runs.
        if (intent.getExtras().containsKey("grpId")) {
            layoutLoading.setVisibility(View.VISIBLE);
            String grpId = intent.getExtras().getString("grpId");
            String city = BmApplication.getInstance().getCity();
            groupPresenter.apiClient.getApiService().getHomeGroup(grpId, city)
                    .enqueue(new CategoryCallback(groupPresenter));

        }

        subCategoryAdapter = new GroupSubCtgryAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(subCategoryAdapter);


        // The TypeToken keeps the List<DataLst> element type for Gson; the parsed list replaces
        // the adapter's items outright before the refresh.
        if (intent.getExtras().containsKey("list")) {
            Type listType = new TypeToken<List<DataLst>>() {
            }.getType();
            List<DataLst> list = new Gson().fromJson(intent.getExtras().getString("list"), listType);
            subCategoryAdapter.items = list;
            subCategoryAdapter.notifyDataSetChanged();
        }


        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == backButton)
            finish();
    }
}
