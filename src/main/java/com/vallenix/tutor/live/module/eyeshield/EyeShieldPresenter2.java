/*
 * Inflates the eye-shield view from a stub inside the given root view on first use. Each show
 * request is then forwarded to that view, and its result is returned.
 */
package com.vallenix.tutor.live.module.eyeshield;

import android.view.View;
import android.view.ViewStub;

import com.vallenix.tutor.live.ViewIds;

import org.jetbrains.annotations.NotNull;

public final class EyeShieldPresenter2 implements EyeShieldContract {

    @NotNull
    public final View view;

    public EyeShieldView eyeShieldView;

    public EyeShieldPresenter2(@NotNull final View view) {
        this.view = view;
    }

    @Override
    public boolean showEyeShield(@NotNull EyeShieldBundle bundle) {
        // Inflation runs only while no view is cached, because a ViewStub can be inflated a single
        // time. Later calls reuse the stored view.
        if (eyeShieldView == null) {
            final ViewStub eyeShieldViewStub = (ViewStub) view.findViewById(ViewIds.live_eyeshield_viewstub);
            eyeShieldView = (EyeShieldView) eyeShieldViewStub.inflate();
        }
        final EyeShieldView view = eyeShieldView != null ? eyeShieldView : null;
        return view.showEyeShield(bundle);
    }

}
