/*
 * Persists a cache index as flat numbered keys in a private SharedPreferences file and replays it
 * into native code. A write round runs in order: startStore wipes the file and resets the
 * counters, storeBlock and storeResourceLen each append one entry at a running index, and
 * finishStore records the two counts. load reads those counts and passes every entry to
 * nativeAddBlock or nativeAddResourceLen. Every write uses synchronous commit or asynchronous
 * apply, chosen once at construction.
 */
package com.vallenix.engine.playerv2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.vallenix.engine.sdk.impl.LiveEngine;

public class YLPlayerIndexStorage {
    private static final String TAG = "YLPlayer";
    private SharedPreferences sharedPreferences;
    private int writeBlockNum = 0;
    private int resourceLenNum = 0;
    private boolean disableApply = false;

    public YLPlayerIndexStorage(Context context, String cacheFileName) {
        sharedPreferences = context.getSharedPreferences(cacheFileName, Context.MODE_PRIVATE);
        // Read only once, so the flag's value when the object is built fixes commit versus apply
        // for its whole life.
        disableApply = LiveEngine.getSourceFlag("YL_STORE_DIS_APPLY");
    }

    /**
     * If a round was started but never finished, both counts are gone, num is 0, and nothing is
     * loaded. A missing entry field falls back to null strings, POS -1, LEN 0 and EVICT true.
     */
    public void load(long handle, long resourceHandle) {
        if (sharedPreferences == null) {
            return;
        }
        try {
            int num = sharedPreferences.getInt("BLOCK_NUM", 0);
            for (int i = 0; i < num; i++) {
                nativeAddBlock(handle, sharedPreferences.getString("KEY_"+i, null),
                        sharedPreferences.getString("PATH_"+i, null),
                        sharedPreferences.getLong("POS_"+i, -1),
                        sharedPreferences.getLong("LEN_"+i, 0),
                        sharedPreferences.getBoolean("EVICT_"+i, true));
            }
            num = sharedPreferences.getInt("RES_LEN_NUM", 0);
            for (int i = 0; i < num; i++) {
                nativeAddResourceLen(resourceHandle, sharedPreferences.getString("RES_KEY_"+i, null),
                                                sharedPreferences.getLong("RES_LEN_"+i, 0));
            }
        } catch (Exception e) {
            Log.e(TAG, "fail to load: " + e.getMessage());
        }
    }

    public void startStore() {
        if (sharedPreferences == null) {
            return;
        }
        // Both counters restart at 0, so the new entries overwrite indexes from 0 upward.
        writeBlockNum = 0;
        resourceLenNum = 0;
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            if (disableApply) {
                editor.commit();
            } else {
                editor.apply();
            }
        } catch (Exception e) {
            Log.e(TAG, "fail to startStore: " + e.getMessage());
        }
    }

    /**
     * Each call writes five keys that share one index. Example: after two calls, KEY_0 and KEY_1
     * exist and writeBlockNum is 2.
     */
    public void storeBlock(String url, String filePath, long offset, long length, boolean evict) {
        if (sharedPreferences == null) {
            return;
        }
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("KEY_" + writeBlockNum, url);
            editor.putString("PATH_" + writeBlockNum, filePath);
            editor.putLong("POS_" + writeBlockNum, offset);
            editor.putLong("LEN_" + writeBlockNum, length);
            editor.putBoolean("EVICT_" + writeBlockNum, evict);
            if (disableApply) {
                editor.commit();
            } else {
                editor.apply();
            }
            // The counter advances only after the write call returns, so a thrown exception leaves
            // the index to be reused by the next call.
            writeBlockNum = writeBlockNum + 1;
        } catch (Exception e) {
            Log.e(TAG, "fail to storeBlock: " + e.getMessage());
        }
    }

    public void storeResourceLen(String url, long length) {
        if (sharedPreferences == null) {
            return;
        }
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("RES_KEY_" + resourceLenNum, url);
            editor.putLong("RES_LEN_" + resourceLenNum, length);
            if (disableApply) {
                editor.commit();
            } else {
                editor.apply();
            }
            resourceLenNum = resourceLenNum + 1;
        } catch (Exception e) {
            Log.e(TAG, "fail to storeResourceLen: " + e.getMessage());
        }
    }

    /**
     * The counts are written after the entries, and load reads only up to them, so leftover
     * higher-index entries from an earlier round are ignored. Example: 5 blocks stored before and
     * 3 now gives BLOCK_NUM 3, and startStore has already cleared KEY_3 and KEY_4.
     */
    public void finishStore() {
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("BLOCK_NUM", writeBlockNum);
            editor.putInt("RES_LEN_NUM", resourceLenNum);
            if (disableApply) {
                editor.commit();
            } else {
                editor.apply();
            }
        } catch (Exception e) {
            Log.e(TAG, "fail to finishStore: " + e.getMessage());
        }
        // writeBlockNum returns to 0 even when the count write failed.
        writeBlockNum = 0;
    }

    private native static void nativeAddBlock(long handle, String url, String filePath, long offset,
                                              long length, boolean evict);
    private native static void nativeAddResourceLen(long handle, String url, long length);
}
