/*
 * Runs a large-class high-school live room as an activity built on HBaseLargeActivity. Setup is
 * split across base-class hooks: initRoomInterface reads the launch extras into a RoomInterface,
 * initPresenterData fixes the episode, registers this activity with roomInterface.handler and sets
 * engineManager from LiveEngineManager.instance(), and bindPresenters pairs each presenter in
 * presenterHolder with its view, adds engine callbacks and calls initEngine, relying on
 * engineManager already being set. Room messages then reach handleMessage, which hands the engine
 * controller to the presenters, logs connects and shows at most one error dialog at a time. For
 * trial users a heartbeat runs on timerHandler between onResume and onPause and comes back to this
 * activity through EventBus. Leaving goes through exitRoom, which builds the result intent, and
 * onLeaveRoom, which stops the engine and clears static episode and teacher state.
 */
package com.vallenix.tutor.live.highschool.large;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LifecycleOwnerKt;

import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.R;
import com.vallenix.tutor.live.common.data.User;
import com.vallenix.tutor.live.common.data.course.Episode;
import com.vallenix.tutor.live.common.helper.DialogHelper;
import com.vallenix.tutor.live.common.repo.TeacherInfoRepo;
import com.vallenix.tutor.live.data.error.EngineErrorEvent;
import com.vallenix.tutor.live.data.error.ErrorResolver;
import com.vallenix.tutor.live.data.error.ErrorDialogRes;
import com.vallenix.tutor.live.data.error.EngineErrorResType;
import com.vallenix.tutor.live.engine.LiveEngineController;
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo;
import com.vallenix.tutor.live.frog.FrogLogger;
import com.vallenix.tutor.live.frog.FrogLoggerFactory;
import com.vallenix.tutor.live.helper.DateChangeBroadcastReceiver;
import com.vallenix.tutor.live.helper.NetworkChangeNotifyHelper;
import com.vallenix.tutor.live.module.accessories.AccessoriesPanel;
import com.vallenix.tutor.live.module.backdoor.BackdoorPresenter;
import com.vallenix.tutor.live.module.badge.explorer.ExplorerBadgePresenter2;
import com.vallenix.tutor.live.module.badge.weekly.WeeklyBadgeViewHolder;
import com.vallenix.tutor.live.module.ballot.BallotViewImpl;
import com.vallenix.tutor.live.module.ballot.BallotViewContainer;
import com.vallenix.tutor.live.module.beforeclassinteraction.BeforeClassInteractionViewImpl;
import com.vallenix.tutor.live.module.bell.BellPresenter;
import com.vallenix.tutor.live.module.bell.BellModuleView;
import com.vallenix.tutor.live.module.biz.BizDataLoadBlock;
import com.vallenix.tutor.live.module.bubble.BubbleViewImpl;
import com.vallenix.tutor.live.module.chat.live.LiveChatInputView;
import com.vallenix.tutor.live.module.chatballot.ChatBallotViewImpl;
import com.vallenix.tutor.live.module.cornerstone.LiveCornerStonePresenter;
import com.vallenix.tutor.live.module.dynamiccontent.DynamicContentHolder;
import com.vallenix.tutor.live.module.eventbus.StartTrialUserRegisterEvent;
import com.vallenix.tutor.live.module.keynote.mvp.KeynoteView;
import com.vallenix.tutor.live.module.liveBoat.LiveBoatView2;
import com.vallenix.tutor.live.module.liveBoat.quickpay.QuickPayViewImpl;
import com.vallenix.tutor.live.module.liveranklist.RankViewImpl;
import com.vallenix.tutor.live.module.logger.EnterClassroomLogTask;
import com.vallenix.tutor.live.module.logger.LoggerHandlerHolder;
import com.vallenix.tutor.live.module.luckycoin.LuckyCoinViewImpl;
import com.vallenix.tutor.live.module.mic.MicModuleView;
import com.vallenix.tutor.live.module.mic.audiomic.AudioMicViewImpl;
import com.vallenix.tutor.live.module.mic.audiomic.ui.AudioMicPanel;
import com.vallenix.tutor.live.module.mic.videomic.VideoMicViewImpl;
import com.vallenix.tutor.live.module.mic.videomic.group.GroupVideoMicViewImpl;
import com.vallenix.tutor.live.module.mic.videomic.ui.VideoMicPanelView;
import com.vallenix.tutor.live.module.nickname.NicknameViewImpl;
import com.vallenix.tutor.live.module.onlinemembers.OnlineMembersView2;
import com.vallenix.tutor.live.module.playvideo.PlayVideoView;
import com.vallenix.tutor.live.module.pollvote.PollVotePanel;
import com.vallenix.tutor.live.module.praise.PraiseViewImpl;
import com.vallenix.tutor.live.module.ptmpoll.PtmPollView;
import com.vallenix.tutor.live.module.quiz.QuizViewImpl;
import com.vallenix.tutor.live.module.quizindex.QuizIndexViewImpl;
import com.vallenix.tutor.live.module.report.anual.AnnualReportViewImpl;
import com.vallenix.tutor.live.module.reward.RewardAnimPresenter;
import com.vallenix.tutor.live.module.roomstatus.RoomStatusView2;
import com.vallenix.tutor.live.module.servernotify.ServerNotifyViewImpl;
import com.vallenix.tutor.live.module.signin.SignInPresenter2;
import com.vallenix.tutor.live.module.statustip.model.LoadingStatusTip;
import com.vallenix.tutor.live.module.stroke.StrokePadView;
import com.vallenix.tutor.live.module.studyreport.StudyReportView2;
import com.vallenix.tutor.live.module.teacherReward.TeacherRewardPresenter2;
import com.vallenix.tutor.live.module.teachervideo.LiveTeacherVideoHolder;
import com.vallenix.tutor.live.module.thumbsup.ThumbsUpViewImpl;
import com.vallenix.tutor.live.module.whiteboard.WhiteBoardView;
import com.vallenix.tutor.live.room.LiveEngineManager;
import com.vallenix.tutor.live.room.LiveRoomSession;
import com.vallenix.tutor.live.room.PresenterInjector;
import com.vallenix.tutor.live.room.roominterface.RoomInterface;
import com.vallenix.tutor.live.support.AppContextProvider;
import com.vallenix.tutor.live.ui.LockableScrollView;
import com.vallenix.tutor.live.ui.widget.StrokePad;
import com.elmedor.android.common.configuration.Config;
import com.elmedor.android.common.dialog.DialogBuilder;
import com.elmedor.android.common.helper.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HLargeLiveActivity extends HBaseLargeActivity {
    /**
     * Result code zero, passed to exitRoom when leaving without a specific result; onClick and
     * onResume pass the same value as a literal 0.
     */
    public static final int NO_VALUE = 0;
    /**
     * Episode ids this activity has opened. initPresenterData keeps them free of duplicates, and
     * exitRoom returns them to the caller under "episodeIds".
     */
    public ArrayList<Integer> episodeIds = new ArrayList<>();
    /**
     * Holds every presenter of the room. PresenterInjector fills it in bindPresenters, and
     * getPresenters hands it to the base class. Its engineManager stays null until
     * initPresenterData sets it.
     */
    public final LivePresenters presenterHolder = new LivePresenters();
    /**
     * Views that setupViews wires to onClick. live_back and live_container are handled here;
     * live_submit falls through to the base class.
     */
    public int[] clickableIds = new int[]{R.id.live_submit, R.id.live_back, R.id.live_container};
    /**
     * Created in bindPresenters and unregistered at most once in onDestroy, guarded by its
     * unregistered flag.
     */
    public DateChangeBroadcastReceiver dateChangeReceiver = null;
    /**
     * First set from engineManager.willUseCache in initPresenterData, then replaced by the Boolean
     * carried in message 6. It is reported as "status" by getLogParams and logged by exitRoom when
     * leaving before entry.
     */
    public boolean liveStatus = false;
    /**
     * Main-thread handler whose pending callbacks and messages are dropped in onDestroy.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created once in initPresenterData and reused if that hook runs again. onLeaveRoom
     * unregisters its receiver and then nulls it.
     */
    public NetworkChangeNotifyHelper networkHelper;
    /**
     * Set only in debug builds (Config.isDebugMode in bindPresenters), so every use checks it for
     * null.
     */
    public BackdoorPresenter backdoorPresenter;
    /**
     * The first logged-in user seen by onResume. A later resume with a different id leaves the
     * room.
     */
    public User loginUser = null;

    /**
     * Receives room messages once initPresenterData has registered this activity with
     * roomInterface.handler. Codes not listed here fall to default and do nothing in this class.
     */
    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 0:
                exitRoom("backPressedWhenEnterRoom", NO_VALUE, null);
                break;
            case 1:
                // frogLogger is created in initPresenterData, so a message that arrives before
                // then only skips the log.
                if (frogLogger != null) {
                    frogLogger.extra("episodeId", episodeId).logEvent("loadingSucceed");
                }
                break;
            case 4:
                finish();
                break;
            case 6:
                // msg.obj carries a Boolean. It becomes liveStatus, which getLogParams reports
                // from then on.
                final Boolean isOk = (Boolean) msg.obj;
                liveStatus = isOk;
                // The controller is fetched once and handed to the eight presenters below and to
                // the debug backdoor, so they all share the same instance.
                final LiveEngineController liveEngineCtrl = presenterHolder.engineManager.getLiveEngineCtrl();
                presenterHolder.playVideo.setVideoCtrl(liveEngineCtrl);
                presenterHolder.mic.setLiveEngineCtrl(liveEngineCtrl);
                presenterHolder.teacherVideo.setEngineCtrl(liveEngineCtrl);
                presenterHolder.thumbsUp.setLiveEngineCtrl(liveEngineCtrl);
                presenterHolder.chat.setLiveEngineCtrl(liveEngineCtrl);
                presenterHolder.bell.setLiveEngineCtrl(liveEngineCtrl);
                presenterHolder.onlineState.setLiveEngineCtrl(liveEngineCtrl);
                presenterHolder.onlineMembers.setLiveEngineCtrl(liveEngineCtrl);

                if (backdoorPresenter != null) {
                    backdoorPresenter.onEngineReady(liveEngineCtrl);
                }
                break;
            case 7:
                // Hides the reconnecting tip that reinitEngine shows when the engine restarts
                // after entry.
                presenterHolder.engineManager.onConnected();
                roomInterface.handler.hideTip(LoadingStatusTip.RoomReconnectingTip.INSTANCE);

                // The log path tells a connect after entry apart from the first connect during
                // entry. For example, before entry is done the tag becomes
                // /hLargeLive/enterRoom/onConnected.
                String tag = "/hLargeLive/connect/onConnected";
                if (!presenterHolder.enterRoomFlow.isRoomEntered()) {
                    tag = "/hLargeLive/enterRoom/onConnected";
                }
                FrogLogger.get().logger.log(tag);
                break;
            // msg.obj must be an EngineErrorEvent. The dialog is built only when none is showing, so
            // repeated errors never stack dialogs. Recording the episode and stopping the engine
            // still run for every error, including those that arrive while a dialog is open.
            case 8:
                final EngineErrorEvent engineErrorCode = (EngineErrorEvent) msg.obj;
                if (engineErrorCode.shouldRecordEpisode()) {
                    LiveAndroid.loggedEpisodeIds.add(this.episodeId);
                }
                if (this.errorDialog == null || !this.errorDialog.isShowing()) {
                    // The resolved type builds the title and button texts for this episode. The
                    // positive button gets the error event itself, and the negative button runs
                    // ExitDialogConfirmAction.
                    final EngineErrorResType res = ErrorResolver.resolve(engineErrorCode);
                    final ExitDialogConfirmAction action = new ExitDialogConfirmAction(this);
                    final ErrorPositiveAction errorAction = new ErrorPositiveAction(this, engineErrorCode);
                    final ErrorDialogRes errorRes = res.buildErrorRes(this.episodeId, engineErrorCode);

                    final DialogHelper.Builder builder = DialogHelper.newBuilder(this);
                    builder.setTitle(errorRes.getTitle());
                    builder.setPositiveButton(errorAction, errorRes.positiveText);
                    builder.setNegativeButton(action, errorRes.negativeText);

                    this.errorDialog = builder.create();
                    // A null roomConfig counts as live, so the report path is
                    // /hLarge/liveErrorDialog unless the session is a replay.
                    final LiveRoomSession roomConfig = roomInterface.roomConfig;
                    ErrorResolver.report(roomConfig != null && roomConfig.replay
                            ? "/hLarge/replayErrorDialog" : "/hLarge/liveErrorDialog", engineErrorCode);
                    this.errorDialog.show();
                }

                // The stop uses the same tag, hashCode and room that onLeaveRoom and exitRoom pass
                // to the WithCheck calls.
                final LiveEngineManager liveEngineManager = presenterHolder.engineManager;
                if (liveEngineManager != null) {
                    liveEngineManager.stopLiveEngineCtrlWithCheck("hLargeLive", hashCode(), roomInterface);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A playing bell is dismissed before either branch runs. After entry, the engine is
     * reinitialised in place behind the reconnecting tip, and case 7 hides that tip on connect.
     * Before entry, the enter flow is reset, room message 2 is sent, and the engine is stopped,
     * released and initialised again with the tag and hashCode that bindPresenters used.
     */
    @Override
    public void reinitEngine() {
        final BellPresenter<RoomInfo> bell = this.presenterHolder.bell;
        if (bell != null) {
            bell.dismissPlayingBell();
        }
        if (presenterHolder.enterRoomFlow.isRoomEntered()) {
            this.roomInterface.handler.showTip(LoadingStatusTip.RoomReconnectingTip.INSTANCE);
            presenterHolder.engineManager.reInit();
        } else {
            presenterHolder.enterRoomFlow.resetFlag();
            this.roomInterface.handler.sendEmptyMessage(2);
            presenterHolder.engineManager.stopAudioAndVideo();
            presenterHolder.engineManager.releaseEngineCtrl("hLargeLive");
            presenterHolder.engineManager.initEngine("hLargeLive", this.hashCode());
        }
    }

    @Override
    public void onWindowCreate(final Bundle savedInstanceState) {
        super.onWindowCreate(savedInstanceState);
        // Sets a translucent pixel format right after the base window setup.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_h_activity_large_live;
    }

    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.live_back) {
            // Same exit path as message 0, with the reason backBtnPressed.
            exitRoom("backBtnPressed", 0, null);
        } else if (view.getId() == R.id.live_container) {
            // a tap on the class brings the head and bottom bars back (they hide a while after showing)
            toggleControlBar();
        } else {
            // live_submit and any other view registered by the base class are handled by the
            // parent.
            super.onClick(view);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in bindPresenters and ends the trial heartbeat
        // subscription.
        EventBus.getDefault().unregister(this);
        // Without the flag, a receiver that was already unregistered would be unregistered again,
        // and Android rejects that with IllegalArgumentException.
        if (dateChangeReceiver != null && !dateChangeReceiver.unregistered) {
            dateChangeReceiver.context.unregisterReceiver(dateChangeReceiver);
            dateChangeReceiver.unregistered = true;
        }
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops heartbeatTask while paused; onResume restarts it for trial users.
        timerHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is cancelled, counts as denied. Only the
        // first permission's result is used.
        final boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        presenterHolder.mic.onRequestPermissionsResult(requestCode, granted);
    }

    /** Results (the text input's 139 and 200) go to the presenters as room message 17. */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        roomInterface.handler.sendMessage(roomInterface.handler.obtainMessage(17, requestCode, resultCode, data));
    }

    @Override
    public void onResume() {
        super.onResume();

        final User user = LiveAndroid.getUser();
        // With no user there is nothing to compare or time, so resume ends here.
        if (user == null) {
            return;
        }

        // Example: the room opened for user 5 and resumes with user 7. It exits with the reason
        // "login user changed.", loginUser stays 5, and the trial check below still runs for user
        // 7.
        if (loginUser != null && loginUser.id != user.id) {
            exitRoom("login user changed.", 0, null);
        } else {
            loginUser = user;
        }

        if (user.trialUser) {
            // Clearing first stops repeated resumes from stacking heartbeat posts. The first tick
            // comes 1000 * 60 * 2 = 120000 ms, two minutes, after the resume.
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler.postDelayed(heartbeatTask, 1000 * 60 * 2);
        }
    }

    @Override
    public void onLeaveRoom(final boolean isActivityExit) {
        // Clears the global current episode that initPresenterData set.
        LiveAndroid.currentEpisodeId = 0;
        if (this.presenterHolder.engineManager != null) {
            // Audio and video stop before the controller is released, and both happen before the
            // base leave logic runs.
            presenterHolder.engineManager.stopAudioAndVideo();
            presenterHolder.engineManager.releaseEngineCtrlWithCheck("hLargeLive", this.hashCode(), roomInterface);
        }
        if (this.backdoorPresenter != null) {
            backdoorPresenter.detach();
        }
        super.onLeaveRoom(isActivityExit);

        // Nulling the receiver makes a second leave skip the unregister.
        if (networkHelper != null && networkHelper.receiver != null) {
            networkHelper.context.unregisterReceiver(networkHelper.receiver);
            networkHelper.receiver = null;
        }

        if (frogLogger != null) {
            frogLogger.extra("episodeId", episodeId).logEvent("exit");
        }

        // Drops the teacher data that TeacherInfoRepo.load filled for this episode in
        // initPresenterData.
        TeacherInfoRepo.teacherInfo = null;
        TeacherInfoRepo.episodeId = null;
    }

    @Override
    public boolean initRoomInterface() {
        // An intent without extras gets an empty Bundle, so RoomInterface is never built from
        // null.
        final Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        roomInterface = new RoomInterface(args);
        final Integer roomEpisodeId = roomInterface.roomConfig.episodeId;
        FrogLogger.get().logger
                .extra("episodeId", roomEpisodeId)
                .extra("from", this.toString())
                .log("/hLarge/onCreate");
        // The result tells whether the launch carried a positive episode id; an id of 0 or less
        // yields false.
        return roomInterface.roomConfig.episodeId > 0;
    }

    @Override
    public void initPresenterData() {
        // episodeId is set first because the episode list, the log task, the room config copy and
        // the biz data load below all read it.
        episodeId = roomInterface.roomConfig.episodeId;
        AppContextProvider.episodeId = episodeId;
        // Only new ids are appended, so running again with the same episode adds nothing.
        if (!episodeIds.contains(episodeId)) {
            episodeIds.add(episodeId);
        }

        frogLogger = FrogLoggerFactory.create("largeLive");

        // From here on, room messages reach handleMessage.
        roomInterface.handler.addMessageHandler(this);

        if (networkHelper == null) {
            networkHelper = new NetworkChangeNotifyHelper(this, new NetworkStateListener(this));
        }
        // start runs on every call, even when the helper already existed.
        networkHelper.start();
        LoggerHandlerHolder.INSTANCE.getHandler().post(new EnterClassroomLogTask(episodeId));

        final LiveRoomSession roomConfig = roomInterface.roomConfig;
        LiveAndroid.currentEpisodeId = roomConfig.episodeId;
        presenterHolder.engineManager = LiveEngineManager.instance();
        presenterHolder.engineManager.inject(roomInterface);
        // Until message 6 arrives, liveStatus holds the result of willUseCache for this room.
        this.liveStatus = presenterHolder.engineManager.willUseCache(this.roomInterface);
        TeacherInfoRepo.load(roomConfig.episodeId, roomConfig.teacherId);

        // BizDataLoadBlock runs in the activity's lifecycleScope, so the coroutine is cancelled
        // when the activity is destroyed. It receives the episode id and the value 3.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new BizDataLoadBlock(roomConfig.episodeId, 3, null));

        // The base setup runs last, after engineManager is set.
        super.initPresenterData();
    }

    /**
     * The cornerstone presenter is created before injection because both inject calls take it. The
     * second call fills presenterHolder, which every attach below uses. The enter flow gets the
     * engine manager before the base class binds its own presenters.
     */
    @Override
    public void bindPresenters() {
        presenterHolder.cornerStone = new LiveCornerStonePresenter();
        PresenterInjector.inject(this, this, roomInterface, presenterHolder.cornerStone);
        PresenterInjector.inject(this, presenterHolder, roomInterface, presenterHolder.cornerStone);
        presenterHolder.enterRoomFlow.beforeAttach(presenterHolder.engineManager);
        super.bindPresenters();
        // The room hears the trial heartbeat (startTrialUserRegister) until onDestroy.
        EventBus.getDefault().register(this);

        // Connectivity gets the logger, and keynote gets its page listener before its view is
        // attached.
        presenterHolder.engineConnectivity.init(frogLogger);
        presenterHolder.keynote.init(new KeynotePageListener(this));
        presenterHolder.keynote.attach(new KeynoteView(rootView));

        final SignInPresenter2 signInPresenter = new SignInPresenter2(this.rootView,
                this.presenterHolder.signIn, this.sceneCallback);
        presenterHolder.signIn.attach(signInPresenter);

        final TeacherRewardPresenter2 teacherRewardPresenter = new TeacherRewardPresenter2(this.rootView,
                this.presenterHolder.teacherReward);
        presenterHolder.teacherReward.attach(teacherRewardPresenter);

        final QuizViewImpl quizPresenter = new QuizViewImpl(this, rootView,
                presenterHolder.pigeonQuiz);
        presenterHolder.pigeonQuiz.attach(quizPresenter);

        final PtmPollView ptmPollView = new PtmPollView(this.rootView,
                presenterHolder.ptmPoll);
        presenterHolder.ptmPoll.attach(ptmPollView);

        final QuizIndexViewImpl quizIndexViewImpl = new QuizIndexViewImpl(this.rootView, findViewById(R.id.live_pdf_view));
        presenterHolder.pigeonQuizExtraInfo.attach(quizIndexViewImpl);

        final RankViewImpl rankViewProvider = new RankViewImpl(this, this.rootView);
        presenterHolder.rankList.attach(rankViewProvider);

        // The container gets a back-reference to the ballot presenter before the presenter
        // attaches to it.
        final BallotViewContainer ballotViewContainer = new BallotViewImpl(this,
                (ViewGroup) this.findViewById(R.id.live_ballot_container));
        (ballotViewContainer.presenter = presenterHolder.ballot).attach(ballotViewContainer);

        final PlayVideoView playVideoView = new PlayVideoView(this.rootView);
        presenterHolder.playVideo.attach(playVideoView);
        final NicknameViewImpl nicknameView = new NicknameViewImpl(this.rootView, this,
                presenterHolder.modifyNickname);
        presenterHolder.modifyNickname.attach(nicknameView);
        final AccessoriesPanel accessoriesView = new AccessoriesPanel(
                rootView,
                this,
                presenterHolder.accessories);
        presenterHolder.accessories.attach(accessoriesView);

        // teacherVideo is initialised before the holder that uses it is created.
        presenterHolder.teacherVideo.init();
        final LiveTeacherVideoHolder teacherVideoHolder = new LiveTeacherVideoHolder(findViewById(R.id.live_container),
                presenterHolder.teacherVideo, this.frogLogger, this.episodeId, sceneCallback) {
            // When the teacher video is selected, the nickname entrance is hidden and the scene
            // enters fullscreen. When it is deselected, the entrance shows again. Nothing happens
            // to the entrance until its view has been created.
            @Override
            public void onSelectedChanged(final boolean selected) {
                if (nicknameView.isViewCreated()) {
                    nicknameView.getEntranceBinding().getRoot().setVisibility(!selected ? View.VISIBLE : View.GONE);
                }
                if (selected) {
                    HLargeLiveActivity.this.sceneCallback.onEnterFullscreen();
                }
            }
        };
        // The audio, video and group video mic presenters are registered under the mic presenter
        // before their own views are attached.
        presenterHolder.mic.attach(new MicModuleView(rootView, this));
        presenterHolder.mic.registerSubPresenter(presenterHolder.audioMic);
        presenterHolder.mic.registerSubPresenter(presenterHolder.videoMic);
        presenterHolder.mic.registerSubPresenter(presenterHolder.groupVideoMic);
        final VideoMicViewImpl videoMicPanel = new VideoMicViewImpl(
                new VideoMicPanelView(this.rootView));
        presenterHolder.videoMic.attach(videoMicPanel);

        final GroupVideoMicViewImpl groupVideoMicPresenter = new GroupVideoMicViewImpl(this.rootView);
        presenterHolder.groupVideoMic.attach(groupVideoMicPresenter);

        final RewardAnimPresenter rewardPresenter = new RewardAnimPresenter(this.rootView);
        presenterHolder.pigeonReward.attach(rewardPresenter);

        final LiveBoatView2 liveBoatView = new LiveBoatView2(this, this.rootView,
                presenterHolder.boat);
        presenterHolder.boat.attach(liveBoatView);
        // Boat and quick pay point at each other: boat holds the quick pay presenter, and quick
        // pay has boat as its delegate.
        presenterHolder.boat.setQuickPayPresenter(presenterHolder.quickPay);
        final QuickPayViewImpl quickPayPresenter = new QuickPayViewImpl(this.rootView);
        presenterHolder.quickPay.attach(quickPayPresenter);
        presenterHolder.quickPay.setDelegate(presenterHolder.boat);

        final StudyReportView2 studyReportView = new StudyReportView2(this, this.rootView,
                presenterHolder.studyReport);
        presenterHolder.studyReport.attach(studyReportView);

        final AnnualReportViewImpl annualReportEntry = new AnnualReportViewImpl(this, rootView,
                presenterHolder.annualReport);
        presenterHolder.annualReport.attach(annualReportEntry);

        final BubbleViewImpl bubble = new BubbleViewImpl(this.rootView);
        presenterHolder.bubble.attach(bubble);
        final PraiseViewImpl praisePresenter = new PraiseViewImpl(this.rootView,
                this.presenterHolder.praise);
        presenterHolder.praise.attach(praisePresenter);
        final ThumbsUpViewImpl thumbsUpPresenter = new ThumbsUpViewImpl(this.rootView,
                this.presenterHolder.thumbsUp);
        presenterHolder.thumbsUp.attach(thumbsUpPresenter);

        final WeeklyBadgeViewHolder weeklyBadgeView = new WeeklyBadgeViewHolder(this.rootView,
                this.presenterHolder.weeklyBadge);
        presenterHolder.weeklyBadge.attach(weeklyBadgeView);
        final ExplorerBadgePresenter2 explorerBadgeView = new ExplorerBadgePresenter2(this.rootView,
                this.presenterHolder.explorerBadge);
        presenterHolder.explorerBadge.attach(explorerBadgeView);

        presenterHolder.chat.init();
        final LiveChatInputView chatInput = new LiveChatInputView(this,
                this.rootView, presenterHolder.chat, frogLogger);
        presenterHolder.chat.attach(chatInput);

        final ChatBallotViewImpl chatBallotPresenter = new ChatBallotViewImpl(findViewById(R.id.live_chat_ballot_root),
                presenterHolder.chatBallot);
        presenterHolder.chatBallot.attach(chatBallotPresenter);

        final StrokePadView strokePadView = new StrokePadView(
                (StrokePad) this.findViewById(R.id.live_stroke_view));
        presenterHolder.strokeLive.attach(strokePadView);
        final View keynoteBox = findViewById(R.id.live_keynote_box);

        final WhiteBoardView whiteBoardView = new WhiteBoardView(this.rootView,
                keynoteBox);
        presenterHolder.whiteBoard.attach(whiteBoardView);

        final RoomStatusView2 roomStatusView = new RoomStatusView2(
                this,
                new ClassOverTask(this),
                this.sceneCallback);
        presenterHolder.roomStatus.attach(roomStatusView);

        final PollVotePanel pollVoteView = new PollVotePanel(
                (LockableScrollView) findViewById(R.id.live_poll_vote_area));
        presenterHolder.pollVotePresenter.attach(pollVoteView);
        final BellModuleView bellView = new BellModuleView(rootView, findViewById(R.id.live_playing_bell));
        this.presenterHolder.bell.attach(bellView);

        presenterHolder.onlineState.init(this);
        final OnlineMembersView2 onlineMembersView = new OnlineMembersView2(this.rootView);
        presenterHolder.onlineMembers.attach(onlineMembersView);

        final AudioMicViewImpl audioMicView = new AudioMicViewImpl(
                new AudioMicPanel(rootView));
        presenterHolder.audioMic.attach(audioMicView);
        // The audio mic view observes phone state; the engine manager is added to the same
        // observable further down.
        getPhoneStateObservable().addObserver(audioMicView);
        final LuckyCoinViewImpl luckyCoinView = new LuckyCoinViewImpl(this, rootView, presenterHolder.luckyCoin);
        presenterHolder.luckyCoin.attach(luckyCoinView);

        final BeforeClassInteractionViewImpl beforeClassInteraction = new BeforeClassInteractionViewImpl(rootView,
                presenterHolder.beforeClassInteraction);
        presenterHolder.beforeClassInteraction.attach(beforeClassInteraction);

        final DynamicContentHolder dynamicContentView = new DynamicContentHolder(
                (ViewGroup) findViewById(R.id.dynamicContainer),
                keynoteBox,
                presenterHolder.dynamicContent
        );
        presenterHolder.dynamicContent.attach(dynamicContentView);

        final ServerNotifyViewImpl serverNotifyView = new ServerNotifyViewImpl();
        presenterHolder.serverNotify.attach(serverNotifyView);

        // The three video views go to screen capture only after all three exist.
        presenterHolder.screenCapturePresenter.addVideoViewProvider(videoMicPanel, playVideoView, teacherVideoHolder);
        this.dateChangeReceiver = new DateChangeBroadcastReceiver(this);
        this.getPhoneStateObservable().addObserver(this.presenterHolder.engineManager);
        // The engine manager is initialised, then eight presenter callbacks are added, then
        // initEngine runs. Every call uses the "hLargeLive" tag and this hashCode, which
        // reinitEngine and the stop and release calls reuse.
        this.presenterHolder.engineManager.init("hLargeLive", this.hashCode());
        this.presenterHolder.engineManager.addCallback(this.presenterHolder.engineConnectivity.getLiveControllerCallback());
        this.presenterHolder.engineManager.addCallback(this.presenterHolder.cornerStone.getLiveControllerCallback());
        this.presenterHolder.engineManager.addCallback(this.presenterHolder.ballot.getLiveControllerCallback());
        this.presenterHolder.engineManager.addCallback(this.presenterHolder.playVideo.getLiveControllerCallback());
        this.presenterHolder.engineManager.addCallback(this.presenterHolder.teacherVideo.getLiveControllerCallback());
        this.presenterHolder.engineManager.addCallback(this.presenterHolder.mic.getLiveControllerCallback());
        this.presenterHolder.engineManager.addCallback(this.presenterHolder.chat.getLiveControllerCallback());
        this.presenterHolder.engineManager.addCallback(this.presenterHolder.onlineMembers.getLiveControllerCallback());
        this.presenterHolder.engineManager.initEngine("hLargeLive", this.hashCode());

        // Debug builds only: the backdoor is injected and attached, registered as a user data
        // handler on the cornerstone, given the cornerstone, and made the chat delegate.
        if (Config.isDebugMode()) {
            backdoorPresenter = new BackdoorPresenter(findViewById(R.id.backdoorEntryView), findViewById(R.id.backdoorContainer), this.sceneCallback);
            backdoorPresenter.inject(roomInterface);
            backdoorPresenter.attach();
            this.presenterHolder.cornerStone.registerUserDataHandler(backdoorPresenter);
            backdoorPresenter.setCornerStonePresenter(presenterHolder.cornerStone);

            presenterHolder.chat.setDelegate(backdoorPresenter);
        }
    }

    // Posted periodically by heartbeatTask while a trial user is in the room.
    @Subscribe
    public void startTrialUserRegister(StartTrialUserRegisterEvent event) {
        // Hands this activity to the app delegate on each heartbeat event.
        LiveAndroid.getDelegate().handleActivity(this);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        final Episode episode = roomInterface.roomConfig.episode;
        // Without an episode the room exits with NO_VALUE before any view is touched.
        if (episode == null) {
            exitRoom("episodeNull", NO_VALUE, null);
            return;
        }
        if (rootView == null) {
            return;
        }

        // Shows the episode name in the header when the layout has a TextView with that id.
        View view = rootView.findViewById(R.id.live_course_desc);
        if (view != null && view instanceof TextView) {
            ((TextView) view).setText(episode.getName());
        }

        // Ids that are missing from the layout are skipped.
        for (int viewId : this.clickableIds) {
            view = rootView.findViewById(viewId);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public ArrayMap<String, String> getLogParams() {
        // Example: with liveStatus true this returns contentType "live", status "true", and
        // courseType and launchFrom taken from the room config.
        final ArrayMap<String, String> args = new ArrayMap<>();
        args.put("contentType", "live");
        args.put("status", String.valueOf(liveStatus));
        args.put("courseType", roomInterface.roomConfig.getCourseType());
        args.put("launchFrom", roomInterface.roomConfig.getLaunchFrom());
        return args;
    }

    public final Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * Posts the heartbeat event, then schedules itself again on timerHandler two minutes later. It
     * stops only when timerHandler's callbacks are removed, in onPause or at the start of a trial
     * onResume.
     */
    public final Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(StartTrialUserRegisterEvent.INSTANCE);
            timerHandler.postDelayed(this, 1000 * 60 * 2);
        }
    };

    @Override
    public void exitRoom(final String logInfo, int resultCode, Intent data) {
        // The result intent carries episodeIds, teamId, lessonId and the exit target URL read from
        // the room extras.
        Intent intent = new Intent();
        intent.putIntegerArrayListExtra("episodeIds", episodeIds);
        intent.putExtra("teamId", roomInterface.roomConfig.teamId);
        final LiveRoomSession roomConfig = roomInterface.roomConfig;
        final Bundle extras = roomConfig.extras;
        intent.putExtra("lessonId", roomConfig.getLessonId());
        intent.putExtra("exit_live_target_url_key", roomInterface.roomConfig.extras.getString("exit_live_target_url_key"));
        // Only result code 3000, with extras present, looks for another episode to open.
        if (extras != null && resultCode == 3000) {
            Episode firstNotOverEpisode = null;
            final List<Episode> episodes = roomInterface.roomConfig.episodes;
            if (episodes != null) {
                // The list is scanned from its end, skipping the current episode, and the first
                // in-progress episode found wins. Example: at time 150 with A (open 100, end 200),
                // the current B, and C (open 300, end 400), C fails 150 > 300, B is skipped, and A
                // matches.
                for (int i = episodes.size() - 1; i >= 0; i--) {
                    final Episode episode = episodes.get(i);
                    if (episode.id == this.episodeId) {
                        continue;
                    }
                    final long now = LiveAndroid.getDelegate().getCurrentTime();
                    // Both bounds are strict, so a time equal to openTime or endTime does not
                    // count.
                    if (now > episode.openTime && now < episode.endTime) {
                        firstNotOverEpisode = episode;
                        break;
                    }
                }
            }
            // A found episode is serialised into extras as liveEpisode, eye-shield mode 1 adds the
            // night flag, the extras are added to the intent, and the engine is stopped here. When
            // none is found, any earlier liveEpisode is removed from extras.
            if (firstNotOverEpisode != null) {
                extras.putString("liveEpisode", JsonHelper.toJson(firstNotOverEpisode));
                if (roomInterface.lifecycleHelper.eyeShield.mode == 1) {
                    extras.putBoolean("extra_eye_shield_night", true);
                }
                intent.putExtras(extras);
                if (this.presenterHolder.engineManager != null) {
                    presenterHolder.engineManager.stopLiveEngineCtrlWithCheck("hLargeLive", hashCode(), roomInterface);
                }
            } else {
                extras.remove("liveEpisode");
            }
        }

        // Leaving before entry tells the delegate about an enter-room error. It then logs the time
        // since the room config's startTime and since the activity's startTime.
        if (!this.presenterHolder.enterRoomFlow.isRoomEntered()) {
            LiveAndroid.getDelegate().onEnterRoomError(episodeId, null);
            final long duration = System.currentTimeMillis() - roomInterface.roomConfig.startTime;

            FrogLogger.get().logger
                    .extra("contentType", logInfo)
                    .extra("courseType", roomInterface.roomConfig.getCourseType())
                    .extra("launchFrom", roomInterface.roomConfig.getLaunchFrom())
                    .extra("errorType", liveStatus)
                    .extra("errMsg", duration)
                    .extra("duration", System.currentTimeMillis() - startTime)
                    .log("LiveEnterRoomFlow/exitWhenEnterRoom");
        }

        // The base class receives the intent built above, together with the reason and the result
        // code.
        super.exitRoom(logInfo, resultCode, intent);
    }

    /**
     * Returns the same holder that bindPresenters fills and that handleMessage and onLeaveRoom
     * read.
     */
    @Override
    public LargePresenterHolder getPresenters() {
        return presenterHolder;
    }
}
