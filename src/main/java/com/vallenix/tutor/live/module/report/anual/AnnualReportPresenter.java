/*
 * Shows the annual report only once both conditions have arrived, in either order. The
 * room-entered message sets a flag, and room configuration supplies the report URL. Each event
 * stores its part and then calls the shared check, so whichever comes last triggers the display.
 * Entrance clicks open the URL with a horizontal flag added.
 */
package com.vallenix.tutor.live.module.report.anual;

import android.os.Message;

import com.vallenix.tutor.live.common.mvp.BaseCoroutineP;
import com.vallenix.tutor.live.engine.userdata.IUserData;
import com.vallenix.tutor.live.engine.widget.config.GlobalWidgetConfig;
import com.vallenix.tutor.live.engine.widget.config.ReportConfig;
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomConfig;
import com.vallenix.tutor.live.helper.UriHelper;
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnnualReportPresenter extends BaseCoroutineP<AnnualReportView> implements AnnualReportEntranceListener, CornerstoneListener {

    @Override
    public void handleMessage(@NotNull Message msg) {
        switch (msg.what) {
            // Message 1 marks room entry. The report can only show after this, even if the URL
            // came earlier.
            case 1: { // 已进入房间
                isRoomEntered = true;
                showAnnualReportIfNeed();
                break;
            }
        }
    }

    private boolean isRoomEntered = false;
    @Nullable
    private String needShowAnnualReportUrl = null;

    /**
     * Requires both room entry and a non-blank URL. With no attached view, the call does nothing
     * and leaves the state for the next trigger.
     */
    private void showAnnualReportIfNeed() {
        String url = needShowAnnualReportUrl;
        if (!isRoomEntered || null == url || StringsKt.isBlank(url)) return;
        AnnualReportView v = getV();
        if (null != v) v.showAnnualReport(url);
    }

    @Override
    public void onClickEntrance(@NotNull String url) {
        AnnualReportView v = getV();
        // Adds horizontal=true as a query parameter before the view opens the URL.
        if (null != v) v.openUrl(UriHelper.appendQueryParams(url, MapsKt.mapOf(TuplesKt.to("horizontal", "true"))));
    }

    @Override
    public void onUserData(@NotNull IUserData data) {
        // Only RoomConfig data is used. A null config, report config or URL returns early and
        // keeps any previously stored URL.
        if (data instanceof RoomConfig) {
            GlobalWidgetConfig c = GlobalWidgetConfig.getGlobalWidgetConfig((RoomConfig) data);
            if (null == c) return;
            ReportConfig reportConfig = c.getReportConfig();
            if (null == reportConfig) return;
            String annualReportUrl = reportConfig.getAnnualReportUrl();
            if (null == annualReportUrl) return;
            // The URL is stored before the check so a later room-entered message can still show
            // it.
            needShowAnnualReportUrl = annualReportUrl;
            showAnnualReportIfNeed();
        }
    }

    @NotNull
    @Override
    public Class<AnnualReportView> getViewClass() {
        return AnnualReportView.class;
    }
}
