/*
 * Shows a rating prompt and starts a Play in-app review request as soon as the screen is created.
 * The back and skip controls both open HomeActivity and close this screen. The Play button opens
 * the store listing through the market scheme, or the web listing when no app handles that scheme.
 * View lookups go through findCachedViewById, which fills an id-to-view map lazily so each id is
 * searched only once while it resolves.
 */
package com.app.nebby_user.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.app.nebby_user.customView.CustomButton;
import com.app.nebby_user.customView.CustomTextView;
import com.app.nebby_user.home.HomeActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.oceana.bm.R;

import app.leads.ReviewRequestListener;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import java.util.HashMap;

import androidx.appcompat.app.AppCompatActivity;
public final class PlayStoreRedirectActivity extends AppCompatActivity implements View.OnClickListener {

    public HashMap viewCache;
    public ReviewManager reviewManager;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.play_rating);
        // Fall back to this activity when no application context is available
        Context applicationContext = getApplicationContext();
        Context context = applicationContext == null ? this : applicationContext;
        reviewManager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> task = reviewManager.requestReviewFlow();
        // The completion listener is attached only when the review manager returned a task; it is
        // given this activity.
        if (task != null) {
           task.addOnCompleteListener(new ReviewRequestListener<ReviewInfo>(PlayStoreRedirectActivity.this));
        }
        ((ImageView)this.findCachedViewById(R.id.imgBack)).setOnClickListener(this);
        ((CustomButton)this.findCachedViewById(R.id.btGooglePlay)).setOnClickListener(this);
        ((CustomTextView)this.findCachedViewById(R.id.tvSkip)).setOnClickListener(this);
    }

    /**
     * Keys are boxed view ids, and the map is built on first use. An id that findViewById cannot
     * resolve is stored as null, and since get then returns null again, every later call repeats
     * the search.
     */
    public View findCachedViewById(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onClick(View view) {
        if(view != null) {
            if (view.getId() == R.id.imgBack) {
                // Replaces this activity's intent with one for HomeActivity before starting it,
                // then finishes so that back does not return here.
                this.setIntent(new Intent(this, HomeActivity.class));
                this.startActivity(this.getIntent());
                this.finish();
            }

            if (view.getId() == R.id.btGooglePlay) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.oceana.bm")));
                    finish();
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.oceana.bm")));
                }
            }

            if (view.getId() == R.id.tvSkip) {
                this.setIntent(new Intent(this, HomeActivity.class));
                this.startActivity(this.getIntent());
                this.finish();
            }
        }
    }
}
