/*
 * Reads and writes the signed-in user's email, password and type as strings in one app-private
 * SharedPreferences file, each under its own key. Every call fetches the file again from the
 * Context it is given, so nothing is cached here. Setters use apply(), which updates the in-memory
 * values at once and writes to disk in the background; getters return "" for a key never written.
 */
package com.brivevio.aclassmarble.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the signed-in user's email, password and type in SharedPreferences.
 */
public class UserPref {

    /**
     * All three keys live in this one file; renaming it would leave earlier sign-ins unread, so
     * every getter would return "".
     */
    private static final String PREF_NAME = "aclass_user_pref";
    private static final String KEY_LOGIN_EMAIL = "loginEmail";
    private static final String KEY_LOGIN_PASSWORD = "loginPassword";
    private static final String KEY_USER_TYPE = "userType";

    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void setLoginEmail(Context context, String email) {
        getPref(context).edit().putString(KEY_LOGIN_EMAIL, email).apply();
    }

    public static String getLoginEmail(Context context) {
        return getPref(context).getString(KEY_LOGIN_EMAIL, "");
    }

    public static void setLoginPassword(Context context, String password) {
        getPref(context).edit().putString(KEY_LOGIN_PASSWORD, password).apply();
    }

    public static String getLoginPassword(Context context) {
        return getPref(context).getString(KEY_LOGIN_PASSWORD, "");
    }

    public static void setUserType(Context context, String userType) {
        getPref(context).edit().putString(KEY_USER_TYPE, userType).apply();
    }

    /**
     * Never null: "" when no user has signed in, or the server sent no type.
     */
    public static String getUserType(Context context) {
        String userType = getPref(context).getString(KEY_USER_TYPE, "");
        return userType == null ? "" : userType;
    }
}
