/*
 * Writes debug messages to the Android log under the tag "ydh".
 */
package com.elnora.ydh.agents.utils.simple;

import android.util.Log;

public class FlagUtils {
    private static final String TAG = "ydh";

    public static void printLog(String message) {
        Log.d(TAG, message);
    }
}
