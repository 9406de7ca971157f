/*
 * After a successful API call, deletes the stored list of read-episode ids under the pref key that
 * EpisodeStatusHelper appends to.
 */
package com.elmedor.pigeon.module.episode.base.helper;

import com.elmedor.pigeon.infra.api.retrofit.ApiCallback;
import com.elmedor.pigeon.infra.storage.pref.PrefStore;

import kotlin.Unit;

public class EpisodeReadCallback extends ApiCallback<Unit> {
    @Override
    public void onSuccess(Unit unit) {
        PrefStore.getInstance().remove("EpisodeStatusHelper.PREF_KEY_READ_EPISODE_IDS");
    }
}
