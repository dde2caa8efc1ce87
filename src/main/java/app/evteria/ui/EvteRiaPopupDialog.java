/*
 * Popup dialog that shows an animated GIF loaded from the current user's gifUrl. Tapping the GIF
 * logs an event through AppUtils.firebasepostLog, opens Instant_Bid_Cat_list_Activity and
 * dismisses the popup. The close icon logs a different event and only dismisses. Views are bound
 * in onCreate, which Android runs when the dialog is first shown, so the fields stay null before
 * that.
 */
package app.evteria.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.cart.AppUtils;
import com.app.nebby_user.EvteRia.Instant_Bid_Cat_list_Activity;
import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import pl.droidsonroids.gif.GifImageView;

public class EvteRiaPopupDialog extends Dialog{

    public GifImageView gifView;
    public Context context;
    public ImageView closeButton;

    public EvteRiaPopupDialog(Context context){
        super(context);

        // Pass an Activity context: it is used both by Glide and to start
        // Instant_Bid_Cat_list_Activity from the GIF click.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The custom layout must contain gifpopup and imgClose, or the lookups below return null
        // and setting the listeners fails.
        setContentView(R.layout.custom_gif_popup);
        gifView = findViewById(R.id.gifpopup);
        closeButton = findViewById(R.id.imgClose);
        // DiskCacheStrategy.DATA keeps the downloaded GIF bytes on disk, so reopening the popup
        // can skip the network.
        Glide.with(context).asGif().diskCacheStrategy(DiskCacheStrategy.DATA).load(User.getUser().gifUrl).into(gifView);



        gifView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The click is logged before the activity starts, so it is recorded even if
                // navigation fails.
                AppUtils.firebasepostLog("evteRiaClick");

                Intent intent = new Intent(context, Instant_Bid_Cat_list_Activity.class);
                context.startActivity(intent);

                // The popup closes after the activity launch. Nothing here reopens it.
                dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses a separate event name from the GIF tap, so closes and taps are counted
                // apart.
                AppUtils.firebasepostLog("evteRiaClose");
                dismiss();


            }
        });

    }

}
