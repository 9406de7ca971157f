/*
 * Holds the presenters of a live large-class room, one public field per feature, plus the engine
 * manager they run on. None of the fields has an initializer, so each stays null until code
 * outside this class assigns it. The four overridden getters return the live stroke,
 * dynamic-content, enter-room-flow and quiz-extra-info presenters through the base holder's
 * accessors. Shared code can then reach them without knowing it runs in live mode.
 */
package com.vallenix.tutor.live.highschool.large;

import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo;
import com.vallenix.tutor.live.module.accessories.LiveAccessoriesPresenter;
import com.vallenix.tutor.live.module.badge.explorer.ExplorerBadgePresenter;
import com.vallenix.tutor.live.module.badge.weekly.WeeklyBadgePresenter;
import com.vallenix.tutor.live.module.ballot.LiveBallotPresenter;
import com.vallenix.tutor.live.module.beforeclassinteraction.LiveBeforeClassInteractionPresenter;
import com.vallenix.tutor.live.module.bell.BellPresenter;
import com.vallenix.tutor.live.module.bubble.BubblePresenter;
import com.vallenix.tutor.live.module.chat.live.LiveChatPresenter;
import com.vallenix.tutor.live.module.chatballot.ChatBallotPresenter;
import com.vallenix.tutor.live.module.cornerstone.LiveCornerStonePresenter;
import com.vallenix.tutor.live.module.dynamiccontent.DynamicContentPresenter;
import com.vallenix.tutor.live.module.engineconnect.LiveEngineConnectivityPresenter;
import com.vallenix.tutor.live.module.enterroomflow.EnterRoomFlowPresenter;
import com.vallenix.tutor.live.module.enterroomflow.LiveEnterRoomFlowPresenter;
import com.vallenix.tutor.live.module.keynote.mvp.LiveKeynotePresenter;
import com.vallenix.tutor.live.module.liveBoat.LiveBoatPresenter;
import com.vallenix.tutor.live.module.liveBoat.quickpay.QuickPayPresenter;
import com.vallenix.tutor.live.module.liveranklist.LiveRankListPresenter;
import com.vallenix.tutor.live.module.luckycoin.LiveLuckyCoinPresenter;
import com.vallenix.tutor.live.module.mic.LiveMicPresenter;
import com.vallenix.tutor.live.module.mic.audiomic.LiveAudioMicPresenter;
import com.vallenix.tutor.live.module.mic.videomic.LiveVideoMicPresenter;
import com.vallenix.tutor.live.module.mic.videomic.group.LiveGroupVideoMicPresenter;
import com.vallenix.tutor.live.module.nickname.LiveModifyNicknamePresenter;
import com.vallenix.tutor.live.module.onlinemembers.OnlineMembersPresenter;
import com.vallenix.tutor.live.module.onlinestate.OnlineStatePresenter;
import com.vallenix.tutor.live.module.playvideo.LivePlayVideoPresenter;
import com.vallenix.tutor.live.module.praise.PraisePresenter;
import com.vallenix.tutor.live.module.ptmpoll.PtmPollPresenter;
import com.vallenix.tutor.live.module.quiz.PigeonQuizPresenter;
import com.vallenix.tutor.live.module.quizindex.PigeonQuizExtraInfoPresenter;
import com.vallenix.tutor.live.module.report.anual.AnnualReportPresenter;
import com.vallenix.tutor.live.module.reward.PigeonRewardPresenter;
import com.vallenix.tutor.live.module.roomstatus.RoomStatusLivePresenter;
import com.vallenix.tutor.live.module.servernotify.ServerNotifyPresenter;
import com.vallenix.tutor.live.module.signin.SignInPresenter;
import com.vallenix.tutor.live.module.stroke.StrokeLivePresenter;
import com.vallenix.tutor.live.module.stroke.StrokePresenter;
import com.vallenix.tutor.live.module.studyreport.StudyReportPresenter;
import com.vallenix.tutor.live.module.teacherReward.TeacherRewardPresenter;
import com.vallenix.tutor.live.module.teachervideo.LiveTeacherVideoPresenter;
import com.vallenix.tutor.live.module.thumbsup.ThumbsUpPresenter;
import com.vallenix.tutor.live.module.whiteboard.WhiteBoardPresenter;
import com.vallenix.tutor.live.room.LiveEngineManager;
import com.vallenix.tutor.live.room.annotation.FieldMarker;

public class LivePresenters extends LargePresenterHolder {
    public LiveEngineManager engineManager;
    /**
     * Each marked field below holds one feature's presenter. The fields are public and mutable, so
     * code holding this object assigns and reads them directly, and any of them can be null if it
     * was never set.
     */
    @FieldMarker
    public LiveEnterRoomFlowPresenter enterRoomFlow;
    @FieldMarker
    public LiveBallotPresenter ballot;
    @FieldMarker
    public LiveMicPresenter mic;
    @FieldMarker
    public LiveAudioMicPresenter audioMic;
    @FieldMarker
    public LiveVideoMicPresenter videoMic;
    @FieldMarker
    public LivePlayVideoPresenter playVideo;
    @FieldMarker
    public LiveTeacherVideoPresenter teacherVideo;
    /**
     * Typed as the live-specific stroke presenter and kept apart from the base type, so
     * getStrokePresenter can return it widened to StrokePresenter.
     */
    @FieldMarker
    public StrokeLivePresenter strokeLive;
    @FieldMarker
    public LiveKeynotePresenter keynote;
    @FieldMarker
    public LiveEngineConnectivityPresenter engineConnectivity;
    @FieldMarker
    public OnlineMembersPresenter onlineMembers;
    @FieldMarker
    public LiveChatPresenter chat;
    @FieldMarker
    public RoomStatusLivePresenter roomStatus;
    @FieldMarker
    public LiveAccessoriesPresenter accessories;
    @FieldMarker
    public LiveModifyNicknamePresenter modifyNickname;
    @FieldMarker
    public BubblePresenter bubble;
    @FieldMarker
    public LiveBoatPresenter boat;
    @FieldMarker
    public SignInPresenter signIn;
    @FieldMarker
    public LiveRankListPresenter rankList;
    @FieldMarker
    public PraisePresenter praise;
    @FieldMarker
    public PtmPollPresenter ptmPoll;
    @FieldMarker
    public ThumbsUpPresenter thumbsUp;
    @FieldMarker
    public LiveCornerStonePresenter cornerStone;
    @FieldMarker
    public PigeonRewardPresenter pigeonReward;
    /**
     * This is the only generic presenter field here. It is parameterised with RoomInfo from the
     * lecture engine wrapper package, so its bell logic works on that room-info model.
     */
    @FieldMarker
    public BellPresenter<RoomInfo> bell;
    @FieldMarker
    public OnlineStatePresenter onlineState;
    @FieldMarker
    public ServerNotifyPresenter serverNotify;
    @FieldMarker
    public LiveLuckyCoinPresenter luckyCoin;
    @FieldMarker
    public StudyReportPresenter studyReport;
    @FieldMarker
    public AnnualReportPresenter annualReport;
    @FieldMarker
    public ChatBallotPresenter chatBallot;
    @FieldMarker
    public LiveBeforeClassInteractionPresenter beforeClassInteraction;
    @FieldMarker
    public LiveGroupVideoMicPresenter groupVideoMic;
    @FieldMarker
    public PigeonQuizPresenter pigeonQuiz;
    @FieldMarker
    public TeacherRewardPresenter teacherReward;
    @FieldMarker
    public DynamicContentPresenter dynamicContent;
    @FieldMarker
    public WeeklyBadgePresenter weeklyBadge;
    @FieldMarker
    public ExplorerBadgePresenter explorerBadge;
    @FieldMarker
    public QuickPayPresenter quickPay;
    @FieldMarker
    public WhiteBoardPresenter whiteBoard;

    /**
     * Resolves the shared stroke accessor to strokeLive. Until that field is assigned, callers get
     * null.
     */
    @Override
    public StrokePresenter getStrokePresenter() {
        return strokeLive;
    }

    /**
     * The field is already declared as the base DynamicContentPresenter, so nothing is narrowed
     * here. The replay holder, by contrast, stores a replay-specific subtype behind the same
     * accessor.
     */
    @Override
    public DynamicContentPresenter getDynamicContentPresenter() {
        return dynamicContent;
    }

    /**
     * Widens the live enter-room flow to the EnterRoomFlowPresenter type that the base holder
     * exposes.
     */
    @Override
    public EnterRoomFlowPresenter getEnterRoomFlowPresenter() {
        return enterRoomFlow;
    }

    /**
     * Declared after the getters but marked like the other presenters. With no initializer, where
     * it sits among the members changes nothing at runtime.
     */
    @FieldMarker
    public PigeonQuizExtraInfoPresenter pigeonQuizExtraInfo;

    /**
     * Unlike the other three accessors, this one has the same concrete type in live and replay
     * mode.
     */
    @Override
    public PigeonQuizExtraInfoPresenter getPigeonQuizExtraInfoPresenter() {
        return pigeonQuizExtraInfo;
    }
}
