/*
 * Shows the inspection category screen. It binds the toolbar and done button through ButterKnife,
 * reads the "price" extra from the launching intent, and closes the screen when done is tapped.
 */
package com.app.nebby_user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oceana.bm.R;

public class InspectionCtgryActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.btndone) public Button btnDone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_inspection_ctgry);

        // Binding must follow setContentView, because the decor view has to hold the inflated
        // layout; before it toolbar and btnDone are null and the lookups below would throw.
        ButterKnife.bind(this, getWindow().getDecorView());

        ImageView backImage = toolbar.findViewById(R.id.imgBack);
        TextView heading=toolbar.findViewById(R.id.tvHeading);


        Intent bundle = getIntent();
        if (bundle == null) {
            return;
        }

        Bundle arg = bundle.getExtras();
        // Bundle.getDouble gives 0.0 when the "price" key is absent.
        double priceIns=arg.getDouble("price");
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closes only this activity and sets no result for the caller.
                finish();
            }
        });
    }
}
