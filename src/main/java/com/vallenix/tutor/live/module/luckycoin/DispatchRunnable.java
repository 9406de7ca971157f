/*
 * A runnable that either starts the lucky coin entrance animation or reports a study page's
 * visibility to its presenter, depending on the type code given at construction. The target must
 * be the class that code expects.
 */
package com.vallenix.tutor.live.module.luckycoin;

import android.view.View;

import com.elmedor.pigeon.module.mycourse.home.IMyStudyPresenter;
import com.elmedor.pigeon.module.mycourse.home.MyStudyFragment;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        boolean visible;
        switch (this.type) {
            case 0:
                ((LuckyCoinViewImpl) this.target).startEntrance();
                return;
            default:
                MyStudyFragment myStudyFragment = (MyStudyFragment) this.target;
                IMyStudyPresenter presenter = myStudyFragment.getPresenter();
                View view = myStudyFragment.getView();
                // The page counts as visible only when its root view exists and isShown returns
                // true, which also requires every ancestor to be visible.
                if (view == null || !view.isShown()) {
                    visible = false;
                } else {
                    visible = true;
                }
                presenter.onVisibleChanged(visible);
                return;
        }
    }
}
