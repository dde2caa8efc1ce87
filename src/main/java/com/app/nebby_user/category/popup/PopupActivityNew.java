/*
 * Full-screen popup that shows a category heading and image, then pages through the category
 * fields passed as JSON in the intent. Each list item becomes one page of PopupPagerAdapterNew.
 * The back image and the next button are both handled by NavClickListener, which reads the
 * viewpager field, so that field must be assigned before those listeners are set.
 */
package com.app.nebby_user.category.popup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.support.util.CommonUtils;
import com.app.nebby_user.customView.CustomTextView;
import com.google.gson.Gson;
import com.oceana.bm.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public final class PopupActivityNew extends AppCompatActivity {
    /**
     * Public so NavClickListener can reach it; its text and tag are either Next or Add.
     */
    public Button btnNext;
    public ViewPager viewpager;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_popup);
        this.viewpager = (ViewPager) findViewById(R.id.container);
        this.btnNext = (Button) findViewById(R.id.btnNext);
        Intent intent = getIntent();
        GifImageView gifImageView = (GifImageView) findViewById(R.id.progress_bar);
        // The loader stays hidden, and the button is shown from the start.
        gifImageView.setVisibility(View.GONE);
        Button button = this.btnNext;
        if (button != null) {
            button.setVisibility(View.VISIBLE);
        }
        CustomTextView customTextView = (CustomTextView) findViewById(R.id.tvHeading);
        Bundle extras = intent.getExtras();
        // With no extras the heading is set to null, which shows no text.
        customTextView.setText(extras != null ? extras.getString("ctgryName") : null);
        Picasso picasso = Picasso.get();
        StringBuilder builder = CommonUtils.startBuilder("https://storage.example/");
        Bundle imageExtras = intent.getExtras();
        // The image path from ctgryImg is appended to the base builder and loaded with Picasso.
        CommonUtils.fetchFromPath(builder, imageExtras != null ? imageExtras.getString("ctgryImg") : null, picasso)
                .into((ImageView) findViewById(R.id.headerImage), new Callback() {
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onSuccess() {
                // The header becomes visible only after a successful load; onError leaves it as
                // laid out.
                ImageView headerImage = (ImageView) PopupActivityNew.this.findViewById(R.id.headerImage);
                headerImage.setVisibility(View.VISIBLE);
            }
        });
        Type type = new CategoryFldsListType().getType();
        Gson gson = new Gson();
        Bundle listExtras = intent.getExtras();
        // The popupList extra must hold a JSON array that Gson maps to categoryFlds items.
        List list = gson.fromJson(listExtras != null ? listExtras.getString("popupList") : null, type);
        String nextLabel = "Next";
        String addLabel = "Add";
        // Three items give Next and a single item gives Add. The tag copies the text, so click
        // code can tell the two cases apart without reading the label.
        if (list.size() > 1) {
            Button button2 = this.btnNext;
            if (button2 != null) {
                button2.setText(nextLabel);
            }
            Button button3 = this.btnNext;
            if (button3 != null) {
                button3.setTag(nextLabel);
            }
        } else {
            Button button4 = this.btnNext;
            if (button4 != null) {
                button4.setText(addLabel);
            }
            Button button5 = this.btnNext;
            if (button5 != null) {
                button5.setTag(addLabel);
            }
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Behavior 1 is the FragmentStatePagerAdapter mode that resumes only the visible fragment.
        PopupPagerAdapterNew popupPagerAdapterNew = new PopupPagerAdapterNew(supportFragmentManager, 1, list);
        ViewPager viewPager = this.viewpager;
        if (viewPager != null) {
            viewPager.setAdapter(popupPagerAdapterNew);
        }
        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new NavClickListener(0, this));
        Button button6 = this.btnNext;
        if (button6 != null) {
            button6.setOnClickListener(new NavClickListener(1, this));
        }
    }
}
