package com.vallenix.tutor.live.module.badge.explorer;

import android.view.View;

import com.elmedor.pigeon.infra.fragment.BaseFragment;
import com.elmedor.pigeon.module.genie.GenieFragment;

public final class ExplorerClickListener implements View.OnClickListener {
    public final int $id;
    public final Object $this;

    @Override
    public final void onClick(View view) {
        // 0 forwards the tap to the presenter's callback. Any other id treats $this as a
        // GenieFragment and finishes it.
        switch (this.$id) {
            case 0:
                ((ExplorerBadgePresenter2) this.$this).callback.onClickExplorerBadge();
                return;
            default: {
                BaseFragment fragment = (GenieFragment) this.$this;
                fragment.finish();
                return;
            }
        }
    }

    public ExplorerClickListener(Object obj, int i) {
        this.$id = i;
        this.$this = obj;
    }
}
