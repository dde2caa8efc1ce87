/*
 * Shows one order summary passed in as JSON under the "smry" extra: the toolbar title gets the
 * summary's category name, and a vertical list shows its child summaries through
 * OrderSummaryAdapter. The back button finishes the screen, and inspectionDialog, called through
 * SummaryActionListener, shows a dialog with fixed text.
 */
package com.app.nebby_user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.nebby_user.modal.OrderSummary;
import com.google.gson.Gson;
import com.oceana.bm.R;

import app.ui.adapter.OrderSummaryAdapter;
import app.ui.adapter.OrderSummaryLineAdapter;

public class GetBidSummary extends AppCompatActivity
        implements OrderSummaryLineAdapter.SummaryActionListener {
    public ImageView backButton;
    public TextView titleText;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_view_list)
    public RecyclerView recyclerView;
    /**
     * Parsed from the intent in onCreate; stays null when the extra is missing.
     */
    public OrderSummary summary;

    @Override
    public void summaryaddQtyClick(String qty,String itemId,String childCatId,String userAccessCount) {

    }

    @Override
    public void summaryMinusQtyClick(String qty, String itemId) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.getbid_summary);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Back is wired before any early return, so the screen can still be closed when the
        // summary is missing or unusable.
        backButton = toolbar.findViewById(R.id.imgBack);
        titleText = toolbar.findViewById(R.id.lbladdsrvc);

        backButton.setOnClickListener(view -> finish());
        Intent intent = getIntent();
        if (intent == null)
            return;

        // Each early return leaves the title and list empty: no "smry" extra, JSON that parses to
        // null, or a summary without childSummary.
        if (intent.getExtras().containsKey("smry")) {
            summary = new Gson().fromJson(intent.getExtras().getString("smry"), OrderSummary.class);
            if (summary == null)
                return;
            if(summary.childSummary==null)
                return;

            titleText.setText(summary.catNm);
        } else {
            return;
        }


        // The child summaries are set through the adapter's public field before it is attached, so
        // the first layout pass already sees them.
        OrderSummaryAdapter adapter = new OrderSummaryAdapter(this, this, null, true);
        adapter.summaries = summary.childSummary;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void inspectionDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_block_order);
        TextView title = (TextView) dialog.findViewById(com.razorpay.R.id.title);
        TextView title1 = (TextView) dialog.findViewById(R.id.title1);
        title.setText("title");
        title1.setText("Inspection message");

        Button btnPreview = (Button) dialog.findViewById(R.id.btnPreview);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivClose);

        btnPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if(dialog!=null)
                   dialog.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialog!=null)
                    dialog.dismiss();
            }
        });
        dialog.show();
    }
}
