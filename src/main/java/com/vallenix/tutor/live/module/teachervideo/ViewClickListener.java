/*
 * One click listener shared by unrelated targets, where the type given at construction picks which
 * cast and call runs on click. The target must match its type, otherwise the cast throws
 * ClassCastException when the view is clicked. Type 0 toggles a teacher video view's selected
 * layout, type 1 acts on a fragment `f`, and any other type shows a media controller.
 */
package com.vallenix.tutor.live.module.teachervideo;

import android.view.View;

import com.payu.base.models.PaymentOption;
import com.payu.commonui.utils.CommonUIViewUtils;
import com.payu.ui.viewmodel.k;
import com.elmedor.pigeon.module.video.ui.MediaControllerView;

public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ViewClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((BaseTeacherVideoView) obj).toggleSelectedLayout();
                return;
            case 1:
                // Type 1 works in order. If `j` is set, it turns on card saving in `J` unless `G`
                // is true, then sets `H` to true. It then calls `M` on `j` and
                // updateLayoutSecurity with false. requireActivity throws IllegalStateException if
                // the fragment is not attached.
                com.payu.ui.view.fragments.f fragment = (com.payu.ui.view.fragments.f) obj;
                com.payu.ui.viewmodel.f paymentViewModel = fragment.j;
                if (paymentViewModel != null) {
                    if (!fragment.G) {
                        PaymentOption paymentOption = paymentViewModel.J;
                        if (paymentOption != null) {
                            paymentOption.setShouldSaveCard(true);
                        }
                    }
                    paymentViewModel.H.setValue(Boolean.TRUE);
                }
                k paymentStateViewModel = fragment.j;
                if (paymentStateViewModel != null) {
                    paymentStateViewModel.M();
                }
                CommonUIViewUtils.updateLayoutSecurity(fragment.requireActivity(), false);
                return;
            // Every type other than 0 and 1 lands here, so any unexpected code is cast as a media
            // controller.
            default:
                MediaControllerView mediaControllerView = (MediaControllerView) obj;
                mediaControllerView.show();
                return;
        }
    }
}
