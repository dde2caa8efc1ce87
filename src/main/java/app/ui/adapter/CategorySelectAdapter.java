/*
 * Recycler adapter listing leaf categories, each with a checkbox and a price field, and writing
 * the user's choices back into the bound childTree items. The checkbox sets item.active and the
 * field sets item.bidPrice. Each bind first detaches the holder's old listeners, loads the item's
 * state into the views, then attaches fresh listeners tied to that item. An info icon opens a
 * dialog that renders the item's info HTML in a WebView.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nebby_user.modal.LastLevelCatModal;
import com.oceana.bm.R;

import app.support.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CategorySelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Needed to build the info dialog.
     */
    public Context context;
    /**
     * Public and starts empty; callers fill or replace it, and rows read it by position.
     */
    public List<LastLevelCatModal.childTree> items;
    /**
     * When true, every bound row is forced checked and its item is marked active, whatever
     * item.active held.
     */
    public boolean allChecked = false;

    public CategorySelectAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategorySelectViewHolder(CommonUtils.inflateLayoutAttach(parent, R.layout.instant_bid_cat_list, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(final RecyclerView.ViewHolder rawHolder, int position) {
        if (rawHolder instanceof CategorySelectViewHolder) {
            final CategorySelectViewHolder holder = (CategorySelectViewHolder) rawHolder;
            final LastLevelCatModal.childTree item = this.items.get(position);
            // Both listeners are removed before the views are filled, so setChecked and setText
            // below cannot fire the previous item's callbacks on a recycled holder.
            holder.checkBox.setOnCheckedChangeListener(null);
            if (holder.priceWatcher != null) {
                holder.priceInput.removeTextChangedListener(holder.priceWatcher);
            }
            if (this.allChecked) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(item.active);
            }

            // The field is editable only while the row is checked. The checked state is then
            // written back, which is how allChecked makes an item active.
            holder.priceInput.setEnabled(holder.checkBox.isChecked());
            item.active = holder.checkBox.isChecked();

            if (item.ctgryNm != null) {
                holder.checkBox.setText(item.ctgryNm);
            }
            // A price of zero leaves the field empty.
            if (item.bidPrice != 0.0d) {
                holder.priceInput.setText(String.valueOf(item.bidPrice));
            } else {
                holder.priceInput.setText("");
            }

            // Each limit is appended straight after the colon, with no space.
            holder.maxLabel.setText("₹ Max Bid Price:" + item.maxBidPrice);
            holder.minLabel.setText("₹ Min Bid Price:" + item.minBidPrice);

            // Checking enables the field and uses black text. Unchecking disables the field, greys
            // the text, zeroes bidPrice and clears the text, so any entered price is discarded.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override // android.widget.CompoundButton.OnCheckedChangeListener
                public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                    if (checked) {
                        holder.priceInput.setEnabled(true);
                        holder.checkBox.setTextColor(Color.BLACK);
                        item.active = true;
                        return;
                    }
                    holder.priceInput.setEnabled(false);
                    holder.checkBox.setTextColor(Color.GRAY);
                    item.bidPrice = 0.0;
                    item.active = false;
                    holder.priceInput.setText("");
                }
            });
            // Rebuilt on each bind so it writes to this row's item, and stored in the holder so
            // the next bind can remove it.
            holder.priceWatcher = new TextWatcher() {
                @Override // android.text.TextWatcher
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override // android.text.TextWatcher
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override // android.text.TextWatcher
                public void afterTextChanged(Editable s) {
                    boolean isEmpty = s.toString().isEmpty();
                    s.toString();
                    // An empty field keeps the last parsed price. Text that is not a number also
                    // keeps it.
                    if (!isEmpty) {
                        try {
                            // Example: typing 1, then 12, then 12.5 sets bidPrice to 1.0, 12.0 and
                            // 12.5 in turn.
                            item.bidPrice = Double.parseDouble(s.toString());
                        } catch (NumberFormatException e) {
                        }
                    }
                }
            };
            holder.priceInput.addTextChangedListener(holder.priceWatcher);

            holder.infoButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    // A new dialog is built on each tap.
                    final Dialog dialog = new Dialog(context);
                    // The dialog closes on a touch outside it as well as through the close icon.
                    dialog.setCanceledOnTouchOutside(true);
                    // requestWindowFeature has to come before setContentView; Android throws if a
                    // feature is requested after content is added.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // A transparent window background lets only the layout's own background show.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setContentView(R.layout.custom_info_dialog);

                    WebView html = (WebView) dialog.findViewById(R.id.webView);

                    ImageView closeBtn = (ImageView) dialog.findViewById(R.id.ivClose);
                    TextView title = (TextView) dialog.findViewById(R.id.title);
                    title.setText(item.ctgryNm);
                    String info = item.info;
                    // The page is the fixed stylesheet followed by item.info, encoded with
                    // Base64.NO_PADDING and loaded as base64 text/html. A null info appends the
                    // text "null".
                    html.loadData(Base64.encodeToString(("<style>body {margin: 0;}span {font-size: 15px !important;background-color: #f8f2f2;padding: 10px;display: block;margin-bottom: 0;box-shadow: inset 0 11px 8px -10px #bbb, inset 0 -11px 8px -10px #bbb;}ul {list-style-type: none;padding-left: 10px !important;margin-bottom: 0;}ul li {background-image: url(https://site.example/check_icon_new.png);background-repeat: no-repeat;background-size: 4px 4px;margin-bottom: 0px;font-size: 12px;padding: 0;padding-left: 15px;background-position: initial;margin-bottom: 5px;background-position: center;background-position-x: 5px;background-position-y: 3px;margin-bottom: 5px;}ul li:last-child {margin-bottom: 0;}</style>" + info).getBytes(), Base64.NO_PADDING), "text/html", "base64");
                    closeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override // android.view.View.OnClickListener
                        public void onClick(View v2) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });

        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Reads items without a null check, so items must not be set to null.
        return this.items.size();
    }

    /**
     * Caches the row's views together with the watcher currently attached to priceInput.
     */
    public static class CategorySelectViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView maxLabel;
        public TextView minLabel;
        public EditText priceInput;
        public ImageView infoButton;
        public TextWatcher priceWatcher;

        public CategorySelectViewHolder(View view) {
            super(view);
            this.maxLabel = view.findViewById(R.id.MaxTv);
            this.minLabel = view.findViewById(R.id.MinTv);
            this.checkBox = view.findViewById(R.id.chckbx);
            this.priceInput = view.findViewById(R.id.edtPrice);
            TextView categoryLabel = view.findViewById(R.id.ctgryItem);
            this.infoButton = view.findViewById(R.id.infoIns);
        }
    }
}
