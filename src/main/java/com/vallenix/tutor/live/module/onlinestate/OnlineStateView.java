package com.vallenix.tutor.live.module.onlinestate;

import com.vallenix.tutor.live.common.mvp.MvpView;

/**
 * Marker view for the online-state presenter; adds no methods beyond MvpView.
 */
public interface OnlineStateView extends MvpView {
}
