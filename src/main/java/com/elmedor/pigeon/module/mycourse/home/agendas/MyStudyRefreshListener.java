/*
 * Links the pull-to-refresh gesture of RecyclerRefreshLayout to the fragment's presenter.
 */
package com.elmedor.pigeon.module.mycourse.home.agendas;

import com.dinuscxj.refresh.tutor.RecyclerRefreshLayout;

public final class MyStudyRefreshListener implements RecyclerRefreshLayout.OnRefreshListener {

    public final MyStudyAgendasFragment fragment;

    public MyStudyRefreshListener(MyStudyAgendasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // The presenter is looked up at each refresh, not kept from construction.
        fragment.getPresenter().refreshAgendas();
    }
}
