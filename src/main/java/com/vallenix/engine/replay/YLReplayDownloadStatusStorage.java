/*
 * Saves an array of download statuses to a named private SharedPreferences file and reads it back.
 * Each entry is flattened into eight keys that end in its index, and a count key tells load how
 * many indexes to read. store writes everything through one editor, then commits or applies
 * depending on a source flag read once at construction. load rebuilds new objects and uses
 * defaults for any missing key.
 */
package com.vallenix.engine.replay;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallenix.engine.playerv2.YLPlayerErrorLogger;
import com.vallenix.engine.sdk.impl.LiveEngine;

public class YLReplayDownloadStatusStorage {
  private static final String TAG = "replay";
  private final SharedPreferences sharedPreferences;
  /**
   * When true, store uses commit(), which writes synchronously, instead of apply(), which writes
   * in the background.
   */
  private boolean disableApply = false;

  static public class DownloadStatus {
    public long roomId = 0;     
    public String businessId;
    public boolean isSlim;
    public boolean isAdmin;
    public String host;
    public boolean enableEvicted;
    public long downloadSize = 0;
    public long totalSize = 0;
  }

  public YLReplayDownloadStatusStorage(Context context, String name) {
    sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    disableApply = LiveEngine.getSourceFlag("YL_STORE_DIS_APPLY");
  }

  public void store(DownloadStatus[] statuses) {
    try {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      // load stops at this count, so keys left over from an earlier, longer array stay in the file
      // but are never read. A null array throws here, and the catch logs it with nothing written.
      editor.putInt("BLOCK_NUM", statuses.length);

      for (int i=0; i<statuses.length; ++i) {
        // The letter prefixes must match the reads in load; for example, index 3's roomId is
        // stored under "a_3".
        editor.putLong("a_"+i, statuses[i].roomId);
        editor.putString("b_"+i, statuses[i].businessId);
        editor.putBoolean("c_"+i, statuses[i].isSlim);
        editor.putBoolean("d_"+i, statuses[i].isAdmin);
        editor.putString("e_"+i, statuses[i].host);
        editor.putBoolean("f_"+i, statuses[i].enableEvicted);
        editor.putLong("g_"+i, statuses[i].downloadSize);
        editor.putLong("h_"+i, statuses[i].totalSize);
      }

      if (disableApply) {
        editor.commit();
      } else {
        editor.apply();
      }
    } catch (Exception e) {
      YLPlayerErrorLogger.logError(e, new StringBuilder("fail to finishStore: "), TAG);
    }
  }

  public DownloadStatus[] load() {
    if (sharedPreferences == null) {
      return new DownloadStatus[0];
    }

    try {
      // With no stored count this is 0, and load returns an empty array.
      int block_num = sharedPreferences.getInt("BLOCK_NUM", 0);
      DownloadStatus[] statuses = new DownloadStatus[block_num];

      for (int i=0; i<block_num; ++i) {
        statuses[i] = new DownloadStatus();
        statuses[i].roomId = sharedPreferences.getLong("a_"+i, 0);
        // Absent keys yield the defaults 0, empty string and false rather than null.
        statuses[i].businessId = sharedPreferences.getString("b_"+i, "");
        statuses[i].isSlim = sharedPreferences.getBoolean("c_"+i, false);
        statuses[i].isAdmin = sharedPreferences.getBoolean("d_"+i, false);
        statuses[i].host = sharedPreferences.getString("e_"+i, "");
        statuses[i].enableEvicted = sharedPreferences.getBoolean("f_"+i, false);
        statuses[i].downloadSize = sharedPreferences.getLong("g_"+i, 0);
        statuses[i].totalSize = sharedPreferences.getLong("h_"+i, 0);
      }

      return statuses;

    } catch (Exception e) {
      YLPlayerErrorLogger.logError(e, new StringBuilder("fail to load: "), TAG);
    }

    // Reached only after an exception, so a failure partway through discards any entries already
    // read.
    return new DownloadStatus[0];
  }

}
