package com.vallenix.tutor.live.module.biz;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The live room's biz data load, launched when the room's presenters are set up: the episode's
 * biz file domains are fetched (with retries) for BizDownloader.
 */
public final class BizDataLoadBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final int episodeId;
    private final int retryCount;

    public BizDataLoadBlock(int episodeId, int retryCount, Continuation<?> completion) {
        this.episodeId = episodeId;
        this.retryCount = retryCount;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return FetchDomainsCoroutineKt.fetchDomainsCoroutine(episodeId, retryCount, continuation);
    }
}
