/*
 * One listener type serves two roles, depending on what target holds. As a pull-to-refresh
 * callback it casts target to MyAllCoursesFragment and reloads courses; as a Volley response
 * listener it forwards to a PaymentMethodDataSource.Callback.
 */
package com.elmedor.pigeon.module.mycourse.home.courses;

import com.android.volley.Response;
import com.dinuscxj.refresh.tutor.RecyclerRefreshLayout;

import net.one97.paytm.nativesdk.paymethods.datasource.PaymentMethodDataSource;

public final class CoursesRefreshListener implements RecyclerRefreshLayout.OnRefreshListener, Response.Listener {
    public final Object target;

    public CoursesRefreshListener(Object target) {
        this.target = target;
    }

    @Override
    public void onRefresh() {
        // For refresh, target must be a MyAllCoursesFragment, or this cast throws.
        MyAllCoursesFragment fragment = (MyAllCoursesFragment) this.target;
        fragment.getPresenter().reloadCourses();
    }

    @Override
    public void onResponse(Object response) {
        ((PaymentMethodDataSource.Callback) this.target).onResponse(response);
    }
}
