/*
 * Stores and reads a token string in the app's private SharedPreferences under the key tokenPref,
 * through two static methods that must use the same file name and key.
 */
package com.app.nebby_user.modal;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.nebby_user.BmApplication;

public class Token {

    private static Token sInstance;

    private String token;



    public static String getToken() {
        // Yields null when no token has been saved, because null is the default passed to
        // getString.
        String tok = BmApplication.getInstance().getSharedPreferences("nebby", Context.MODE_PRIVATE).getString("tokenPref", null);
        if (tok != null) {
            return tok;
        } else {
            return null;
        }

    }

    public static void saveToken(String id) {

        try {
            SharedPreferences sp = BmApplication.getInstance().getSharedPreferences("nebby", Context.MODE_PRIVATE);
            // commit writes synchronously on the calling thread; any exception is printed and
            // swallowed, so callers get no failure signal.
            sp.edit().putString("tokenPref", id).commit();
            sp.edit().putString("tokenPref", id).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
