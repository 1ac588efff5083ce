/*
 * Gives the stored access token from the private "account" SharedPreferences file; getInstance
 * builds a fresh reader on every call.
 */
package com.elnora.ydh.agents.utils.account;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 账号信息: reads what the login stored in the app's SharedPreferences.
 */
public class AccountPreferences {
    /** SharedPreferences 文件名 */
    public static final String PREFERENCES_NAME = "account";
    /** access token 的键 */
    public static final String KEY_ACCESS_TOKEN = "access_token";

    private final SharedPreferences preferences;

    private AccountPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static AccountPreferences getInstance(Context context) {
        return new AccountPreferences(context);
    }

    public String getAccessToken() {
        // Null when nothing is stored under KEY_ACCESS_TOKEN, so callers must handle a missing
        // token.
        return preferences.getString(KEY_ACCESS_TOKEN, null);
    }
}
