package com.vallenix.tutor.live.module.badge.explorer;

import android.view.View;

import com.elmedor.pigeon.infra.fragment.BaseFragment;
import com.elmedor.pigeon.module.genie.GenieFragment;

public final class ExplorerClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // 0 forwards the tap to the presenter's callback. Any other id treats target as a
        // GenieFragment and finishes it.
        switch (this.id) {
            case 0:
                ((ExplorerBadgePresenter2) this.target).callback.onClickExplorerBadge();
                return;
            default: {
                BaseFragment fragment = (GenieFragment) this.target;
                fragment.finish();
                return;
            }
        }
    }

    public ExplorerClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }
}
