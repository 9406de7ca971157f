/*
 * Bridge handler that, for any non-null bean, shows a loading dialog over the fragment's activity
 * and starts a coroutine that shares the coin rank. The bean's contents are never read: its
 * presence alone starts the share.
 */
package com.elmedor.pigeon.module.webview.fragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bramenia.tutor.infra.share.ShareStringResources;
import com.elmedor.android.common.dialog.DialogUtil;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.pigeon.infra.share.ShareRankCoinCoroutineKt;

import org.jetbrains.annotations.Nullable;

public final class CoinRankHandler<Bean extends BaseBean> implements BridgeHandler {
    public final WebInterfaceBrowserFragment fragment;

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            FragmentActivity activity = this.fragment.requireActivity();
            // The dialog is created here and handed to the share coroutine together with the
            // activity.
            Dialog dialog = DialogUtil.create(activity, ResourceUtils.getString(ShareStringResources.tutor_loading));
            // Launching in the activity's lifecycle scope cancels the share if the activity is
            // destroyed before it completes.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> ShareRankCoinCoroutineKt.shareRankCoin(activity, dialog, continuation));
        }
    }

    public CoinRankHandler(WebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }
}
