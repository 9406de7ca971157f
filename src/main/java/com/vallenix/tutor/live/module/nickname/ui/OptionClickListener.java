/*
 * Handles an option click whose action is chosen by kind at construction, with target cast to
 * match. Kind 0 reports a close to the nickname dialog's listener. Kind 1 dismisses an
 * SdcardSelectorDialog, then passes the path of the chosen storage volume to its onSelected
 * callback. Every other kind asks an AccountDeleteConfirmFragment to confirm deletion. A target of
 * the wrong type throws ClassCastException on click.
 */
package com.vallenix.tutor.live.module.nickname.ui;

import android.view.View;

import com.bramenia.tutor.module.offlinecache.OfflineCacheViewIds;
import com.bramenia.tutor.module.offlinecache.databinding.MoveCacheBinding;
import com.elmedor.pigeon.infra.storage.filesystem.StorageFileSystem.StorageVolume;
import com.elmedor.pigeon.module.offlinecache.dialog.SdcardSelectorDialog;
import com.elmedor.pigeon.module.userCenter.account.delete.AccountDeleteConfirmFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

// 按 kind 分发的点击监听
public final class OptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OptionClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((NicknameDialog) this.target).listener.onCloseBtnClick();
                return;
            case 1: {
                SdcardSelectorDialog dialog = (SdcardSelectorDialog) this.target;
                int defaultFlag = SdcardSelectorDialog.DEFAULT_FLAG;
                // The dialog closes before the choice is read; dismiss does not clear volumes or
                // binding, which are still used below.
                dialog.dismiss();
                List volumes = dialog.volumes;
                if (volumes != null) {
                    MoveCacheBinding binding = dialog.binding;
                    int index;
                    // 选中外置存储卡时取第二个存储卷
                    if (binding.storageRadioGroup.getCheckedRadioButtonId()
                            == OfflineCacheViewIds.tutor_external_sdcard) {
                        index = 1;
                    } else {
                        index = 0;
                    }
                    // With fewer volumes than the index, e.g. a single volume with the external
                    // card picked, nothing is reported.
                    if (volumes.size() > index) {
                        Function1 onSelected = dialog.onSelected;
                        if (onSelected != null) {
                            String path = ((StorageVolume) volumes.get(index)).path;
                            // A null volume path is reported as an empty string rather than null.
                            onSelected.invoke(path == null ? "" : path);
                        }
                    }
                }
                return;
            }
            default: {
                AccountDeleteConfirmFragment fragment = (AccountDeleteConfirmFragment) this.target;
                KProperty<Object>[] delegatedProperties = AccountDeleteConfirmFragment.delegatedProperties;
                fragment.confirmDelete();
                return;
            }
        }
    }
}
