/*
 * Dual-purpose holder whose host is either a FragmentModel, for back-press handling, or a
 * FrogDbHelper, for log and key-value storage, depending on which constructor built it.
 * onBackPressed needs the Object constructor with a FragmentModel. drainLogs and saveKeyValue need
 * the Context constructor, otherwise their casts throw ClassCastException. Both storage methods
 * lock on this instance.
 */
package com.payu.ui.view.customViews;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import com.payu.base.models.BaseApiLayer;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.listeners.HandleBackPress;
import com.payu.ui.model.models.FragmentModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BackPressHandler implements HandleBackPress {

    public Object host;

    @Override
    public void onBackPressed() {
        BaseApiLayer apiLayer;
        Fragment fragment = ((FragmentModel) host).getFragment();
        // Nothing happens when the model holds no fragment or the SDK initializer returns no API
        // layer.
        if (fragment != null && (apiLayer = SdkUiInitializer.INSTANCE.getApiLayer()) != null) {
            apiLayer.onBackPressed(fragment);
        }
    }

    public BackPressHandler(Object obj) {
        host = obj;
    }

    public BackPressHandler(final Context context) {
        host = new com.yuantiku.android.common.frog.core.impl.FrogDbHelper(context);
    }

    public List drainLogs(final int n, final boolean remove) 
    {
        synchronized (this) {

            final List logs = ((com.yuantiku.android.common.frog.core.impl.FrogDbHelper) host).queryLogs(n);
            // optionally remove the returned entries from the store
            if (remove) {

                // collect the keys of the returned entries
                final HashSet<String> set = new HashSet<String>();
                // Entries are read as Pair values keyed by first, and duplicate keys collapse in
                // the set. The keys of the returned entries are passed to deleteLogs, while the
                // same list is still returned to the caller.
                for (final Pair<String, String> pair : (ArrayList<Pair<String, String>>) logs) {
                    set.add(pair.first);
                }

                synchronized (this) {
                    ((com.yuantiku.android.common.frog.core.impl.FrogDbHelper) host).deleteLogs(set);
                }
            }

            return logs;
        }
    }

    public synchronized void saveKeyValue(String s, String s2) {
        SQLiteOpenHelper helper = (com.yuantiku.android.common.frog.core.impl.FrogDbHelper) host;
        ContentValues values = new ContentValues();
        values.put("_key", s);
        values.put("_value", s2);
        values.put("_time", Long.valueOf(System.currentTimeMillis()));
        // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that conflicts with
        // the new one is replaced, refreshing its value and time.
        helper.getWritableDatabase().insertWithOnConflict("frogKeyValueTable", null, values, 5);
    }
}
