package com.app.nebby_user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.app.nebby_user.modal.User;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import testing.AppRunner;
import testing.Backend;

/** J40: a customer opens a provider's profile from a quote card and sees the provider's name. */
@RunWith(AppRunner.class)
public class ProviderProfileActivityTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aCustomerSeesAProvidersProfile() throws Exception {
        JsonObject p = backend.partner("9876500011", "Ravi");
        backend.call(p.get("token").getAsString(), "secure/api/mobile/user/add/govtid", Map.of("userId", p.get("id").getAsString(), "govtIdNm", "Ravi Kumar"));
        User.saveUser(new Gson().fromJson(backend.signUp("9876500012", "Asha"), User.class));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProviderProfileActivity.class).putExtra("providerId", p.get("id").getAsString());
        ProviderProfileActivity profile = Robolectric.buildActivity(ProviderProfileActivity.class, open).setup().get();
        backend.until(() -> profile.providerName.getText().length() > 0);
        assertEquals("Ravi Kumar", profile.providerName.getText().toString());
    }
}
