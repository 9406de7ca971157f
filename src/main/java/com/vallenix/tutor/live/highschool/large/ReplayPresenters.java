/*
 * Replay counterpart of the live presenter holder. It has one public, initially null field per
 * feature of a recorded large-class session, and here the engine manager is one of the marked
 * fields. Helpers of the replay activity read these fields through activity.presenters: the engine
 * manager for duration, progress and reconnecting, and the enter-room flow and episode info when
 * reconnecting. The overridden getters map the holder's shared accessors to the replay
 * implementations.
 */
package com.vallenix.tutor.live.highschool.large;

import com.vallenix.tutor.live.module.ballot.ReplayBallotPresenter;
import com.vallenix.tutor.live.module.chat.replay.ReplayChatPresenter;
import com.vallenix.tutor.live.module.chatballot.ChatBallotReplayPresenter;
import com.vallenix.tutor.live.module.cornerstone.ReplayCornerStonePresenter;
import com.vallenix.tutor.live.module.dynamiccontent.DynamicContentPresenter;
import com.vallenix.tutor.live.module.dynamiccontent.ReplayDynamicContentPresenter;
import com.vallenix.tutor.live.module.engineconnect.ReplayEngineConnectivityPresenter;
import com.vallenix.tutor.live.module.enterroomflow.EnterRoomFlowPresenter;
import com.vallenix.tutor.live.module.enterroomflow.ReplayEnterRoomFlowPresenter;
import com.vallenix.tutor.live.module.keynote.mvp.ReplayKeynotePresenter;
import com.vallenix.tutor.live.module.mic.ReplayMicPresenter;
import com.vallenix.tutor.live.module.mic.audiomic.ReplayAudioMicPresenter;
import com.vallenix.tutor.live.module.mic.videomic.ReplayVideoMicPresenter;
import com.vallenix.tutor.live.module.mic.videomic.group.ReplayGroupVideoMicPresenter;
import com.vallenix.tutor.live.module.playvideo.ReplayPlayVideoPresenter;
import com.vallenix.tutor.live.module.quizindex.PigeonQuizExtraInfoPresenter;
import com.vallenix.tutor.live.module.replayPagePosition.ReplayPagePositionPresenter;
import com.vallenix.tutor.live.module.replayboat.ReplayBoatPresenter;
import com.vallenix.tutor.live.module.replayloadepisode.EpisodeReplayInfoPresenter;
import com.vallenix.tutor.live.module.roomstatus.RoomStatusReplayPresenter;
import com.vallenix.tutor.live.module.stroke.StrokePresenter;
import com.vallenix.tutor.live.module.stroke.StrokeReplayPresenter;
import com.vallenix.tutor.live.module.teachervideo.ReplayTeacherVideoPresenter;
import com.vallenix.tutor.live.module.whiteboard.WhiteBoardPresenter;
import com.vallenix.tutor.live.room.ReplayEngineManager;
import com.vallenix.tutor.live.room.annotation.FieldMarker;

public class ReplayPresenters extends LargePresenterHolder {
    @FieldMarker
    public ReplayCornerStonePresenter cornerStone;
    @FieldMarker
    public ReplayEngineConnectivityPresenter engineConnectivity;
    /**
     * Replay engine manager. Gesture seeking, the class-end handler and the reconnect dialog all
     * call it.
     */
    @FieldMarker
    public ReplayEngineManager engineManager;
    @FieldMarker
    public ReplayEnterRoomFlowPresenter enterRoomFlow;
    @FieldMarker
    public RoomStatusReplayPresenter roomStatus;
    @FieldMarker
    public ReplayBoatPresenter boat;
    @FieldMarker
    public ReplayKeynotePresenter keynote;
    /**
     * Returned by getStrokePresenter under the shared StrokePresenter type.
     */
    @FieldMarker
    public StrokeReplayPresenter strokeReplay;
    @FieldMarker
    public ReplayVideoMicPresenter videoMic;
    @FieldMarker
    public ReplayPlayVideoPresenter playVideo;
    @FieldMarker
    public ReplayTeacherVideoPresenter teacherVideo;
    @FieldMarker
    public ReplayAudioMicPresenter audioMic;
    @FieldMarker
    public ReplayChatPresenter chat;
    @FieldMarker
    public ChatBallotReplayPresenter chatBallot;
    @FieldMarker
    public ReplayMicPresenter mic;
    /**
     * Declared as the replay subtype. getDynamicContentPresenter widens it to the base type.
     */
    @FieldMarker
    public ReplayDynamicContentPresenter dynamicContent;
    /**
     * Same type as the live holder's whiteBoard field, so shared code can rely on one
     * implementation for both modes.
     */
    @FieldMarker
    public WhiteBoardPresenter whiteBoard;
    @FieldMarker
    public ReplayGroupVideoMicPresenter groupVideoMic;
    /**
     * The reconnect dialog reloads this presenter when the room has not been entered yet.
     */
    @FieldMarker
    public EpisodeReplayInfoPresenter episodeInfo;
    @FieldMarker
    public ReplayBallotPresenter ballot;
    @FieldMarker
    public ReplayPagePositionPresenter pagePosition;
    /**
     * The presenter whose view ReplayMediaListener feeds with media info, loading status and sync
     * events.
     */
    @FieldMarker
    public HLargeReplayPresenter largeReplay;

    /**
     * Resolves to strokeReplay. The result is null until that field is assigned.
     */
    @Override
    public StrokePresenter getStrokePresenter() {
        return strokeReplay;
    }

    @Override
    public DynamicContentPresenter getDynamicContentPresenter() {
        return dynamicContent;
    }

    @Override
    public EnterRoomFlowPresenter getEnterRoomFlowPresenter() {
        return enterRoomFlow;
    }

    @FieldMarker
    public PigeonQuizExtraInfoPresenter pigeonQuizExtraInfo;

    @Override
    public PigeonQuizExtraInfoPresenter getPigeonQuizExtraInfoPresenter() {
        return pigeonQuizExtraInfo;
    }
}
