package com.vallenix.tutor.live;

import android.os.Bundle;

import com.vallenix.tutor.live.common.data.episode.ReplayDataType;
import com.vallenix.tutor.live.data.error.EngineErrorEvent;
import com.vallenix.tutor.live.engine.MediaInfo;
import com.vallenix.tutor.live.engine.ReplayEngineListener;
import com.vallenix.tutor.live.engine.radio.RadioMessage;
import com.vallenix.tutor.live.engine.userdata.IUserData;
import com.vallenix.tutor.live.engine.userdata.UserDataHelper;
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.SendMessage;
import com.vallenix.tutor.live.helper.ReplayFileHelper;
import com.vallenix.tutor.live.room.roominterface.RoomInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** Shared test setup: a downloaded replay of one recorded chat message, and a listener that keeps what it plays. */
public final class RecordedReplay {

    private RecordedReplay() { }

    /**
     * Sets the host's folders, user (7) and clock (the live module's host delegate is not in the build yet),
     * writes a user-data chunk of episode [episodeId] holding the teacher's [chat] at [timestamp]
     * (signature, header, then one packet: timestamp, length, type + protobuf), and opens the offline room.
     */
    public static RoomInterface offlineRoom(int episodeId, long timestamp, String chat) throws IOException {
        String root = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        LiveAndroid.delegate = (LiveAndroid.Delegate) java.lang.reflect.Proxy.newProxyInstance(RecordedReplay.class.getClassLoader(),
                new Class<?>[] {LiveAndroid.Delegate.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getUserId": return 7;
                        case "getCurrentTime": return System.currentTimeMillis();
                        default: return method.getName().endsWith("Path") ? root : null;
                    }
                });
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        UserDataHelper.write(packet, SendMessage.Companion.build(9, chat, 1, "teacher", 0, "", true, List.of(0)));
        ByteBuffer chunk = ByteBuffer.allocate(256);
        chunk.putInt(7).putInt(2).put(new byte[] {1, 2}).putInt(1);
        chunk.putLong(timestamp).putInt(packet.size()).put(packet.toByteArray());
        File file = new File(ReplayFileHelper.getChunkFilePath(episodeId, 3, ReplayDataType.USER_DATA, 0));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), Arrays.copyOf(chunk.array(), chunk.position()));

        Bundle extras = new Bundle();
        extras.putString(LiveAndroid.EXTRA_URI, "pigeon://replay/episode/" + episodeId);
        extras.putBoolean("offlineMode", true);
        return new RoomInterface(extras);
    }

    /** The room's listener for the played replay: keeps the user data, media infos and error codes. */
    public static final class Listener implements ReplayEngineListener {
        public final List<IUserData> received = new ArrayList<>();
        public final List<MediaInfo> mediaInfos = new ArrayList<>();
        public final List<Integer> errors = new ArrayList<>();

        @Override public void onError(EngineErrorEvent errorEvent) { errors.add(errorEvent.code); }
        @Override public void onVideoKeyframeReceived(int frameType, int totalFrameCount) { }
        @Override public void onMediaInfo(MediaInfo mediaInfo) { mediaInfos.add(mediaInfo); }
        @Override public void onRadioMessage(RadioMessage radioMessage) { }
        @Override public void onReplayLoadingStatus(boolean loading) { }
        @Override public void onSimulatedRoom(List<? extends IUserData> userDatas) { }
        @Override public void onSyncMedia() { }
        @Override public void onUserData(IUserData userData) { received.add(userData); }
    }
}
