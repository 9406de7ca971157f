/*
 * Base presenter that sends whiteboard stroke data from room user data to a StrokeView. onUserData
 * sorts each item by type. Whole strokes and lasso states are drawn only when they belong to the
 * current page. Real-time points are drawn only after a matching header. A PageState clears the
 * view and replays the page. Three flags set what is shown and when subclasses hear about changes
 * through onStrokeChanged. The presenter is registered with the default EventBus between attach
 * and detach.
 */
package com.vallenix.tutor.live.module.stroke;

import com.vallenix.tutor.live.common.mvp.BaseP;
import com.vallenix.tutor.live.data.stroke.IStroke;
import com.vallenix.tutor.live.engine.userdata.IUserData;
import com.vallenix.tutor.live.engine.wrappers.common.LassoState;
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageState;
import com.vallenix.tutor.live.engine.wrappers.lecture.stoke.RealTimeStroke;
import com.vallenix.tutor.live.engine.wrappers.lecture.stoke.RealTimeStrokeHeader;
import com.vallenix.tutor.live.engine.wrappers.lecture.stoke.Stroke;
import com.vallenix.tutor.live.engine.wrappers.lecture.stoke.StrokeInfo;
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener;

import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

public abstract class StrokePresenter extends BaseP<StrokeView> implements CornerstoneListener {
    /**
     * Set true only by a real-time header for the current page while strokes are shown. Each
     * header and each whole Stroke resets it to false.
     */
    private boolean acceptRealTimeStroke;
    /**
     * Starts true, so change reports are held back until a full page load or applyPageStrokes
     * finishes.
     */
    private boolean ignoreStroke = true;
    /**
     * When false, strokes, lasso states and real-time data are not drawn, but changes are still
     * reported.
     */
    private boolean shouldShowCurrentStroke = true;

    @NotNull
    public abstract String getTag();

    public final boolean getAcceptRealTimeStroke() {
        return this.acceptRealTimeStroke;
    }

    public final boolean getIgnoreStroke() {
        return this.ignoreStroke;
    }

    public final boolean getShouldShowCurrentStroke() {
        return this.shouldShowCurrentStroke;
    }

    @Override
    @NotNull
    public Class<StrokeView> getViewClass() {
        return StrokeView.class;
    }

    public final void setAcceptRealTimeStroke(boolean acceptRealTimeStroke) {
        this.acceptRealTimeStroke = acceptRealTimeStroke;
    }

    public final void setIgnoreStroke(boolean ignoreStroke) {
        this.ignoreStroke = ignoreStroke;
    }

    public final void setShouldShowCurrentStroke(boolean shouldShowCurrentStroke) {
        this.shouldShowCurrentStroke = shouldShowCurrentStroke;
    }

    /**
     * Shows the page again and redraws it from the page cache. It only draws when pageId is the
     * current page, but it sets shouldShowCurrentStroke true even when it is not.
     */
    public final void applyPageStrokes(int pageId) {
        this.shouldShowCurrentStroke = true;
        if (pageId == getRoomInterface().largeRoom.getCurrentPageId()) {
            // Suppress change reports while the cached page strokes are replayed
            this.ignoreStroke = true;
            // The view is cleared before the replay, so strokes drawn earlier are not added twice.
            clearStrokes();
            List<Stroke> list = getRoomInterface().largeRoom.getPageStrokeInfoCache().get(pageId);
            if (list != null) {
                for (Stroke stroke : list) {
                    // Each cached stroke's own page id is checked again against the current page
                    // before it is drawn.
                    applyStrokeWithPageCheck(stroke);
                }
            }
            this.ignoreStroke = false;
            // A page with no cache entry or an empty list is redrawn blank and triggers no report.
            List<Stroke> cachedStrokes = getRoomInterface().largeRoom.getPageStrokeInfoCache().get(pageId);
            if (cachedStrokes != null && !cachedStrokes.isEmpty()) {
                onStrokeChanged("applyPageStrokes");
            }
        }
    }

    public final boolean shouldShowCurrentStroke() {
        return this.shouldShowCurrentStroke;
    }

    /**
     * Unregisters before the base detach, in the reverse order of attach.
     */
    @Override
    public void detach() {
        EventBus.getDefault().unregister(this);
        super.detach();
    }

    @Subscribe
    public final void onEvent(@NotNull StrokeDefaults strokeDefaults) {
        StrokeView strokeView = getV();
        if (strokeView != null) {
            strokeView.invalidate();
        }
    }

    public void onStrokeInfo(@NotNull StrokeInfo strokeInfo) {
    }

    public void onStrokeChanged(@NotNull String keyFrom) {
    }

    /**
     * Returns Unit when a view was cleared and null when none is attached. Callers ignore the
     * result.
     */
    private final Unit clearStrokes() {
        StrokeView strokeView = getV();
        if (strokeView != null) {
            strokeView.clearAll();
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * Unlike onStroke, a lasso state does not stop real-time point acceptance.
     */
    private final void onLassoState(LassoState lassoState) {
        if (this.shouldShowCurrentStroke) {
            applyStrokeWithPageCheck(lassoState);
        }
        onStrokeChanged("onLassoState");
    }

    /**
     * Points arrive only after a header for the current page. Without one, or while hidden, they
     * are dropped.
     */
    private final void onRealTimeStroke(RealTimeStroke realTimeStroke) {
        if (this.shouldShowCurrentStroke && this.acceptRealTimeStroke) {
            StrokeView strokeView = getV();
            if (strokeView != null) {
                strokeView.addPoints(realTimeStroke);
            }
        }
    }

    private final void onRealTimeStrokeHeader(RealTimeStrokeHeader realTimeStrokeHeader) {
        // Resets before checking, so a header for another page stops points still arriving from
        // the previous header. For example, with current page 4, a header for page 5 leaves
        // acceptance false.
        this.acceptRealTimeStroke = false;
        if (this.shouldShowCurrentStroke && realTimeStrokeHeader.getCurrentPageId() == getRoomInterface().largeRoom.getCurrentPageId()) {
            this.acceptRealTimeStroke = true;
            StrokeView strokeView = getV();
            if (strokeView != null) {
                strokeView.setHeader(realTimeStrokeHeader);
            }
            onStrokeChanged("onRealTimeStrokeHeader");
        }
    }

    /**
     * A stroke for another page, or one arriving with no view attached, is dropped.
     */
    private final void applyStrokeWithPageCheck(IStroke iStroke) {
        StrokeView strokeView;
        if (iStroke.getStrokePageId() == getRoomInterface().largeRoom.getCurrentPageId() && (strokeView = getV()) != null) {
            strokeView.addStroke(iStroke);
        }
    }

    /**
     * The view is attached before registering, so events delivered right away can already reach it
     * through getV.
     */
    @Override
    public void attach(@NotNull StrokeView strokeView) {
        super.attach(strokeView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onUserData(@NotNull IUserData iUserData) {
        // PageState is tested first and the other types after it; data of any other type is
        // ignored.
        if (iUserData instanceof PageState) {
            // Setting ignoreStroke before the nested dispatches keeps their reports back, so one
            // report comes at the end. A nested applyPageStrokes also sets it back to false when
            // it finishes.
            this.ignoreStroke = true;
            clearStrokes();
            StrokeInfo strokeInfo = ((PageState) iUserData).getStrokeInfo();
            if (strokeInfo != null) {
                onUserData(strokeInfo);
            }
            // The main info, the extra infos and then the lasso go back through onUserData, so a
            // subclass's onStrokeInfo override sees each one.
            for (StrokeInfo extraStrokeInfo : ((PageState) iUserData).getExtraStrokeInfoList()) {
                onUserData(extraStrokeInfo);
            }
            LassoState lassoState = ((PageState) iUserData).getLassoState();
            if (lassoState != null) {
                onUserData(lassoState);
            }
            // The flag is reset before the single report, because a report made while it is true
            // is skipped by StrokeLivePresenter.
            this.ignoreStroke = false;
            onStrokeChanged("PageState");
        } else if (iUserData instanceof Stroke) {
            onStroke((Stroke) iUserData);
        } else if (iUserData instanceof StrokeInfo) {
            onStrokeInfo((StrokeInfo) iUserData);
        } else if (iUserData instanceof LassoState) {
            onLassoState((LassoState) iUserData);
        } else if (iUserData instanceof RealTimeStrokeHeader) {
            onRealTimeStrokeHeader((RealTimeStrokeHeader) iUserData);
        } else if (iUserData instanceof RealTimeStroke) {
            onRealTimeStroke((RealTimeStroke) iUserData);
        }
    }

    /**
     * A call for any page other than the current one leaves the flag unchanged.
     */
    public final void setShouldShowCurrentStroke(int pageId, boolean shouldShowCurrentStroke) {
        if (pageId == getRoomInterface().largeRoom.getCurrentPageId()) {
            this.shouldShowCurrentStroke = shouldShowCurrentStroke;
        }
    }

    private final void onStroke(Stroke stroke) {
        // A whole stroke ends any real-time point stream, and the report key carries the stroke
        // type, for example "onStroke-" followed by that type.
        this.acceptRealTimeStroke = false;
        if (this.shouldShowCurrentStroke) {
            applyStrokeWithPageCheck(stroke);
        }
        onStrokeChanged("onStroke-" + stroke.getStrokeType());
    }
}
