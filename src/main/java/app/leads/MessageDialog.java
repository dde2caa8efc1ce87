/*
 * Shows one message with a close button; closing finishes the hosting BankDetActivity and then
 * dismisses the dialog.
 */
package app.leads;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.nebby_user.drawer.profile.BankDetActivity;
import com.oceana.bm.R;

public class MessageDialog extends Dialog {
    public Context context;
    public String message;
    public TextView messageText;
    public ImageView closeButton;

    public MessageDialog(Context context,  String message) {
        super(context);
        this.context=context;
        this.message=message;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.messagedialog);
        messageText=findViewById(R.id.messagetv);
        closeButton=findViewById(R.id.imgClosed);
        messageText.setText(message);
        // Taps outside do not close the dialog, so the close button is the path that also finishes
        // the activity. Back can still cancel it without finishing the activity.
        setCanceledOnTouchOutside(false);
        // The context must be a BankDetActivity, or the cast in this handler throws
        // ClassCastException on click.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BankDetActivity)context).finish();
                dismiss();
            }
        });
    }
}
