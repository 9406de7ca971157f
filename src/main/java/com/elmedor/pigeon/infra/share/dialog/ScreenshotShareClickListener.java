/*
 * Handles a tap on one share method in an ImageShareDialog by capturing a view as an image and
 * passing it on for sharing. When the tap is accepted, it first reports the chosen method. It then
 * shows a loading dialog if the dialog's context is a FragmentActivity. Next it draws the view
 * into a new bitmap of the same size. Finally it hands that bitmap and the dialog's share config
 * to ShareDialog2, with a ShareCallback bound to the dialog.
 */
package com.elmedor.pigeon.infra.share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bramenia.tutor.infra.share.R;
import com.elmedor.android.common.dialog.DialogUtil;
import com.elmedor.android.common.util.ResourceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenshotShareClickListener implements View.OnClickListener {
    public final View targetView;
    public final ImageShareDialog dialog;
    public final ShareMethod shareMethod;

    @Override
    public final void onClick(View view) {
        View captured = targetView;
        ImageShareDialog shareDialog = dialog;
        ShareMethod method = this.shareMethod;
        // With no view to capture, the tap is ignored, and the method is not reported either.
        if (captured != null) {
            Dialog currentLoading = shareDialog.loadingDialog;
            // The loading dialog stored on the ImageShareDialog acts as a busy flag. While it is
            // showing, further taps return here without starting a second capture.
            if (currentLoading == null || !currentLoading.isShowing()) {
                Function1<ShareMethod, Unit> onShareMethodSelected = shareDialog.onShareMethodSelected;
                if (onShareMethodSelected != null) {
                    onShareMethodSelected.invoke(method);
                }
                Context context = shareDialog.context;
                Dialog loading = null;
                // Any other kind of context gets no loading dialog. The null stored below then
                // replaces the earlier loading dialog, so the next tap is not blocked.
                FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
                if (activity != null) {
                    loading = DialogUtil.createLoadingDialog(activity,
                            ResourceUtils.getString(R.string.tutor_loading));
                }
                shareDialog.loadingDialog = loading;
                if (loading != null) {
                    loading.setOnCancelListener(NoopCancelListener.INSTANCE);
                }
                Dialog shownLoading = shareDialog.loadingDialog;
                if (shownLoading != null) {
                    shownLoading.show();
                }
                // Render the view into a bitmap to share it as an image
                captured.setDrawingCacheEnabled(true);
                captured.buildDrawingCache();
                // The bitmap takes the view's current size, and ARGB_8888 uses four bytes per
                // pixel, so a 1080 by 1920 view needs 8,294,400 bytes. A view not yet laid out has
                // zero width or height, and createBitmap throws for that.
                Bitmap bitmap = Bitmap.createBitmap(captured.getWidth(), captured.getHeight(), Bitmap.Config.ARGB_8888);
                captured.draw(new Canvas(bitmap));
                if (bitmap == null) {
                    Dialog loadingToDismiss = shareDialog.loadingDialog;
                    if (loadingToDismiss != null) {
                        loadingToDismiss.dismiss();
                    }
                } else {
                    new ShareDialog2(shareDialog.context, bitmap, shareDialog.shareConfig)
                            .share(method, new ImageShareDialog.ShareCallback(shareDialog));
                }
            }
        }
    }

    public ScreenshotShareClickListener(View targetView, ImageShareDialog dialog, ShareMethod shareMethod) {
        this.targetView = targetView;
        this.dialog = dialog;
        this.shareMethod = shareMethod;
    }
}
