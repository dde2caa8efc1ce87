/*
 * A Picasso Callback whose success and error handlers do nothing; OfferzoneAdapter passes a new
 * one to each banner load.
 */
package com.app.nebby_user.home.offerzone;

import com.squareup.picasso.Callback;

// Banner load results are ignored.
public final class OfferBannerLoadCallback implements Callback {
    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onSuccess() {
    }
}
