/*
 * Contract for the screen that lists attended open sessions. It joins the presenter contract, the
 * list contract and the replay and report item callbacks, and adds refresh.
 */
package com.elmedor.pigeon.module.mycourse.opensession;

import com.elmedor.pigeon.infra.mvp.list.MvpListView;
import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;
import com.elmedor.pigeon.module.mycourse.opensession.model.AttendedOpenSession;
import com.elmedor.pigeon.module.mycourse.opensession.ui.AttendedOpenSessionItemListener;

public interface AttendedOpenSessionListView extends MvpPresenter<AttendedOpenSessionPresenter>, MvpListView<AttendedOpenSession>, AttendedOpenSessionItemListener {

    void refresh();
}
