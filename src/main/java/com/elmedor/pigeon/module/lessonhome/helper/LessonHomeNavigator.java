/*
 * Turns lesson-home actions into navigation from the host fragment. Agenda calls are forwarded to
 * agendaHelper, and fault feedback goes through a lazily built helper. The remaining actions build
 * a route URI or a fragment bundle and launch it with a request code. Blank links, a null
 * class-space entrance or a failed live-service check end the call with nothing opened. The
 * fragment must be attached whenever startDownload runs, because that method calls
 * requireActivity.
 */
package com.elmedor.pigeon.module.lessonhome.helper;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.elmedor.android.common.CommonStrings;
import com.elmedor.android.common.extension.RouteBuilder;
import com.elmedor.android.common.util.GroupNavigatorUtils;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.android.mediator.classspace.ClassSpaceUris;
import com.elmedor.android.mediator.live.LiveService;
import com.elmedor.android.mediator.teacher.TeacherUris;
import com.elmedor.android.mediator.webview.WebViewUris;
import com.elmedor.pigeon.infra.fragment.BaseFragment;
import com.elmedor.pigeon.infra.router.UriRouterRegistry;
import com.elmedor.pigeon.model.common.user.ClassSpaceEntrance;
import com.elmedor.pigeon.module.lesson.feedback.fault.ui.FaultFeedbackKeyFrom;
import com.elmedor.pigeon.module.lesson.feedback.helper.FaultFeedbackHelper;
import com.elmedor.pigeon.module.lessonhome.LessonHomeNavigation;
import com.elmedor.pigeon.module.lessonhome.agenda.LessonHomeView;
import com.elmedor.pigeon.module.lessonhome.agenda.helper.AgendaNavigator;
import com.elmedor.pigeon.module.lessonhome.download.AgendaDownloadFragment;
import com.elmedor.pigeon.module.lessonhome.download.data.DownloadLessonInfo;
import com.elmedor.pigeon.module.lessonhome.model.LessonBasicInfo;
import com.elmedor.pigeon.module.material.MaterialFolderListFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 课时主页路由导航
 *
 * @property fragment 宿主Fragment
 * @property agendaHelper 排课导航
 */
public final class LessonHomeNavigator implements LessonHomeNavigation, LessonHomeView {

    @NotNull
    public final BaseFragment fragment;
    @NotNull
    public final LessonHomeView agendaHelper;
    /**
     * Built on the first getValue call, so the feedback helper is not created until
     * openFaultFeedback first runs; the value is cast to FaultFeedbackHelper where it is used.
     */
    @NotNull
    public final Lazy feedbackHelper = LazyKt.lazy(new FeedbackHelperFactory(this));

    /**
     * lessonId is used only to build the default AgendaNavigator; when bit 4 is clear it is
     * ignored and the given agendaHelper is kept.
     */
    public LessonHomeNavigator(BaseFragment fragment, int lessonId, LessonHomeView agendaHelper, int defaultsMask) {
        // Bit 4 of the mask means no agenda helper was given, so a default one is created
        LessonHomeView helper = (defaultsMask & 4) != 0 ? new AgendaNavigator(fragment, lessonId) : agendaHelper;
        this.fragment = fragment;
        this.agendaHelper = helper;
    }

    @Override
    public void openAgendaUrl(@Nullable String url) {
        agendaHelper.openAgendaUrl(url);
    }

    @Override
    public void updateAgendaItem(int position, int count) {
        agendaHelper.updateAgendaItem(position, count);
    }

    @Override
    public void openAgendaPage(@Nullable String url) {
        agendaHelper.openAgendaPage(url);
    }

    @Override
    public void openStudyProgress(int lessonId) {
        Bundle extras = new Bundle();
        // The REQUEST_CODE extra carries 1008 to the route handler; StudyProgressRouter reads this
        // same key back as the request code it passes to the page it opens.
        extras.putInt("com.elmedor.android.common.router.REQUEST_CODE", 1008);
        UriRouterRegistry.route(fragment, RouteBuilder.build("pigeon/studyprogress?lessonId=" + lessonId), extras);
    }

    @Override
    public void openFaultFeedback(int lessonId, @NotNull FaultFeedbackKeyFrom keyFrom) {
        ((FaultFeedbackHelper) feedbackHelper.getValue()).fetchFaultFeedback(lessonId, keyFrom);
    }

    @Override
    public void showAgendaMessage(@Nullable String message) {
        agendaHelper.showAgendaMessage(message);
    }

    @Override
    public void openGroup(@Nullable String groupLink) {
        // Null, empty and whitespace-only links are all dropped before the error string is looked
        // up.
        if (groupLink == null || StringsKt.isBlank(groupLink)) {
            return;
        }
        Context context = fragment.getContext();
        // The error text is handed to GroupNavigatorUtils together with the link.
        String string = ResourceUtils.getString(CommonStrings.tutor_group_navigator_error);
        GroupNavigatorUtils.open(context, groupLink, string);
    }

    @Override
    public void selectAgendaDay(int position) {
        agendaHelper.selectAgendaDay(position);
    }

    public void startDownload(@NotNull LessonBasicInfo lesson) {
        // Downloading requires the live service to pass its availability check for this entry
        // point; if the check fails, no download page opens.
        if (!LiveService.LiveServiceDefaults.checkAvailable(Mediator.get(LiveService.class), "lessonHomeDownload", fragment.requireActivity(), null, 4, null)) {
            return;
        }
        // Only the fields the download page takes are copied from the lesson into a
        // DownloadLessonInfo, which is passed under the lesson detail key.
        DownloadLessonInfo detail = new DownloadLessonInfo(
                lesson.getId(),
                lesson.getName(),
                lesson.getCourseType(),
                lesson.getTeachers(),
                lesson.getWithMentor(),
                lesson.getTeam()
        );
        BaseFragment fragment = this.fragment;
        Bundle build = BundleKt.bundleOf(TuplesKt.to("AgendaDownloadFragment.KEY_LESSON_DETAIL", detail), TuplesKt.to("activity_transparent_status_bar", Boolean.TRUE));
        // Started for result with code 1001, which differs from the 1002 used for the material
        // folder and from the route codes 1007 to 1009.
        fragment.startFragmentForResult(AgendaDownloadFragment.class, build, 1001);
    }

    @Override
    public void setAgendaRange(int min, int max) {
        agendaHelper.setAgendaRange(min, max);
    }

    @Override
    public void openTeacherDetail(int teacher_id) {
        UriRouterRegistry.route(fragment, TeacherUris.buildDetailUri(teacher_id), null);
    }

    @Override
    public void openWebView(@Nullable String url, boolean backResult) {
        if (url == null || StringsKt.isBlank(url)) {
            return;
        }
        // The web view arguments are built first, and the request code is added only when
        // backResult is true; otherwise the page opens with no request code.
        Bundle arguments = Mediator.webViewSpec().buildArguments(url, false);
        if (backResult) {
            arguments.putInt("com.elmedor.android.common.router.REQUEST_CODE", 1009);
        }
        UriRouterRegistry.route(this.fragment, WebViewUris.BASE_URI, arguments);
    }

    @Override
    public void openMaterialFolder(int lessonId) {
        BaseFragment fragment = this.fragment;

        Bundle bundle = new Bundle();
        bundle.putInt(MaterialFolderListFragment.ARG_LESSON_ID, lessonId);
        bundle.putBoolean("activity_transparent_status_bar", true);
        fragment.startFragmentForResult(MaterialFolderListFragment.class, bundle, 1002);
    }

    @Override
    public void openClassSpace(@Nullable ClassSpaceEntrance classSpaceEntrance) {
        if (classSpaceEntrance == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("com.elmedor.android.common.router.REQUEST_CODE", 1007);
        // Team, class space type and batch come from the entrance, with "lessonHome" as the source
        // tag and 0 as the fourth argument.
        Uri classSpaceUri = ClassSpaceUris.buildClassSpaceUri(classSpaceEntrance.getTeamId(), "lessonHome", classSpaceEntrance.getClassSpaceType(), 0, classSpaceEntrance.getBatchId());
        UriRouterRegistry.route(fragment, classSpaceUri, bundle);
    }
}
