/*
 * Replays a sequence of room user-data items into one merged room state: the current RoomInfo and
 * RoomConfig, the strokes of each page, the widget states and events to restore, and any items no
 * branch recognizes. applyUserData dispatches each item by its runtime type. Snapshot, RoomInfo
 * and config items replace the held objects. Most other items change the held RoomInfo, its stage,
 * keynote or page state in place, so they take effect only after a RoomInfo or snapshot has been
 * applied. Strokes are keyed by page id through mergeStrokeInfo, which skips stroke ids already
 * stored for that page. The list constructor replays items in order and also rebuilds
 * widgetStates, so the order of the list decides the result.
 */
package com.vallenix.tutor.live.module.cornerstone;

import com.vallenix.tutor.live.engine.userdata.IUserData;
import com.vallenix.tutor.live.engine.widget.WidgetEvent;
import com.vallenix.tutor.live.engine.widget.WidgetState;
import com.vallenix.tutor.live.engine.wrappers.common.LassoState;
import com.vallenix.tutor.live.engine.wrappers.common.PlayingState;
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomConfig;
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo;
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomSnapshot;
import com.vallenix.tutor.live.engine.wrappers.lecture.StudentRoomConfig;
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.BallotStatistics;
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.EndBallot;
import com.vallenix.tutor.live.engine.wrappers.lecture.ballot.StartBallot;
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.Ban;
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.SendMessage;
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.StyleConfig;
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.Unban;
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.InsertPageAfter;
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.InsertSection;
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynoteInfo;
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageState;
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageTo;
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.UpdateSection;
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomApplyMicState;
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomOnMicState;
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.ActiveStage;
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.Membership;
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.StageInfo;
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.StartClass;
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.UpdateStage;
import com.vallenix.tutor.live.engine.wrappers.lecture.stoke.RealTimeStroke;
import com.vallenix.tutor.live.engine.wrappers.lecture.stoke.RealTimeStrokeHeader;
import com.vallenix.tutor.live.engine.wrappers.lecture.stoke.Stroke;
import com.vallenix.tutor.live.engine.wrappers.lecture.stoke.StrokeInfo;
import com.vallenix.tutor.live.engine.wrappers.lecture.video.CloseDevice;
import com.vallenix.tutor.live.engine.wrappers.lecture.video.OpenDevice;
import com.vallenix.tutor.live.engine.wrappers.lecture.video.StartSend;
import com.vallenix.tutor.live.engine.wrappers.lecture.video.StopSend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomStateMerger {

    /**
     * Filled only by the list constructor. Each page state that carries a widget list replaces the
     * whole collection, and later WidgetState or WidgetEvent items are appended to it. The
     * single-item constructor leaves it empty.
     */
    @NotNull
    public final List<IUserData> widgetStates;
    /**
     * Null until a snapshot or RoomInfo item arrives. While it is null, most event branches in
     * applyUserData drop their item.
     */
    @Nullable
    public RoomInfo roomInfo;
    /**
     * Items that matched no branch of applyUserData, in arrival order. Types with empty branches,
     * such as SendMessage or RealTimeStroke, are recognized and therefore never land here.
     */
    @NotNull
    public final List<IUserData> unhandledData;
    /**
     * The first StrokeInfo stored for a page stays in the map, and later strokes are added to that
     * same object. The map keeps pages in the order they first appeared.
     */
    @NotNull
    public final Map<Integer, StrokeInfo> strokeInfosByPage;
    /**
     * Set by snapshot, RoomConfig or StudentRoomConfig items. StyleConfig items change it in
     * place.
     */
    @Nullable
    public RoomConfig roomConfig;

    /**
     * Adds the incoming strokes to the info stored for their page, comparing stroke ids one by
     * one. For a new page the passed object itself is stored, which is why some callers pass a
     * clone. Example: stored ids {1,2}, incoming {2,3}, so page holds {1,2,3} afterwards.
     */
    public final void mergeStrokeInfo(StrokeInfo strokeInfo) {
        // An empty info creates no map entry, so a page stays absent until it has at least one
        // stroke.
        if (strokeInfo.getStrokes().isEmpty()) { return;}
        StrokeInfo src = strokeInfosByPage.get(strokeInfo.getPageId());
        if (src == null) {
            strokeInfosByPage.put(strokeInfo.getPageId(), strokeInfo);
            return;
        }
        for (Stroke stroke : strokeInfo.getStrokes()) {
            boolean ifToAdd = true;

            for (Stroke dstStroke : src.getStrokes()) {
                if (dstStroke.getStrokeId() == stroke.getStrokeId()) {
                    ifToAdd = false;
                    break;
                }
            }
            if (ifToAdd) {
                // The stroke is appended to the stored list that the inner loop scans, so a
                // repeated id within the incoming list is skipped from its second occurrence on.
                src.getStrokes().add(stroke);
            }
        }
    }

    /**
     * Builds state from a full history. Each item is applied first, and then the widget list is
     * updated from it. Example: [WidgetState A, PageState with widgets [B], WidgetState C] leaves
     * widgetStates as [B, C].
     */
    public RoomStateMerger(@NotNull List<? extends IUserData> list) {
        super();
        unhandledData = new ArrayList<>();
        widgetStates = new ArrayList<>();
        strokeInfosByPage = new LinkedHashMap<>();
        // replay all data; widget states of the latest page state replace the collected ones
        for (IUserData data : list) {
            applyUserData(data);
            if (data instanceof RoomSnapshot) {
                RoomInfo snapshotRoomInfo = ((RoomSnapshot) data).getRoomInfo();
                if (snapshotRoomInfo != null) {
                    PageState pageState = snapshotRoomInfo.getPageState();
                    if (pageState != null) {
                        List<? extends IUserData> widgetStateList = pageState.getWidgetStateList();
                        if (widgetStateList != null) {
                            // Clear-then-add replaces the collection rather than merging it. A
                            // page state whose widget list is null leaves the collected entries
                            // untouched.
                            widgetStates.clear();
                            widgetStates.addAll(widgetStateList);
                        }
                    }
                }
            } else if (data instanceof RoomInfo) {
                PageState pageState = ((RoomInfo) data).getPageState();
                if (pageState != null) {
                    List<? extends IUserData> widgetStateList = pageState.getWidgetStateList();
                    if (widgetStateList != null) {
                        widgetStates.clear();
                        widgetStates.addAll(widgetStateList);
                    }
                }
            } else if (data instanceof PageState) {
                List<? extends IUserData> widgetStateList = ((PageState) data).getWidgetStateList();
                if (widgetStateList != null) {
                    widgetStates.clear();
                    widgetStates.addAll(widgetStateList);
                }
            } else if (data instanceof WidgetState) {
                // Appended without looking for an existing entry for the same widget, so one
                // widget can appear more than once.
                widgetStates.add((WidgetState) data);
            } else if (data instanceof WidgetEvent) {
                widgetStates.add((WidgetEvent) data);
            }
        }
    }

    /**
     * Applies a single item to empty state. The widgetStates list is not filled on this path.
     */
    public RoomStateMerger(@NotNull IUserData data) {
        super();
        unhandledData = new ArrayList<>();
        widgetStates = new ArrayList<>();
        strokeInfosByPage = new LinkedHashMap<>();
        applyUserData(data);
    }

    /**
     * The first matching instanceof branch handles the item, so branch order matters for any class
     * that matches more than one check. Items in empty branches are deliberately ignored, and
     * anything unmatched goes to unhandledData.
     */
    public final void applyUserData(IUserData data) {
        if (data instanceof RoomSnapshot) {
            RoomSnapshot tmpRoomSnapshot = (RoomSnapshot) data;
            //更新 roomInfo
            roomInfo = tmpRoomSnapshot.getRoomInfo();
            //更新 config
            roomConfig = tmpRoomSnapshot.getRoomConfig();

            // all history strokes
            for (StrokeInfo strokeInfo : tmpRoomSnapshot.toStrokeInfoIterable()) {
                // Merging is done on top of the existing map, so strokes from earlier items
                // survive a snapshot. A snapshot does not clear strokeInfosByPage.
                mergeStrokeInfo(strokeInfo);
            }


            //global pages global strokes
            if (roomInfo != null) {
                // Stroke infos from the global page states are gathered first and then merged,
                // each under its own page id.
                Iterable<PageState> iterable = roomInfo.getGlobalPageStates();
                if (iterable != null) {
                    ArrayList<StrokeInfo> infos = new ArrayList<>();
                    for (PageState pageState : iterable) {
                        StrokeInfo strokeInfo = pageState.getStrokeInfo();
                        if (strokeInfo != null) {
                            infos.add(strokeInfo);
                        }
                    }
                    for (StrokeInfo info : infos) {
                        mergeStrokeInfo(info);
                    }
                }
            }


            // A keynote carried by the snapshot overrides the one inside its room info. This
            // applies only when both are present.
            if (tmpRoomSnapshot.getKeynoteInfo() != null) {
                if (roomInfo != null) {
                    roomInfo.setKeynoteInfo(tmpRoomSnapshot.getKeynoteInfo());
                }
            }

            //page
            if (roomInfo != null) {
                // The current page is merged last, after the history and global strokes.
                PageState pageState = roomInfo.getPageState();
                if (pageState != null) {
                    StrokeInfo info = pageState.getStrokeInfo();
                    if (info != null) {
                        mergeStrokeInfo(info);
                    }
                    StrokeInfo mergedInfo = strokeInfosByPage.get(pageState.getPageId());
                    if (mergedInfo != null) {
                        // The page state receives a clone of the merged entry, so it shows every
                        // stroke known for its page. Later merges into the map do not change it.
                        // Example: map page 5 {1,2} plus page state {2,3} gives map {1,2,3}, and
                        // the page state gets a {1,2,3} copy.
                        pageState.setStrokeInfo(mergedInfo.clone());
                    }
                }
            }

        } else if (data instanceof RoomInfo) {
            //更新 roomInfo
            roomInfo = (RoomInfo) data;
        } else if (data instanceof com.vallenix.tutor.live.engine.wrappers.lecture.RoomConfig) {
            //更新 config
            roomConfig = (com.vallenix.tutor.live.engine.wrappers.lecture.RoomConfig) data;
        } else if (data instanceof StudentRoomConfig) {
            //更新 config
            roomConfig = ((StudentRoomConfig) data).getRoomConfig();
        } else if (data instanceof PageState) {
            // The page state replaces the room's current page only when a RoomInfo exists. Its
            // strokes are merged either way.
            PageState pageState = (PageState) data;
            if (roomInfo != null) {
                roomInfo.setPageState(pageState);
            }

            //page - stroke
            StrokeInfo strokeInfo = pageState.getStrokeInfo();
            if (strokeInfo != null) {
                // A clone is merged so the map never shares a StrokeInfo with the page state.
                // Later strokes on this page then stay out of the page state's own info.
                mergeStrokeInfo(strokeInfo.clone());
            }

            //page - extra strokes
            for (StrokeInfo info: pageState.getExtraStrokeInfoList()) {
                // Each extra info is also cloned and is merged under the page id it carries.
                mergeStrokeInfo(info.clone());
            }


        } else if (data instanceof Membership) {
            if (roomInfo != null) {
                roomInfo.setMembership((Membership) data);
            }
        } else if (data instanceof StageInfo) {
            if (roomInfo != null) {
                roomInfo.setStageInfo((StageInfo) data);
            }
        } else if (data instanceof UpdateStage) {
            if (roomInfo != null) {
                StageInfo stageInfo = roomInfo.getStageInfo();
                if (stageInfo != null) {
                    // Stage updates change the existing StageInfo in place and are lost if no
                    // StageInfo has arrived yet.
                    stageInfo.updateStage((UpdateStage) data);
                }
            }
        } else if (data instanceof ActiveStage) {
            if (roomInfo != null) {
                StageInfo stageInfo = roomInfo.getStageInfo();
                if (stageInfo != null) {
                    stageInfo.activeStage((ActiveStage) data);
                }
            }
        } else if (data instanceof StartClass) {
            if (roomInfo != null) {
                roomInfo.setStartTime(((StartClass) data).getStartTime());
            }
        } else if (data instanceof SendMessage) {

        } else if (data instanceof Ban) {

        } else if (data instanceof Unban) {

        } else if (data instanceof KeynoteInfo) {
            if (roomInfo != null) {
                roomInfo.setKeynoteInfo((KeynoteInfo) data);
            }
            //current page id
            if (roomInfo != null) {
                // After a new keynote is installed, its current page id is aligned with the page
                // the room is showing.
                PageState pageState = roomInfo.getPageState();
                if (pageState != null) {
                    if (roomInfo != null) {
                        KeynoteInfo keynote = roomInfo.getKeynoteInfo();
                        if (keynote != null)
                            keynote.setCurrentPageId(pageState.getPageId());
                    }
                }
            }
        } else if (data instanceof PageTo) {

            //if teacher pages to a new page
            PageTo pageTo = (PageTo) data;
            // Only the keynote's current page id moves. The room's page state keeps its old value
            // until a PageState item arrives.
            if (roomInfo != null) {
                KeynoteInfo keynote = roomInfo.getKeynoteInfo();
                if (keynote != null)
                    keynote.setCurrentPageId(pageTo.getPageId());
            }
        } else if (data instanceof InsertPageAfter) {
            if (roomInfo != null) {
                KeynoteInfo keynote = roomInfo.getKeynoteInfo();
                if (keynote != null) {
                    // Page and section edits apply to the existing keynote in place. They are
                    // dropped while the room has no keynote.
                    keynote.insertPage((InsertPageAfter) data);
                }
            }
        } else if (data instanceof UpdateSection) {
            if (roomInfo != null) {
                KeynoteInfo keynote = roomInfo.getKeynoteInfo();
                if (keynote != null) {
                    keynote.updateSection((UpdateSection) data);
                }
            }
        } else if (data instanceof InsertSection) {
            if (roomInfo != null) {
                KeynoteInfo keynote = roomInfo.getKeynoteInfo();
                if (keynote != null) {
                    keynote.insertSection((InsertSection) data);
                }
            }
        } else if (data instanceof StrokeInfo) {

        } else if (data instanceof Stroke) {
            Stroke stroke = (Stroke) data;
            // A single stroke goes through addStroke rather than the id check in mergeStrokeInfo.
            // When its page has no entry yet, a new StrokeInfo for that page is created and
            // stored.
            StrokeInfo src = strokeInfosByPage.get(stroke.getStrokePageId());
            if (src != null) {
                src.addStroke(stroke);
            } else {
                StrokeInfo newInfo = new StrokeInfo();
                newInfo.setPageId(stroke.getStrokePageId());
                newInfo.addStroke(stroke);


                strokeInfosByPage.put(stroke.getStrokePageId(), newInfo);
            }

        } else if (data instanceof RealTimeStrokeHeader) {

        } else if (data instanceof RealTimeStroke) {

        } else if (data instanceof LassoState) {

            // The lasso state is attached to the current page state. It is dropped when there is
            // no room info or page.
            PageState pageState = null;
            if (roomInfo != null) {
                pageState = roomInfo.getPageState();
            }

            if (pageState != null) {
                pageState.setLassoState((LassoState) data);
            }

        } else if (data instanceof StartBallot) {
            // Starting a ballot builds fresh statistics, replacing any held ones. EndBallot clears
            // them to null, and a BallotStatistics item replaces them whole.
            BallotStatistics ballotStatistics = new BallotStatistics((StartBallot) data);
            if (roomInfo != null) {
                roomInfo.setBallotStatistics(ballotStatistics);
            }

        } else if (data instanceof EndBallot) {
            if (roomInfo != null) {
                roomInfo.setBallotStatistics(null);
            }
        } else if (data instanceof BallotStatistics) {
            if (roomInfo != null) {
                roomInfo.setBallotStatistics((BallotStatistics) data);
            }

        } else if (data instanceof OpenDevice) {
            if (roomInfo != null) {
                // Opening or closing a device sets the teacher camera flag on the held RoomInfo.
                // Nothing is recorded when none exists.
                roomInfo.setTeacherCameraAvailable(true);
            }
        } else if (data instanceof CloseDevice) {
            if (roomInfo != null) {
                roomInfo.setTeacherCameraAvailable(false);
            }
        } else if (data instanceof StartSend) {
            if (roomInfo != null) {
                // StartSend and StopSend set the teacher video-sending flag, independent of the
                // camera flag.
                roomInfo.setTeacherVideoSending(true);
            }
        } else if (data instanceof StopSend) {
            if (roomInfo != null) {
                roomInfo.setTeacherVideoSending(false);
            }

        } else if (data instanceof RoomOnMicState) {
            if (roomInfo != null) {
                // Mic states replace the held object whole rather than being merged.
                roomInfo.setRoomOnMicState((RoomOnMicState) data);
            }

        } else if (data instanceof RoomApplyMicState) {
            if (roomInfo != null) {
                roomInfo.setRoomApplyMicState((RoomApplyMicState) data);
            }
        } else if (data instanceof StyleConfig) {
            // Style settings go onto the room config, not the room info. They are dropped while no
            // config has arrived.
            if (roomConfig != null) {
                roomConfig.setStyleConfig((StyleConfig) data);
            }
        } else if (data instanceof PlayingState) {
            if (roomInfo != null) {
                roomInfo.setPlayingState((PlayingState) data);
            }

        } else if (data instanceof WidgetState) {


            // The same widget state is recorded in the room-wide widget states and, when a current
            // page exists, on that page state as well.
            if (roomInfo != null) {
                roomInfo.updateGlobalWidgetState((WidgetState) data);
            }

            if (roomInfo != null) {
                PageState state = roomInfo.getPageState();
                if (state != null) {
                    state.addOrUpdateWidgetState((WidgetState) data);
                }
            }
        } else if (data instanceof WidgetEvent) {

        } else {
            // Any item type not matched above is kept here so callers can process it separately.
            unhandledData.add(data);
        }
    }

}
