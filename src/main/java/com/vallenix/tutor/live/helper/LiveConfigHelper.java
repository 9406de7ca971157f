/*
 * Builds the engine's LiveConfig for one episode from the episode itself, the signed-in user,
 * stored cookies and device details. Along the way it logs a report when the userid cookie
 * disagrees with the delegate's user id, records the room key's user type in LiveStateHelper, and
 * logs the room key signature. Two protobuf messages, a feature set and an auth extension, are
 * serialized to bytes and attached as byte buffers; if serializing either fails, that field is
 * simply left unset.
 */
package com.vallenix.tutor.live.helper;

import android.os.Build;

import com.vallenix.engine.sdk.api.LiveConfig;
import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.common.data.Team;
import com.vallenix.tutor.live.common.data.course.Episode;
import com.vallenix.tutor.live.common.data.course.LiveCategory;
import com.vallenix.tutor.live.common.data.course.RoomKey;
import com.vallenix.tutor.live.common.helper.NetworkHelper;
import com.vallenix.tutor.live.engine.feature.FeatureDefaults;
import com.vallenix.tutor.live.common.helper.LiveStateHelper;
import com.vallenix.tutor.live.engine.feature.proto.FeatureSetProtos.AuthExtensionProto;
import com.vallenix.tutor.live.engine.feature.proto.FeatureSetProtos.ClientProtocolProto;
import com.vallenix.tutor.live.engine.feature.proto.FeatureSetProtos.DeviceInfoProto;
import com.vallenix.tutor.live.engine.feature.proto.FeatureSetProtos.FeatureSetProto;
import com.vallenix.tutor.live.frog.FrogLogger;
import com.google.protobuf.AbstractMessageLite;
import com.elmedor.android.common.util.DeviceIdProvider;
import com.elmedor.android.common.util.DeviceUtils;
import com.elmedor.common.log.Logger2;
import com.elmedor.common.network.cookie.CookieHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

import org.jetbrains.annotations.Nullable;

public final class LiveConfigHelper {
    @Nullable
    public static final LiveConfig buildLiveConfig(@Nullable Episode episode) {
        // A null episode yields null rather than a config, so callers must handle the missing
        // result.
        if (episode == null) return null;
        LiveConfig.Builder builder = new LiveConfig.Builder()
                .setRoomId(episode.id);
        int userId = LiveAndroid.getDelegate().getUserId();
        // The cookie check is reporting only: a non-numeric cookie throws NumberFormatException,
        // which is caught and logged, and the user id from the delegate is used either way.
        try {
            String userIdCookie = CookieHelper.getCookie("userid");
            Integer userIdCookieNum = userIdCookie != null ? Integer.valueOf(userIdCookie) : null;
            // Report when the cookie's user id does not match the signed-in user.
            if (userIdCookieNum == null || userId != userIdCookieNum.intValue()) {
                // A missing cookie also counts as a mismatch and is logged with a null status.
                FrogLogger.Companion.getInstance().logger.extra("status", userIdCookieNum)
                        .extra("details", userId)
                        .log("/tutorSupport/userIdNotMatch");
            }
        } catch (Exception error) {
            Logger2.Companion.error(error, "error");
        }

        // The Android version is sent as android_ followed by the SDK level, e.g. SDK 33 gives
        // android_33.
        builder = builder.setUserId(userId)
                .setNetworkType(NetworkHelper.getNetworkType())
                .setPersistentCookie(CookieHelper.getCookie("persistent"))
                .setSessionCookie(CookieHelper.getCookie("sess"))
                .setModel(DeviceUtils.getModel())
                .setAndroidVersion(new StringBuilder("android_").append(Build.VERSION.SDK_INT).toString())
                .setAppVersion(LiveAndroid.getDelegate().getAppVersion());
        Team team = episode.getTeam();
        // Team and room key are optional; when absent, team id, user type and signature are not
        // set on the builder.
        if (team != null) {
            builder.setTeamId(team.getId());
        }
        RoomKey roomKey = episode.roomKey;
        if (roomKey != null) {
            builder.setUserType(roomKey.userType)
                    .setSignature(roomKey.signature);
            LiveStateHelper.setUserType(roomKey.userType);
        }

        FrogLogger frogLogger = FrogLogger.Companion.getInstance();
        // The signature is logged even without a room key, as a null errMsg.
        String signature = roomKey != null ? roomKey.signature : null;
        frogLogger.logger.extra("errMsg", signature)
                .log("/LiveConfigHelper/RoomKey");
        // Every capability flag set here is true; supported feature ids come from
        // FeatureDefaults.emptyIntList.
        AbstractMessageLite featureSetProto = FeatureSetProto.newBuilder()
                .setLiveQuiz(true)
                .setPageState(true)
                .setEnterResult(true)
                .setSingleQuestionQuiz(true)
                .setStraightCorrectSystemMessage(true)
                .setUnifiedQuiz(true)
                .setSmallRoomUnifiedQuiz(true)
                .setBlankFilling(true)
                .setVideoMic(true)
                .setInteractiveKeynote(true)
                .setLectureSpeaking(true)
                .setBallot(true)
                .setImageMessage(true)
                .setEnglishQuiz(true)
                .setLargeInteractiveKeynote(true)
                .setMultiSsrcV2(true)
                .setRolePlay(true)
                .setWidgetSeapking(true)
                .setStrokeCache(true)
                .addAllSupportedFeature(FeatureDefaults.emptyIntList)
                .build();
        byte[] featureBytes;
        // The message is written into an in-memory stream that is closed on success and failure;
        // an IOException leaves featureBytes null and the features field unset.
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                featureSetProto.writeTo(outputStream);
                featureBytes = outputStream.toByteArray();
            } catch (Throwable t) {
                CloseableKt.closeFinally(outputStream, t);
                throw t;
            }
            CloseableKt.closeFinally(outputStream, null);
        } catch (IOException io) {
            featureBytes = null;
        }
        if (featureBytes != null) {
            builder.setFeatures(ByteBuffer.wrap(featureBytes));
        }

        // The episode's live category supplies both the category code and the client protocol
        // version placed in the auth extension.
        LiveCategory category = episode.getLiveCategoryEnum();
        int code = category.getCode();
        int clientProtocolVersion = category.getClientProtocolVersion();
        List emptyList = CollectionsKt.emptyList();
        ClientProtocolProto.ClientProtocolBuilder clientProtocolBuilder = ClientProtocolProto.newBuilder()
                .setLiveCategory(code)
                .setVersion(clientProtocolVersion);
        // The auth extension carries the client protocol, the device udid and an empty widget
        // feature list.
        DeviceInfoProto.DeviceInfoBuilder deviceInfoBuilder = DeviceInfoProto.newBuilder()
                .setUdid(String.valueOf(DeviceIdProvider.getDeviceId()));
        AbstractMessageLite authExtensionProto = AuthExtensionProto.newBuilder()
                .setClientProtocol(clientProtocolBuilder.build())
                .setDeviceInfo(deviceInfoBuilder.build())
                .addAllWidgetFeature(emptyList)
                .build();
        byte[] extensionBytes;
        // Serialized the same way as the feature set; on IOException the auth extension is left
        // off the config.
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                authExtensionProto.writeTo(outputStream);
                extensionBytes = outputStream.toByteArray();
            } catch (Throwable t) {
                CloseableKt.closeFinally(outputStream, t);
                throw t;
            }
            CloseableKt.closeFinally(outputStream, null);
        } catch (IOException io) {
            extensionBytes = null;
        }
        if (extensionBytes != null) {
            builder.setAuthExtension(ByteBuffer.wrap(extensionBytes));
        }
        return builder.build();
    }
}
