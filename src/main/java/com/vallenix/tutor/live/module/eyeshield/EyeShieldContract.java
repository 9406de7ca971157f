/*
 * View contract with one call that shows an eye-shield from a bundle and returns a boolean.
 */
package com.vallenix.tutor.live.module.eyeshield;

import com.vallenix.tutor.live.common.mvp.MvpView;

import org.jetbrains.annotations.NotNull;

public interface EyeShieldContract extends MvpView {

    boolean showEyeShield(@NotNull EyeShieldBundle bundle);

}
