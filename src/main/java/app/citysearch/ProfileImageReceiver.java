package app.citysearch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.support.util.CommonUtils;

import com.app.nebby_user.home.HomeActivity;
import com.app.nebby_user.modal.User;
import com.oceana.bm.R;

import d.n.a.r_2;
import d.n.a.s_2;
import d.n.a.v_2;
import d.n.a.z;

public class ProfileImageReceiver extends BroadcastReceiver {
    public final HomeActivity activity;

    public ProfileImageReceiver(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a user or an image path nothing changes, so the current image and padding stay.
        if (User.getUser() == null || User.getUser().imgUrl == null) return;
        // setPadding takes raw pixels, so the 2 does not scale with screen density.
        activity.userImage.setPadding(2, 2, 2, 2);
        v_2 imageLoader = v_2.d();
        // The image URL is the assets base URL followed by imgUrl.
        z request = CommonUtils.fetchFromPath(CommonUtils.newStringBuilder("https://assets.example/"), User.getUser().imgUrl, imageLoader);
        request.c_3 = true;
        request.a();
        request.f(r_2.NO_CACHE);
        request.g(s_2.NO_CACHE);
        request.h(R.drawable.progress_animation);
        request.e(activity.userImage, null);
    }
}
