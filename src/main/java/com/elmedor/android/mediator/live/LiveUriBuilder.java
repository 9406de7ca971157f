/*
 * Builds the live-entry route Uri, with a mask choosing defaults for omitted arguments.
 */
package com.elmedor.android.mediator.live;

import android.net.Uri;

import com.elmedor.android.common.extension.RouteBuilder;
import com.elmedor.android.mediator.Mediator;

public final class LiveUriBuilder {

    public static Uri buildEnterLiveUri(int lessonId, int episodeId, int gradeId, String exitLiveTargetUrl, String launchFrom, boolean forReplay, int mask) {
        // Mask bits 4, 8, 0x10 and 0x20 omit gradeId, exitLiveTargetUrl, launchFrom and forReplay
        // in turn; an omitted grade is the user service's current grade value.
        int finalGradeId = (mask & 4) != 0 ? Mediator.userService().getGradeValue() : gradeId;
        String finalExitLiveTargetUrl = (mask & 8) != 0 ? "" : exitLiveTargetUrl;
        String finalLaunchFrom = (mask & 0x10) != 0 ? "" : launchFrom;
        boolean finalForReplay = (mask & 0x20) != 0 ? false : forReplay;
        // Only launchFrom is passed through Uri.encode; e.g. home page is appended as home%20page.
        return RouteBuilder.toUri(new StringBuilder("pigeon/live/enter?lessonId=")
                .append(lessonId).append("&episodeId=").append(episodeId).append("&gradeId=").append(finalGradeId).append("&launchFrom=").append(Uri.encode(finalLaunchFrom))
                .append("&exitLiveTargetUrl=").append(finalExitLiveTargetUrl).append("&forReplay=").append(finalForReplay).toString());
    }
}
