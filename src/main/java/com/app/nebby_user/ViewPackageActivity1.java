package com.app.nebby_user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.category.pkg.PkgLstSnglTypeToken;
import com.app.nebby_user.category.pkg.ViewSelectedPackageAdapter;
import com.app.nebby_user.modal.OrderSummary;
import com.google.gson.Gson;
import com.oceana.bm.R;

import java.util.List;

/**
 * Read-only view of a package's chosen options, opened from the order summary's "edit package"
 * link. "data1" holds the options as JSON (group name and item list, the same shape as
 * OrderSummary.pkgLstSngl) and "pkgImgUrl" the package image; "mode" is passed along but this
 * screen looks the same in every mode.
 */
public final class ViewPackageActivity1 extends AppCompatActivity {
    public boolean mode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package);
        LinearLayout temp = findViewById(R.id.temp);
        temp.setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        String data = null;
        String imageUrl = null;
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        if (extras != null) {
            data = extras.getString("data1");
            imageUrl = extras.getString("pkgImgUrl");
            mode = extras.getBoolean("mode");
        }
        List<OrderSummary.pkgLstSngl> list = new Gson().fromJson(String.valueOf(data), new PkgLstSnglTypeToken().getType());
        ViewSelectedPackageAdapter adapter = new ViewSelectedPackageAdapter(this, list, String.valueOf(imageUrl));
        RecyclerView recyclerView = findViewById(R.id.recycler_view_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }
}
