/*
 * Reports the progress and outcome of one material file download to the material list. Progress
 * rewrites the dialog's message view as a percentage. Success hides the loading state and opens
 * the material, while failure hides it and shows a retry toast.
 */
package com.elmedor.pigeon.module.material;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.widget.TextView;

import com.bramenia.tutor.module.material.R;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.ToastUtils;
import com.elmedor.pigeon.infra.api.retrofit.download.DownloadListener2;
import com.elmedor.pigeon.model.common.episode.EpisodeMaterial;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MaterialDownloadCallback implements DownloadListener2 {

    public final MaterialListFragment fragment;
    public final EpisodeMaterial material;
    public final Dialog dialog;

    public MaterialDownloadCallback(MaterialListFragment fragment, EpisodeMaterial material, Dialog dialog) {
        this.fragment = fragment;
        this.material = material;
        this.dialog = dialog;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onProgress(long load, long total) {
        // Progress is not shown when the dialog has no such message view.
        TextView tvTitle = dialog.findViewById(R.id.tutor_tv_dialog_msg);
        if (tvTitle != null) {
            // A zero total would divide by zero, so no percent is shown until the size is known;
            // for example, 512 of 2048 bytes gives 512*100/2048 = 25.
            if (total == 0L) {
                return;
            }
            long percent = load * 100L / total;
            tvTitle.setText(ResourceUtils.getString(R.string.tutor_opening_x_percent, percent));
        }

    }

    @Override
    public void onSuccess(@NotNull File file) {
        fragment.hideLoading();
        fragment.openMaterial(material);
    }

    @Override
    public void onFailure(@Nullable Exception exception) {
        fragment.hideLoading();
        ToastUtils.show(R.string.tutor_preview_error_try_again);
    }

}
