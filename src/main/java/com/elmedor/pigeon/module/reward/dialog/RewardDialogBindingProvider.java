/*
 * Builds the reward dialog's binding by hand: it inflates the layout with the dialog's own
 * inflater, then looks up each view by id. As a Function0, Kotlin code can use it as a lazy
 * initializer.
 */
package com.elmedor.pigeon.module.reward.dialog;

import android.view.View;
import android.widget.FrameLayout;

import com.elmedor.pigeon.R;
import com.elmedor.pigeon.module.reward.databinding.RewardDialogBinding;

import kotlin.jvm.functions.Function0;

/** Inflates the reward dialog's layout and binds its views, on the dialog's first getBinding. */
public final class RewardDialogBindingProvider implements Function0<RewardDialogBinding> {
    public final RewardDialog dialog;

    public RewardDialogBindingProvider(RewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public RewardDialogBinding invoke() {
        // Inflated without a parent, so the root's layout attributes are not applied here. The
        // root must be a FrameLayout, or the cast below fails.
        View root = dialog.getLayoutInflater().inflate(R.layout.pigeon_reward_dialog, null, false);
        return new RewardDialogBinding((FrameLayout) root, root.findViewById(R.id.rotatingImage),
                root.findViewById(R.id.coinCountText), root.findViewById(R.id.rootLayout),
                root.findViewById(R.id.coinIcon), root.findViewById(R.id.starIcon), root.findViewById(R.id.titleText));
    }
}
