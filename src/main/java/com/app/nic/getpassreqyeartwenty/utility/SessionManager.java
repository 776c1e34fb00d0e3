package com.app.nic.getpassreqyeartwenty.utility;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Keeps the registered representative's name and mobile number in shared preferences.
 */
public class SessionManager {
    private static final String PREF_NAME = "GetPassReqSession";
    public static final String KEY_NAME = "NAME";
    public static final String KEY_MOBILE = "MOBILE";

    private final SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void createUserSession(String name, String mobile) {
        pref.edit().putString(KEY_NAME, name).putString(KEY_MOBILE, mobile).apply();
    }

    /**
     * A key that was never stored maps to null.
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        user.put(KEY_NAME, pref.getString(KEY_NAME, null));
        user.put(KEY_MOBILE, pref.getString(KEY_MOBILE, null));
        return user;
    }
}
