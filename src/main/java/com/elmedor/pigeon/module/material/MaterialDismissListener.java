/*
 * Serves as one dismiss handler for two kinds of dialog, chosen by the kind number given at
 * construction. Kind 0 cancels the download call held by a material list fragment. Any other kind
 * empties a user info collection dialog's content container and detaches its layout listener.
 */
package com.elmedor.pigeon.module.material;

import android.content.DialogInterface;

import com.elmedor.pigeon.infra.api.retrofit.RetrofitCancelHelper;
import com.elmedor.pigeon.infra.api.retrofit.download.DownloadTask;
import com.elmedor.pigeon.usercollect.UserInfoCollectDialog;

public final class MaterialDismissListener implements DialogInterface.OnDismissListener {

    /**
     * 0 selects the download cancel and every other value selects the dialog cleanup; target must
     * be of the matching type, or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public MaterialDismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                this.cancelMaterialDownload(target);
                return;

            default:
                this.clearUserInfoCollectLayout(target);
        }
    }

    private void cancelMaterialDownload(Object fragment) {
        MaterialListFragment materialListFragment = (MaterialListFragment) fragment;
        DownloadTask downloadTask = materialListFragment.downloadHelper;
        RetrofitCancelHelper.Companion.cancel(downloadTask.call);
    }

    private void clearUserInfoCollectLayout(Object dialog) {
        UserInfoCollectDialog collectDialog = (UserInfoCollectDialog) dialog;
        collectDialog.getBinding().contentContainer.removeAllViews();
        // Removing the dialog's own global layout listener from its root view stops it from firing
        // after dismissal.
        collectDialog.getBinding().getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(collectDialog.getLayoutListener());
    }
}
