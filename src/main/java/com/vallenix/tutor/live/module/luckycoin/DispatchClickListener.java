/*
 * One click listener is shared by several screens, branching on the type code given at
 * construction and casting the stored target to the class that code expects. Type 0 closes the
 * lucky coin dialog, 1 opens a privacy page through the target fragment's activity, 2 forwards a
 * title bar right-button click, 3 opens a lesson material folder, and any other value starts a
 * payment from the payment dialog. The type and target must be paired correctly, or the cast fails
 * when the view is clicked.
 */
package com.vallenix.tutor.live.module.luckycoin;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.view.fragments.n;
import com.elmedor.pigeon.infra.fragment.BaseFragment;
import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.model.common.episode.EpisodeMaterial;
import com.elmedor.pigeon.module.material.MaterialFolderListFragment;
import com.elmedor.pigeon.module.material.MaterialListFragment;
import com.elmedor.pigeon.module.material.model.LessonEModuleItem;
import com.elmedor.pigeon.module.material.model.LessonMaterialListItem;
import com.elmedor.pigeon.module.material.ui.MaterialFolderItemView;
import com.elmedor.pigeon.module.payment.pay.paytm.PaytmCustomDialog;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DispatchClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DispatchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        MaterialFolderItemView itemView;
        boolean isEModule;
        switch (this.type) {
            case 0:
                LuckyCoinDialog luckyCoinDialog = (LuckyCoinDialog) this.target;
                luckyCoinDialog.dismiss();
                return;
            case 1:
                n fragment = (n) this.target;
                ViewUtils viewUtils = ViewUtils.INSTANCE;
                FragmentActivity activity = fragment.requireActivity();
                // requireActivity throws if the fragment is no longer attached to an activity at
                // click time.
                viewUtils.openPrivacyUrl$one_payu_ui_sdk_android_release(activity);
                return;
            case 2:
                TitleNavigation titleNavigation = (TitleNavigation) this.target;
                Function1 listener = titleNavigation.onButtonClickListener;
                // A missing callback makes the click a no-op; otherwise the callback receives the
                // button currently held in the navigation state's right item.
                if (listener != null) {
                    listener.invoke(titleNavigation.state.rightItem.button);
                    return;
                }
                return;
            case 3:
                MaterialFolderListFragment materialFolderListFragment = (MaterialFolderListFragment) this.target;
                // Only clicks coming from a folder item view do anything; any other view leaves
                // itemView null, and the method returns without effect.
                if (view instanceof MaterialFolderItemView) {
                    itemView = (MaterialFolderItemView) view;
                } else {
                    itemView = null;
                }
                if (itemView != null) {
                    // 8 is View.GONE, so the item's red hint disappears as soon as the folder is
                    // opened.
                    itemView.binding.redHintView.setVisibility(8);
                    LessonMaterialListItem lessonMaterialItem = itemView.getLessonMaterialItem();
                    if (lessonMaterialItem != null) {
                        // The material list screen receives the lesson id, the folder's episode
                        // materials and its e-module flag; when the item has no material data,
                        // nothing opens.
                        materialFolderListFragment.startFragment(MaterialListFragment.class, MaterialListFragment.Companion.buildArguments(materialFolderListFragment.lessonId, lessonMaterialItem.getEpisodeMaterials(), lessonMaterialItem.isEModule()));
                        List<EpisodeMaterial> episodeMaterials = lessonMaterialItem.getEpisodeMaterials();
                        // The red-hint flag is cleared on each e-module entry, so the opened list
                        // no longer marks them; other material kinds are skipped.
                        for (EpisodeMaterial episodeMaterial : episodeMaterials) {
                            LessonEModuleItem lessonEModuleItem = null;
                            if (episodeMaterial instanceof LessonEModuleItem) {
                                lessonEModuleItem = (LessonEModuleItem) episodeMaterial;
                            }
                            if (lessonEModuleItem != null) {
                                lessonEModuleItem.setWithRedHint$tutor_material_release(false);
                            }
                        }
                    }
                    LessonMaterialListItem lessonMaterialItem2 = itemView.getLessonMaterialItem();
                    // A missing item counts as not an e-module, so only e-module folders are
                    // logged, with the lesson id sent as courseId.
                    if (lessonMaterialItem2 != null && lessonMaterialItem2.isEModule()) {
                        isEModule = true;
                    } else {
                        isEModule = false;
                    }
                    if (isEModule) {
                        FrogTracker tracker = FrogTracker.Companion.getInstance();
                        Integer num = materialFolderListFragment.lessonId;
                        tracker.extra("courseId", num);
                        FrogTracker.logEvent(tracker, "/click/LessonHomePage/EModule", false, 2);
                        return;
                    }
                    return;
                }
                return;
            default:
                PaytmCustomDialog paytmCustomDialog = (PaytmCustomDialog) this.target;
                // Starts the payment from the dialog with the fixed arguments 3 and "allInOne",
                // whatever view was clicked.
                paytmCustomDialog.startPayment(3, "allInOne");
                return;
        }
    }
}
