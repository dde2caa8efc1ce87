/*
 * Holds app-private SharedPreferences and one editor from them. Each construction replaces the
 * static instance, and edits persist only after commit or apply.
 */
package app.cart;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHolder {

    public static PreferencesHolder instance;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PreferencesHolder(Context context) {
        instance = this;
        preferences = context.getSharedPreferences("nebby", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
