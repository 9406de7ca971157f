/*
 * Handles a confirm click whose action is chosen by kind at construction, with target cast to
 * match. Kind 0 passes the typed nickname to the dialog's listener, kind 1 sets y0 on a
 * CheckoutActivity's a_4 and calls s4(false), and kind 2 dismisses an SdcardSelectorDialog. Any
 * other kind treats the target as a ClipAvatarFragment and builds an avatar file from the crop
 * box: it renders the crop view to a bitmap, cuts out the crop rectangle minus its border, scales
 * it to 300 by 300, and saves it to the crop_cache file. The upload only starts when that save
 * succeeds; otherwise the view shows a save failure. A target of the wrong type throws
 * ClassCastException on click.
 */
package com.vallenix.tutor.live.module.nickname.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Editable;
import android.view.View;

import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.viewmodel.l;
import com.elmedor.android.common.helper.NetworkHelper;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.ToastUtils;
import com.elmedor.common.log.Logger;
import com.elmedor.pigeon.R;
import com.elmedor.pigeon.infra.image.BitmapUtils;
import com.elmedor.pigeon.infra.widget.image.CropImageView;
import com.elmedor.pigeon.module.offlinecache.dialog.SdcardSelectorDialog;
import com.elmedor.pigeon.module.userCenter.account.avatar.AvatarCache;
import com.elmedor.pigeon.module.userCenter.account.avatar.AvatarPresenter;
import com.elmedor.pigeon.module.userCenter.account.avatar.AvatarView;
import com.elmedor.pigeon.module.userCenter.account.avatar.ClipAvatarFragment;
import com.elmedor.pigeon.module.userCenter.account.avatar.UploadAvatarCoroutine;

import java.io.File;
import java.io.IOException;

import kotlin.reflect.KProperty;

// 按 kind 分发的点击监听
public final class ConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ConfirmClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Editable text = ((NicknameDialog) this.target).getBinding().nicknameInput.getText();
                // A null text means no callback, so the listener never receives a null name.
                if (text != null) {
                    String it = text.toString();
                    if (it != null) {
                        ((NicknameDialog) this.target).listener.onConfirmClick(it);
                    }
                }
                return;
            }
            case 1: {
                CheckoutActivity checkoutActivity = (CheckoutActivity) this.target;
                l viewModel = checkoutActivity.a_4;
                if (viewModel != null) {
                    // y0 is set only when a_4 exists; s4(false) runs either way.
                    viewModel.y0.setValue(Boolean.TRUE);
                }
                checkoutActivity.s4(false);
                return;
            }
            case 2: {
                Dialog dialog = (SdcardSelectorDialog) this.target;
                int defaultFlag = SdcardSelectorDialog.DEFAULT_FLAG;
                dialog.dismiss();
                return;
            }
            default: {
                ClipAvatarFragment fragment = (ClipAvatarFragment) this.target;
                KProperty<Object>[] delegatedProperties = ClipAvatarFragment.delegatedProperties;
                // Without a network only a toast is shown, and nothing is cropped or saved.
                if (!NetworkHelper.isNetworkAvailable()) {
                    ToastUtils.show(ResourceUtils.getString(R.string.tutor_api_net_error));
                } else {
                    // 截取裁剪框内（去掉边框）的图像
                    CropImageView cropImageView = fragment.getBinding().cropImageView;
                    // The whole crop view is drawn into a full-size ARGB_8888 bitmap so the crop
                    // box can be cut out of it afterwards.
                    Bitmap bitmap = Bitmap.createBitmap(cropImageView.getWidth(), cropImageView.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // The flag is set before draw so the capture pass draws with it on; it is not
                    // reset here.
                    cropImageView.capturing = true;
                    cropImageView.draw(canvas);
                    Rect cropRect = cropImageView.cropRect;
                    int left = cropRect.left;
                    int border = CropImageView.BORDER_WIDTH;
                    int top = cropRect.top + border;
                    int width = cropRect.width();
                    int doubleBorder = border * 2;
                    // The border is removed on every side: with cropRect at left 100, top 200,
                    // size 500 by 500 and a border of 4, the cut is x 104, y 204, 492 by 492.
                    Bitmap cropped = Bitmap.createBitmap(bitmap, left + border, top, width - doubleBorder, cropImageView.cropRect.height() - doubleBorder);
                    AvatarPresenter presenter = (AvatarPresenter) fragment.presenterDelegate.getValue();
                    // The cut is scaled to a fixed 300 by 300, stretching it if it is not square.
                    Bitmap scaled = Bitmap.createScaledBitmap(cropped, 300, 300, true);
                    File file = AvatarCache.Companion.getCacheFile("crop_cache");
                    // The old cache file is removed first so the save writes a fresh file.
                    if (file.exists()) {
                        file.delete();
                    }
                    boolean saved = false;
                    try {
                        BitmapUtils.save(file.getAbsolutePath(), scaled);
                        saved = true;
                    } catch (IOException e) {
                        Logger.Companion logger = Logger.Companion;
                        logger.tag("AvatarHelper");
                        logger.error(e, "saveAvatarWithFileName");
                    }
                    // showUploading is shown before the UploadAvatarCoroutine is passed to
                    // kotlinx.coroutines.e.c with the presenter.
                    if (saved) {
                        AvatarView avatarView = presenter.view;
                        if (avatarView != null) {
                            avatarView.showUploading();
                        }
                        kotlinx.coroutines.e.c(presenter, null, null,
                                new UploadAvatarCoroutine(presenter, null), 3, null);
                    } else {
                        // On an IOException the error is logged under the AvatarHelper tag and the
                        // view gets showSaveFailed.
                        AvatarView avatarView = presenter.view;
                        if (avatarView != null) {
                            avatarView.showSaveFailed();
                        }
                    }
                }
                return;
            }
        }
    }
}
