/*
 * Shows a category's name and header image and, depending on two boolean extras, a quantity
 * picker, a description field, or both. The picker's value lives in the public Qty field.
 * QuantityButtonListener instances hold this activity, change Qty, write it to tvQuantity, and can
 * finish the activity from the back button. A text watcher on the description field keeps a
 * character count label current.
 */
package com.app.nebby_user.category;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.nebby_user.customView.CustomButton;
import com.app.nebby_user.customView.CustomEditText;
import com.app.nebby_user.customView.CustomTextView;
import app.support.util.CommonUtils;
import com.oceana.bm.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.jvm.internal.Intrinsics;

public final class QuantityActivityNew extends AppCompatActivity {
    /**
     * Label for the description length, rewritten on each edit as the current length over 300.
     */
    public TextView counter;
    /**
     * Current quantity; starts at 0 and is changed only by QuantityButtonListener, which keeps it
     * from going below 0.
     */
    public int Qty;
    public TextView tvQuantity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quantity);
        // Both fields are filled before any listener is attached, so the listeners' null checks
        // only matter if the layout lacks these ids.
        this.counter = (TextView) findViewById(R.id.lblCounter1);
        this.tvQuantity = (TextView) findViewById(R.id.tvQuantity);
        Intent intent = getIntent();
        CustomTextView customTextView = (CustomTextView) findViewById(R.id.tvHeading);
        Intrinsics.checkNotNullExpressionValue(customTextView, "tvHeading");
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Bundle bundle = intent.getExtras();
        // A missing extras bundle or ctgryName key leaves the heading empty instead of throwing.
        customTextView.setText(bundle != null ? bundle.getString("ctgryName") : null);
        Picasso imageLoader = Picasso.get();
        // The ctgryImg extra is passed with this base address and the shared Picasso instance to
        // CommonUtils.fetchFromPath, and the request it returns is then sized to the view and
        // center-cropped.
        StringBuilder urlBuilder = new StringBuilder("https://assets.example/");
        Bundle imageExtras = intent.getExtras();
        RequestCreator imageRequest = CommonUtils.fetchFromPath(urlBuilder, imageExtras != null ? imageExtras.getString("ctgryImg") : null, imageLoader);
        imageRequest.fit();
        imageRequest.centerCrop();
        // fit() waits until headerImage has been measured before loading; the view is made visible
        // only once the image loads, and a failed load is ignored, leaving the view in its layout
        // state.
        imageRequest.into((ImageView) findViewById(R.id.headerImage), new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                ((ImageView) QuantityActivityNew.this.findViewById(R.id.headerImage)).setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Exception e) {
                Intrinsics.checkNotNullParameter(e, "e");
            }
        });

        // The count is the full text length after each change, e.g. typing hello shows 5/300.
        CustomEditText customEditText = (CustomEditText) findViewById(R.id.edtsvcdesc);
        customEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
                TextView counter = QuantityActivityNew.this.counter;
                if (counter != null) {
                    counter.setText(String.valueOf(s.toString().length()) + "/300");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
            }
        });
        // Clicks on the next button are ignored.
        View.OnClickListener nextListener = view -> { };
        // The quantity and userDesc extras pick the layout; getBoolean reads an absent key as
        // false, and checkNotNull throws a NullPointerException when the intent has no extras
        // bundle. With both true, the picker and the description are shown.
        Bundle bothExtras = intent.getExtras();
        Intrinsics.checkNotNull(bothExtras);
        if (bothExtras.getBoolean("quantity")) {
            Bundle userDescExtras = intent.getExtras();
            Intrinsics.checkNotNull(userDescExtras);
            if (userDescExtras.getBoolean("userDesc")) {
                RelativeLayout rlQuantity = (RelativeLayout) findViewById(R.id.rlQuantity);
                Intrinsics.checkNotNullExpressionValue(rlQuantity, "rlQuantity");
                rlQuantity.setVisibility(View.VISIBLE);
                CustomEditText descField = (CustomEditText) findViewById(R.id.edtsvcdesc);
                Intrinsics.checkNotNullExpressionValue(descField, "edtsvcdesc");
                descField.setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new QuantityButtonListener(0, this));
                ((CustomButton) findViewById(R.id.btnNext)).setOnClickListener(nextListener);
                ((CustomTextView) findViewById(R.id.tvPlus)).setOnClickListener(new QuantityButtonListener(1, this));
                ((CustomTextView) findViewById(R.id.tvMinus)).setOnClickListener(new QuantityButtonListener(2, this));
                // Returning here skips the shared setup at the end, since this branch has already
                // attached the same four listeners.
                return;
            }
        }
        // With quantity false and userDesc true, the picker is hidden and only the description
        // shows.
        Bundle descOnlyExtras = intent.getExtras();
        Intrinsics.checkNotNull(descOnlyExtras);
        if (!descOnlyExtras.getBoolean("quantity")) {
            Bundle userDescExtras = intent.getExtras();
            Intrinsics.checkNotNull(userDescExtras);
            if (userDescExtras.getBoolean("userDesc")) {
                RelativeLayout rlQuantity = (RelativeLayout) findViewById(R.id.rlQuantity);
                Intrinsics.checkNotNullExpressionValue(rlQuantity, "rlQuantity");
                rlQuantity.setVisibility(View.GONE);
                CustomEditText descField = (CustomEditText) findViewById(R.id.edtsvcdesc);
                Intrinsics.checkNotNullExpressionValue(descField, "edtsvcdesc");
                descField.setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new QuantityButtonListener(0, this));
                ((CustomButton) findViewById(R.id.btnNext)).setOnClickListener(nextListener);
                ((CustomTextView) findViewById(R.id.tvPlus)).setOnClickListener(new QuantityButtonListener(1, this));
                ((CustomTextView) findViewById(R.id.tvMinus)).setOnClickListener(new QuantityButtonListener(2, this));
                return;
            }
        }
        // With quantity true and userDesc false, the picker is shown and the description hidden;
        // this branch sets no listeners and falls through to the shared setup below. With both
        // false, no branch runs and both views keep their layout visibility.
        Bundle quantityOnlyExtras = intent.getExtras();
        Intrinsics.checkNotNull(quantityOnlyExtras);
        if (quantityOnlyExtras.getBoolean("quantity")) {
            Bundle userDescExtras = intent.getExtras();
            Intrinsics.checkNotNull(userDescExtras);
            if (!userDescExtras.getBoolean("userDesc")) {
                RelativeLayout rlQuantity = (RelativeLayout) findViewById(R.id.rlQuantity);
                Intrinsics.checkNotNullExpressionValue(rlQuantity, "rlQuantity");
                rlQuantity.setVisibility(View.VISIBLE);
                CustomEditText descField = (CustomEditText) findViewById(R.id.edtsvcdesc);
                Intrinsics.checkNotNullExpressionValue(descField, "edtsvcdesc");
                descField.setVisibility(View.GONE);
            }
        }
        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new QuantityButtonListener(0, this));
        ((CustomButton) findViewById(R.id.btnNext)).setOnClickListener(nextListener);
        ((CustomTextView) findViewById(R.id.tvPlus)).setOnClickListener(new QuantityButtonListener(1, this));
        ((CustomTextView) findViewById(R.id.tvMinus)).setOnClickListener(new QuantityButtonListener(2, this));
    }


}
