/*
 * An activity that lists the options picked for a package, read from the launching intent. The
 * "pkgLstSngl" extra holds a JSON list that is parsed into OrderSummary.pkgLstSngl items, and
 * "pkgImgurl" holds an image URL. Both go to ViewSelectedPackageAdapter, which shows them in a
 * vertical list in the activity_package layout.
 */
package com.app.nebby_user.category.pkg;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.oceana.bm.R;

import java.lang.reflect.Type;
import java.util.List;

public final class ViewSelecteServiceFragment extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_package);
        LinearLayout temp = (LinearLayout) this.findViewById(R.id.temp);
        temp.setVisibility(View.GONE);
        ((ImageView) this.findViewById(R.id.imgBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The back arrow behaves like the system back button.
                ViewSelecteServiceFragment.this.onBackPressed();
            }
        });
        final Type type = (new PkgLstSnglTypeToken()).getType();
        String pkgLstSngl = null;
        if (this.getIntent() != null) {
            Bundle extras = this.getIntent().getExtras();
            if (extras != null) {
                pkgLstSngl = extras.getString("pkgLstSngl");
            }
        }
        // String.valueOf turns a missing extra into the text "null", which Gson reads as JSON
        // null, so the adapter then receives a null list.
        List list = (new Gson()).fromJson(String.valueOf(pkgLstSngl), type);
        String listText = "" + list;
        String imageUrl = null;
        if (this.getIntent() != null) {
            Bundle extras = this.getIntent().getExtras();
            if (extras != null) {
                imageUrl = extras.getString("pkgImgurl");
            }
        }

        // The image URL goes through the same conversion, so a missing one reaches the adapter as
        // the text "null".
        String cImageUrl = String.valueOf(imageUrl);
        ViewSelectedPackageAdapter adapter = new ViewSelectedPackageAdapter(this, list, cImageUrl);
        final RecyclerView recycler_view_list = (RecyclerView) this.findViewById(R.id.recycler_view_list);
        // Not reversing keeps the first item at the top.
        int orientation = LinearLayoutManager.VERTICAL;
        boolean reverseLayout = false;
        recycler_view_list.setLayoutManager(new LinearLayoutManager(this, orientation, reverseLayout));
        final RecyclerView recycler_view_list_ = (RecyclerView) this.findViewById(R.id.recycler_view_list);
        recycler_view_list_.setAdapter(adapter);
    }
}
