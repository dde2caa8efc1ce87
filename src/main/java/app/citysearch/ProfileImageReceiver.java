/*
 * On any broadcast, reloads the signed-in user's profile picture into HomeActivity's userImage,
 * downloading it fresh from the assets host each time.
 */
package app.citysearch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.support.util.CommonUtils;

import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ProfileImageReceiver extends BroadcastReceiver {
    public final HomeActivity activity;

    public ProfileImageReceiver(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no user or no imgUrl, the current image is left untouched.
        if (User.getUser() == null || User.getUser().imgUrl == null) return;
        activity.userImage.setPadding(2, 2, 2, 2);
        Picasso imageLoader = Picasso.get();
        RequestCreator request = CommonUtils.fetchFromPath(CommonUtils.newStringBuilder("https://assets.example/"), User.getUser().imgUrl, imageLoader);
        request.fit();
        request.centerCrop();
        // Skipping both Picasso's memory cache and the HTTP cache forces a fresh download, so a
        // changed picture stored at the same path still appears.
        request.memoryPolicy(MemoryPolicy.NO_CACHE);
        request.networkPolicy(NetworkPolicy.NO_CACHE);
        request.placeholder(R.drawable.progress_animation);
        // The progress animation shows until the load ends; no completion callback is passed.
        request.into(activity.userImage, null);
    }
}
