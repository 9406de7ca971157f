/*
 * Persists one replay progress value and its timestamp per key as JSON in the replay preference
 * store, under the id followed by v2.
 */
package com.vallenix.tutor.live.helper;

import androidx.core.util.Pair;

import com.vallenix.tutor.live.LiveAndroid;
import com.elmedor.android.common.helper.JsonHelper;
import com.elmedor.pigeon.infra.storage.pref.PrefStore;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class ReplayProgressStore {
    public final static String progressKey(int userId) {
        return userId + "v2";
    }

    public final static PrefStore progressStore() {
        return new PrefStore("replay");
    }

    @JvmStatic
    @NotNull
    public static final Pair<Float, Long> loadProgress(int userId) {
        String content = progressStore().getString(progressKey(userId), "");
        ReplayProgress reply = JsonHelper.fromJson(content, ReplayProgress.class);
        // A null parse result is reported as progress -1 with timestamp 0, marking no saved
        // progress.
        if (reply == null) {
            return new Pair<>(-1.0F, 0L);
        }
        return new Pair<>(reply.getProgress(), reply.getTimestamp());
    }

    @JvmStatic
    public static final void saveProgress(int index, float progress, long timestamp) {
        ReplayProgress value = new ReplayProgress(progress, timestamp);
        String content = JsonHelper.toJson(value);
        progressStore().putString(progressKey(index), content);
    }

    public static final void saveProgressRatio(int index, int duration, int percent) {
        // A negative duration or non-positive percent saves nothing, which also avoids dividing by
        // zero; otherwise duration 30 and percent 60 store 0.5, while duration 90 and percent 60
        // store 1.0, stamped with the delegate's current time.
        if (duration >= 0 && percent > 0) {
            float progress = duration > percent ? 1.0f : (float) duration / percent;
            ReplayProgress value = new ReplayProgress(progress, LiveAndroid.getDelegate().getCurrentTime());
            String content = JsonHelper.toJson(value);
            progressStore().putString(progressKey(index), content);
        }
    }
}
