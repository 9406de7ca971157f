/*
 * Records which episodes of a course were read. When a network is available it sends the ids
 * through EpisodeApi. Otherwise it appends them to a comma-separated string in PrefStore. A failed
 * send falls back to that stored string, which is the key EpisodeReadCallback removes.
 */
package com.elmedor.pigeon.module.episode.base.helper;

import android.text.TextUtils;

import com.elmedor.android.common.helper.NetworkHelper;
import com.elmedor.common.network.model.TutorApiException;
import com.elmedor.pigeon.infra.api.retrofit.ApiCallback;
import com.elmedor.pigeon.infra.storage.pref.PrefStore;
import com.elmedor.pigeon.model.common.episode.agenda.LabelType;
import com.elmedor.pigeon.module.episode.base.api.EpisodeApi;

import java.util.Collections;
import java.util.HashSet;

import kotlin.Unit;

public class EpisodeStatusHelper {
    public static void addLocalReadEpisodeId(String episodeId) {
        String localEpisodeIds = PrefStore.getInstance().getPreferences()
                .getString("EpisodeStatusHelper.PREF_KEY_READ_EPISODE_IDS", "");
        // Appends without checking for duplicates: a stored "4" plus "7,9" becomes "4,7,9".
        PrefStore.getInstance().putString("EpisodeStatusHelper.PREF_KEY_READ_EPISODE_IDS", localEpisodeIds.isEmpty() ? episodeId : localEpisodeIds + "," + episodeId);
    }

    public static void markReadEpisode(String courseId, int episodeId) {
        markReadEpisodes(courseId, String.valueOf(episodeId));
    }

    public static void markReadEpisodes(String courseId, String episodeIds) {
        if (!NetworkHelper.isNetworkAvailable()) {
            addLocalReadEpisodeId(episodeIds);
        } else if (!TextUtils.isEmpty(episodeIds)) {
            // The HashSet drops repeats and does not keep order, so "3,5,3" is sent as 3 and 5, in
            // either order.
            HashSet<String> readEpisodeIds = new HashSet<>();
            Collections.addAll(readEpisodeIds, episodeIds.split(","));
            syncReadEpisodes(courseId, TextUtils.join(",", readEpisodeIds), new ApiCallback<Unit>() {
                @Override
                public void onError(TutorApiException e) {
                    // Stores the original string, repeats included.
                    EpisodeStatusHelper.addLocalReadEpisodeId(episodeIds);
                }
            });
        }
    }

    public static void syncReadEpisodes(String courseId, String episodeIds, ApiCallback<Unit> callback) {
        // Builds a new EpisodeApi per call for this course and tags the request with the READ
        // label's type name.
        EpisodeApi episodeApi = new EpisodeApi(courseId);
        episodeApi.enqueue(((EpisodeApi.EpisodeService) episodeApi.lazyService.getValue()).readEpisodes(episodeIds, LabelType.READ.getTypeName()), callback);
    }
}
