/*
 * Lists feeds passed in as a JSON string extra and gives the ratings extra to the adapter. When
 * the extra is absent or holds no items, it shows a "Comment not Found" message instead. The back
 * image closes the screen.
 */
package com.app.nebby_user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.adapter.FeedsAdapter;

import com.app.nebby_user.modal.Feeds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oceana.bm.R;

import java.util.List;

public class FeedsActivity extends AppCompatActivity {
    public FeedsAdapter adapter;
    @BindView(R.id.empty)
    public TextView emptyText;
    @BindView(R.id.recycler_view_list)
    public RecyclerView recyclerView;
    public ImageView backButton;
    public TextView heading;
    public float ratings;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feeds);
        ButterKnife.bind(this, getWindow().getDecorView());

        heading=findViewById(R.id.tvHeading);
        heading.setText("FEEDS");
        backButton=findViewById(R.id.imgBack );

        Intent intent=getIntent();
        if(intent==null)
            return;
        // Defaults to 0 when the launcher sends no ratings extra.
        ratings= intent.getFloatExtra("ratings",0.f);
        if(  intent.hasExtra("feedList")){
            // The TypeToken keeps the List<Feeds> element type, which plain List.class would lose
            // to erasure.
            List<Feeds> feedsList=  new Gson().fromJson( intent.getExtras().getString("feedList"), new TypeToken<List<Feeds>>(){}.getType());

    // A null parse or an empty list falls to the same empty-state branch as a missing extra.
    if(feedsList!=null && feedsList.size()!=0) {
        emptyText.setVisibility( View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        adapter=new FeedsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.feeds = feedsList;
        // Converting the float to a string and back gives the same float, e.g. 4.5f stays 4.5f.
        adapter.rating = Float.parseFloat(String.valueOf(ratings));
        recyclerView.setAdapter(adapter);
    }else {

        emptyText.setVisibility( View.VISIBLE);
        emptyText.setText("Comment not Found");
        recyclerView.setVisibility(View.GONE);
    }
            }else {

            emptyText.setVisibility( View.VISIBLE);
            emptyText.setText("Comment not Found");
            recyclerView.setVisibility(View.GONE);
        }backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
