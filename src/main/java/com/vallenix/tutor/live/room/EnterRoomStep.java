/*
 * Lists the stages of entering a room in declaration order. Each stage carries a localized message
 * to show when it starts and another for when it is done. The messages are looked up through
 * ResourceUtils once, when the enum class is initialized, so they keep the language that was
 * active at that moment.
 */
package com.vallenix.tutor.live.room;

import com.vallenix.tutor.live.StringResourceIds;
import com.elmedor.android.common.util.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public enum EnterRoomStep {

    GET_ENGINE_SERVERS(
            ResourceUtils.getString(StringResourceIds.live_retrieving_server_address),
            ResourceUtils.getString(StringResourceIds.live_got_server_address)
    ),
    START_ENGINE(
            ResourceUtils.getString(StringResourceIds.live_launching_engine),
            ResourceUtils.getString(StringResourceIds.live_launched_engine)
    ),
    CONNECT_TCP(
            ResourceUtils.getString(StringResourceIds.live_connecting_data_service),
            ResourceUtils.getString(StringResourceIds.live_connected_data_service)
    ),
    CONNECT_UDP(
            ResourceUtils.getString(StringResourceIds.live_connecting_audio_service),
            ResourceUtils.getString(StringResourceIds.live_connected_audio_service)
    ),
    GET_KEYNOTE(
            ResourceUtils.getString(StringResourceIds.live_retrieving_slides),
            ResourceUtils.getString(StringResourceIds.live_got_slides)
    ),

    GET_REPLAY_INFO(
            ResourceUtils.getString(StringResourceIds.live_retrieving_replay_info),
            ResourceUtils.getString(StringResourceIds.live_got_replay_info)
    ),
    GET_REPLAY_DATA(
            ResourceUtils.getString(StringResourceIds.live_retrieving_replay_data),
            ResourceUtils.getString(StringResourceIds.live_got_replay_data)
    ),
    /**
     * ENTER_ROOM has only a start message; its done message is an empty string.
     */
    ENTER_ROOM(
            ResourceUtils.getString(StringResourceIds.live_entering_room),
            ""
    );

    @NotNull
    private final String startMsg;

    @NotNull
    private final String doneMsg;

    /**
     * Both strings are fixed here for each constant and are exposed read-only through the getters
     * below.
     */
    private EnterRoomStep(String startMsg, String doneMsg) {
        this.startMsg = startMsg;
        this.doneMsg = doneMsg;
    }

    @NotNull
    public final String getDoneMsg() {
        return doneMsg;
    }

    @NotNull
    public final String getStartMsg() {
        return startMsg;
    }
}
