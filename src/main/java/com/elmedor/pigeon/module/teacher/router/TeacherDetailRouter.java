/*
 * Maps the teacher detail URI to TeacherOverviewFragment and builds the arguments that fragment
 * receives.
 */
package com.elmedor.pigeon.module.teacher.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.BundleParams;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.module.teacher.TeacherOverviewFragment;

/** "pigeon/teacher/detail?teacherId=" (TeacherUris) opens the teacher page. */
public final class TeacherDetailRouter extends BaseRouter {

    public TeacherDetailRouter() {
        super(false, UriHelper2.buildUris("pigeon/teacher/detail"));
    }

    @Override
    public Bundle addCommonParams(Uri uri, Bundle bundle) {
        // The base class adds the URI's common params first. BundleParams then handles teacherId
        // and teacher_id, and the page is asked for a transparent status bar.
        super.addCommonParams(uri, bundle);
        BundleParams.parseIntParam("teacherId", "teacher_id", bundle);
        bundle.putBoolean("activity_transparent_status_bar", true);
        return bundle;
    }

    @Override
    public Class<? extends Fragment> resolveFragment(Uri uri) {
        return TeacherOverviewFragment.class;
    }
}
