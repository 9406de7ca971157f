/*
 * Fetches the latest chat bubble style, hands it to SaveStyleCoroutine on GlobalScope, and stores
 * the style's version in an 8-byte episode file. The coroutine is launched and not awaited, so the
 * version file can be written before the style has been saved. Unlike the replay-info units, this
 * one needs no replay info, only the episode id. Any failure is logged and swallowed.
 */
package com.vallenix.tutor.live.replay.unit.sync;

import com.vallenix.tutor.live.frog.FrogLogger;
import com.vallenix.tutor.live.helper.ReplayFileHelper;
import com.vallenix.tutor.live.module.chat.api.ChatApi;
import com.vallenix.tutor.live.module.chat.data.ChatStyle;
import com.vallenix.tutor.live.module.chat.style.SaveStyleCoroutine;
import com.vallenix.tutor.live.replay.DownloadContext;
import com.vallenix.tutor.live.replay.ReplayOfflineDownloadTask;
import com.vallenix.tutor.live.replay.unit.ReplayTaskBase;

import java.io.IOException;

import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;

/**
 * 下载聊天气泡样式的同步单元
 */
public final class ChatStyleSync extends ReplayTaskBase {
    public ChatStyleSync(@NotNull DownloadContext downloadContext) {
        super(downloadContext);
    }
    @Override
    public Object doExecute() {
        try {
            @NotNull final ChatStyle chatStyle = (ChatStyle) DownloadContext.parseBody(new ChatApi()
                    .getChatStyle().execute(), "downloadLatestChatStyle");
            // 异步保存到气泡管理器
            SaveStyleCoroutine coroutine = new SaveStyleCoroutine(chatStyle, null);
            // GlobalScope ties the save to nothing in this unit, so it runs on after doExecute
            // returns.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
            // 同时把样式版本写到文件保存起来
            ReplayFileHelper fileHelper = ReplayFileHelper.INSTANCE;
            String fileName = fileHelper.getEpisodeFileName(replayOwner.episodeId,
                    "latestChatStyleVersion");
            long chatStyleVersion = chatStyle.getVersion();
            // The version is stored little-endian, lowest byte first: version 258 (0x0102) is
            // written as 02 01 00 00 00 00 00 00. Any reader of this file must decode it in the
            // same order.
            final byte[] longBytes = new byte[] {
                    (byte) (chatStyleVersion),
                    (byte) (chatStyleVersion >>> 8),
                    (byte) (chatStyleVersion >>> 16),
                    (byte) (chatStyleVersion >>> 24),
                    (byte) (chatStyleVersion >>> 32),
                    (byte) (chatStyleVersion >>> 40),
                    (byte) (chatStyleVersion >>> 48),
                    (byte) (chatStyleVersion >>> 56)
            };
            DownloadContext.writeFileAtomically(fileName, longBytes);
        } catch (Exception e) {
            // Network and download errors get an extra httpServerError entry. All failures,
            // including the launch and the write, are logged, and the unit still returns Unit.
            if (e instanceof ReplayOfflineDownloadTask.DownloadErrorException ||
                    e instanceof IOException) {
                replayOwner.logger
                        .withValue("episodeId", replayOwner.episodeId)
                        .error("httpServerError");
            }
            FrogLogger.Companion.create().logger.withValue("errMsg", e.getMessage())
                    .error("/replayOfflineDownloadTask/downloadLatestChatStyleVersion");
        }
        return Unit.INSTANCE;
    }
}
