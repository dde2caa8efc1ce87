package com.app.nebby_user.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.app.nebby_user.BmApplication;
import com.app.nebby_user.modal.User;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import testing.AppRunner;
import testing.Backend;

@RunWith(AppRunner.class)
public class HomeProbeTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void probe() throws Exception {
        User.saveUser(new Gson().fromJson(backend.signUp("9876543210", "Asha"), User.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(19.07); l.setLongitude(72.88); l.setTime(System.currentTimeMillis());
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(l);
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int i = 0; i < 100; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(20); }
        System.out.println("PROBE city=" + a.cityName.getText() + " loc=" + a.currentLocation + " stored=" + BmApplication.getInstance().getCity());
    }
}
