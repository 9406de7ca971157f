/*
 * Starts image picking for a page call, storing the bean on the fragment before any picker opens.
 * Below API 33 it opens the app's own picker fragment for up to count images with request code
 * 300. From API 33 on it uses the system photo picker, limited to images, after registering the
 * fragment's activity callback, and picks the multi-image or single-image launcher by count.
 */
package com.elmedor.pigeon.module.webview.fragment;

import android.os.Build;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.elmedor.android.common.helper.CallbackRegistry;
import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;
import com.elmedor.android.common.webview.bean.ChooseImageBean;
import com.elmedor.pigeon.infra.fragment.BaseFragment;
import com.elmedor.pigeon.module.imageviewer.base.support.ImageViewerSupport;

import org.jetbrains.annotations.Nullable;

public final class ChooseImageHandler<Bean extends BaseBean> implements BridgeHandler {

    public final CommonWebInterfaceBrowserFragment fragment;

    public ChooseImageHandler(CommonWebInterfaceBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handle(@Nullable BaseBean baseBean) {
        if (baseBean != null) {
            ChooseImageBean chooseImageBean = (ChooseImageBean) baseBean;

            // Set on every path before a picker opens, replacing any bean from an earlier call.
            fragment.chooseImageBean = chooseImageBean;
            int currentVersion = Build.VERSION.SDK_INT;

            if (currentVersion < 33) {
                ImageViewerSupport support = ImageViewerSupport.instance;
                fragment.startFragmentForResult(support.getImagePickerClass(), support.createImagePickerArgs(chooseImageBean.getCount(), true), 300);
                return;
            }

            // A count of 2 or more uses the multi-select launcher; 1, 0 or a negative count falls
            // through to the single-image launcher.
            if (chooseImageBean.getCount() > 1) {
                CallbackRegistry.register(fragment.getActivityCallback());
                fragment.pickImagesLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                return;
            }

            CallbackRegistry.register(fragment.getActivityCallback());
            // Same callback registration as the multi-image path, so both system pickers run with
            // it in place.
            fragment.takePictureLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());

        }
    }

}
