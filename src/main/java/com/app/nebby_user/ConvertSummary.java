/*
 * Shows a read-only order summary passed in by the launching screen. onCreate parses the
 * OrderSummary extra from a JSON string with Gson, hands its childSummary list to an
 * OrderSummaryAdapter in a vertical list, and prints the totalAmt extra after the rs prefix
 * string. When the extra is missing or the list is null or empty, it shows a toast and closes. The
 * submit button is hidden, the back image in the toolbar closes the screen, and the adapter can
 * call back into this activity through SummaryActionListener, for instance to open the inspection
 * dialog.
 */
package com.app.nebby_user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppUtils;
import app.ui.adapter.OrderSummaryAdapter;
import app.ui.adapter.OrderSummaryLineAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.modal.OrderSummary;
import com.google.gson.Gson;
import com.oceana.bm.R;

public class ConvertSummary extends AppCompatActivity implements View.OnClickListener, OrderSummaryLineAdapter.SummaryActionListener {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_view_list)
    public RecyclerView recyclerView;
    @BindView(R.id.btnSubmit)
    public Button submit;
    @BindView(R.id.bidPrice)
    public TextView bidPriceTotal;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_summary);
        // Binding must run first: the next line looks the back image up inside the bound toolbar.
        ButterKnife.bind(this, getWindow().getDecorView());

        backButton = toolbar.findViewById(R.id.imgBack);
        backButton.setOnClickListener(this);

        submit.setOnClickListener(this);


        TextView btnretry = findViewById(R.id.btnretry);
        RelativeLayout mainRelative = findViewById(R.id.lyt);
        ImageView img_desc = findViewById(R.id.error_desc_img);
        TextView error_text = findViewById(R.id.error_text);
        TextView error_text1 = findViewById(R.id.error_text1);
        TextView error_description = findViewById(R.id.error_description);
        ImageView error_image = findViewById(R.id.error_image);


        Intent intent = getIntent();
        // With no intent the screen keeps its layout defaults, including a visible submit button,
        // and no data is loaded.
        if (intent == null)
            return;
        // Hidden whenever an intent is present; onClick also ignores this button.
        submit.setVisibility(View.GONE);


        if (intent.getExtras().containsKey("OrderSummary")) {

            OrderSummary mSummary = new Gson().fromJson(intent.getExtras().getString("OrderSummary"), OrderSummary.class);
            // A null parse result or an empty childSummary list is treated like a missing extra.
            if (mSummary != null && mSummary.childSummary != null && !mSummary.childSummary.isEmpty()) {
                OrderSummaryAdapter orderSummaryAdapter = new OrderSummaryAdapter(this, this, null, true);
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                orderSummaryAdapter.summaries = mSummary.childSummary;

                recyclerView.setAdapter(orderSummaryAdapter);
                // getDouble returns 0.0 when totalAmt is absent, and a double concatenated to the
                // string prints with a decimal, e.g. 1250 shows as the prefix followed by 1250.0.
                bidPriceTotal.setText(getResources().getString(R.string.rs) + intent.getExtras().getDouble("totalAmt"));
            } else {
                AppUtils.showToast(this, null, "Failed to fetch data");
                finish();
                return;
            }
        } else {
            AppUtils.showToast(this, null, "Failed to fetch data");
            finish();
            return;
        }

    }


    @Override
    public void summaryaddQtyClick(String id, String qty, String categoryMrp, String categoryPrice) {

    }

    @Override
    public void summaryMinusQtyClick(String id, String qty) {

    }

    @Override
    public void inspectionDialog() {
        // Builds a fresh titleless dialog on each call with a transparent window background;
        // tapping outside, Preview or the close icon dismisses it.
        Dialog dialog = new Dialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_block_order);
        TextView title = dialog.findViewById(com.razorpay.R.id.title);
        TextView title1 = dialog.findViewById(R.id.title1);
        title.setText("title");
        title1.setText("Inspection message");
        Button preview = dialog.findViewById(R.id.btnPreview);
        ImageView ivClose = dialog.findViewById(R.id.ivClose);
        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Only the back image is handled; clicks from any other view registered here are ignored.
        if (view == backButton) {
            finish();
        }
    }
}
