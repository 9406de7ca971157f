/*
 * Bridges a coin-grab request from the web page into a reward request. The bean's wanted coin
 * count goes to the controller's requester as a COIN_RAIN reward. A GrabCoinTrigger built from the
 * bean and the browser serves as the result callback.
 */
package com.vallenix.tutor.live.module.teacherReward.ui;

import com.vallenix.tutor.live.engine.widget.state.TeacherRewardStateWidgetData;
import com.vallenix.tutor.live.ui.h5.GrabCoinBean;
import com.vallenix.tutor.live.ui.h5.LiveBrowserView;

import org.jetbrains.annotations.Nullable;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;

public final class CoinRainCallback<Bean extends BaseBean> implements BridgeHandler {

    public final RewardH5Controller host;
    public final LiveBrowserView liveBrowser;

    public CoinRainCallback(RewardH5Controller rewardH5Controller, LiveBrowserView liveBrowserView) {
        this.host = rewardH5Controller;
        this.liveBrowser = liveBrowserView;
    }

    @Override
    public final void handle(@Nullable BaseBean optBean) {
        // A null bean is ignored, so no reward is requested.
        if (optBean != null) {
            GrabCoinBean grabCoinBean = (GrabCoinBean) optBean;
            host.getRequester().getReward(TeacherRewardStateWidgetData.Type.COIN_RAIN, grabCoinBean.getWantCoinCount(),
                    new GrabCoinTrigger(grabCoinBean, liveBrowser));
        }
    }
}
