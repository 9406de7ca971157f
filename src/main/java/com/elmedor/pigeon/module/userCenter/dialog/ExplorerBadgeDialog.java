/*
 * Shows a full-screen explorer badge popup for the item in the public badgeItem field. That field
 * must be assigned before the dialog is created, because setContentView reads it. The binding is
 * created lazily by a binder class and first used in onCreate, which goes through the overridden
 * setContentView. That override does all the content filling, tracking, share wiring and fade-in
 * animation. Completed badges get a Lottie animation and a share button that opens an image share
 * dialog; incomplete ones get a gray icon and a description of the target hours.
 */
package com.elmedor.pigeon.module.userCenter.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.elmedor.android.common.extension.AnimatorExtensions;
import com.elmedor.android.common.extension.ViewExtensions;
import com.elmedor.android.common.model.DurationModel;
import com.elmedor.android.common.util.AppContext;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.WindowUtils;
import com.elmedor.pigeon.R;
import com.elmedor.pigeon.databinding.DialogExplorerBadgeBinding;
import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.infra.share.dialog.ImageShareDialog;
import com.elmedor.pigeon.module.userCenter.badge.share.ExplorerBadgeShareView;
import com.elmedor.pigeon.module.userCenter.model.BCExplorerBadgeItem;
import com.elmedor.pigeon.module.userCenter.model.BaseBadgeItem;
import com.elmedor.pigeon.module.userCenter.model.ExplorerRes;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExplorerBadgeDialog extends Dialog {
    public static final int DEFAULT_STATE = 0;
    @Nullable
    public BCExplorerBadgeItem badgeItem;
    @NotNull
    public final Context context;
    /**
     * Invoked at the end of setContentView, after the fade-in animation starts.
     */
    @NotNull
    public final Function0<Unit> onShown;
    @NotNull
    public final Lazy binding;

    public ExplorerBadgeDialog(Context context, Function0 onShown) {
        // Passes mask 4, so the translucent, title-less platform theme is used and the 0 theme id
        // is ignored.
        this(context, onShown, 0, 4);
    }

    public ExplorerBadgeDialog(Context context, Function0 onShown, int themeResId, int defaultsMask) {
        // Bit 4 of the mask means no theme was given
        super(context, (defaultsMask & 4) != 0 ? android.R.style.Theme_Translucent_NoTitleBar : themeResId);
        this.context = context;
        this.onShown = onShown;
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // Window setup happens in the constructor, before onCreate sets any content.
        WindowUtils.setupWindow(this.getWindow());
        this.binding = LazyKt.lazy(new ExplorerBadgeDialogBinder(this));
    }

    public final DialogExplorerBadgeBinding getBinding() {
        return (DialogExplorerBadgeBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Calling setContentView(View) here runs the override below, which fills and animates the
        // views.
        this.setContentView(this.getBinding().rootView);
    }

    @Override
    public void setContentView(@NotNull View view) {
        super.setContentView(view);
        // Converts 36 dp to pixels with the app context's density, e.g. 36 * 2.0 = 72 px. The int
        // cast drops any fraction.
        ViewExtensions.setMarginBottom(this.getBinding().shareView, (int) (36 * AppContext.context.getResources().getDisplayMetrics().density));
        int level = this.badgeItem != null ? this.badgeItem.getLevel() : 0;
        // Levels at or above the top level all use LEVEL_6; unmatched lower levels use UNKNOWN
        ExplorerRes explorer = ExplorerRes.LEVEL_6;
        if (level < explorer.getLevel()) {
            explorer = null;
            // The search takes the first constant, in declaration order, whose level equals the
            // item's level.
            for (ExplorerRes candidate : ExplorerRes.values()) {
                if (candidate.getLevel() == level) {
                    explorer = candidate;
                    break;
                }
            }
            if (explorer == null) {
                explorer = ExplorerRes.UNKNOWN;
            }
        }
        boolean completed = this.badgeItem != null && this.badgeItem.isCompleted();

        this.getBinding().bgView.setBackground(explorer.bgGradientDrawable());
        this.getBinding().bgView.setOnClickListener(v -> dismiss());
        this.getBinding().shareView.setImageDrawable(explorer.showOffIcon());
        this.getBinding().shareView.setVisibility(completed ? View.VISIBLE : View.GONE);
        // The display event is logged only when the share button is visible, i.e. for completed
        // badges. A missing item or type is logged as an empty string.
        if (this.getBinding().shareView.getVisibility() == View.VISIBLE) {
            FrogTracker tracker = FrogTracker.create();
            BaseBadgeItem baseBadgeItem = this.badgeItem;
            String type;
            if (baseBadgeItem == null || (type = baseBadgeItem.getType()) == null) {
                type = "";
            }
            tracker.extra("contentType", type);
            tracker.log("/event/Me/BadgeWallPopup/ShareButton/Display");
        }
        // Copied into an effectively final local so the click lambda can capture the resolved
        // resource.
        ExplorerRes shared = explorer;
        this.getBinding().shareView.setOnClickListener(v -> {
            // Unlike the display event, a present item whose type is null passes null through to
            // the tracker.
            FrogTracker.create().extra("contentType", this.badgeItem != null ? this.badgeItem.getType() : "")
                    .log("/click/Me/BadgeWallPopup/ShareButton");
            new ImageShareDialog(this.context, new ExplorerBadgeShareView(shared)).show();
        });

        this.getBinding().titleView.setText(explorer.levelText());
        // Incomplete badges show the title in white instead of the level's colour.
        this.getBinding().titleView.setTextColor(completed ? explorer.titleColor() : Color.WHITE);

        long thresholdDuration = this.badgeItem != null ? this.badgeItem.getThresholdDuration() : 0L;
        // The threshold goes through DurationModel to whole hours. That int also picks the plural
        // form, so 1 and 5 hours can use different wording.
        int hours = (int) new DurationModel(thresholdDuration).getHours();
        this.getBinding().descView.setText(ResourceUtils.getQuantityString(R.plurals.tutor_explorer_desc, hours, new Object[]{hours}));
        this.getBinding().descView.setVisibility(!completed ? View.VISIBLE : View.GONE);
        if (completed) {
            // Plays the explorer Lottie asset, passing the level's detail image map built from the
            // dialog context as the last argument.
            AnimatorExtensions.playLottie(this.getBinding().animationView, "lottie/explorer/data.json", "lottie/explorer/images", MapsKt.emptyMap(), explorer.detailImageMap(this.context));
        } else {
            this.getBinding().grayIconView.setImageDrawable(explorer.grayIcon());
        }

        this.getBinding().animationView.setVisibility(completed ? View.VISIBLE : View.GONE);
        this.getBinding().grayIconView.setVisibility(!completed ? View.VISIBLE : View.GONE);

        // All fades run together for 300 ms on a linear curve. The share button fades only for
        // completed items, and the gray icon and description fade otherwise, matching the
        // visibility set above.
        ArrayList<Animator> animators = new ArrayList<>();
        animators.add(ObjectAnimator.ofFloat(this.getBinding().bgView, View.ALPHA, new float[]{0.0F, 1.0F}));
        animators.add(ObjectAnimator.ofFloat(this.getBinding().titleView, View.ALPHA, new float[]{0.0F, 1.0F}));
        if (this.badgeItem != null && this.badgeItem.isCompleted()) {
            animators.add(ObjectAnimator.ofFloat(this.getBinding().shareView, View.ALPHA, new float[]{0.0F, 1.0F}));
        } else {
            animators.add(ObjectAnimator.ofFloat(this.getBinding().grayIconView, View.ALPHA, new float[]{0.0F, 1.0F}));
            animators.add(ObjectAnimator.ofFloat(this.getBinding().descView, View.ALPHA, new float[]{0.0F, 1.0F}));
        }

        AnimatorSet animContainerSet = new AnimatorSet();
        animContainerSet.playTogether(animators);
        animContainerSet.setDuration(300L);
        animContainerSet.setInterpolator(new LinearInterpolator());
        animContainerSet.start();
        // Runs for completed and incomplete badges alike, right after the animation starts.
        this.onShown.invoke();
    }
}
