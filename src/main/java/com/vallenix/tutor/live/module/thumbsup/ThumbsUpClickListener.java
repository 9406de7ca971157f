/*
 * One click listener reused for four kinds of target, chosen by the type passed at construction.
 * The target object must match that type, or the cast throws on click. Type 0 notifies the
 * entrance listener and plays the thumbs-up effect, 1 dismisses a bottom sheet, 2 hides a filter
 * popup with animation, and any other type runs a Kotlin function.
 */
package com.vallenix.tutor.live.module.thumbsup;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.payu.ui.view.fragments.f;
import com.elmedor.pigeon.infra.filter.FilterSubEntryPopupHelper;

import kotlin.jvm.functions.Function0;

public final class ThumbsUpClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ThumbsUpClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ThumbsUpEntranceView entranceView = (ThumbsUpEntranceView) obj;
                // The listener is notified first, then the local effect plays.
                entranceView.listener.onClickThumbsUpEntrance();
                entranceView.getBinding().thumbsUpEffectView.play();
                return;
            case 1:
                BottomSheetDialogFragment bottomSheetDialogFragment = ((f) obj).s;
                // Nothing happens when `s` is null.
                if (bottomSheetDialogFragment != null) {
                    bottomSheetDialogFragment.dismiss();
                    return;
                }
                return;
            case 2:
                ((FilterSubEntryPopupHelper) obj).hideAnimated();
                return;
            default:
                ((Function0) obj).invoke();
                return;
        }
    }
}
