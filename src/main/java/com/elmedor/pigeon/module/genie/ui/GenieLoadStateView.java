/*
 * A ViewAnimator that inflates its own layout, holding a failure panel and a loading panel, and
 * exposes both through a CompositeBinding. The constructor resolves each required child by id,
 * groups the loading panel's views in a LottieProgressBinding, wires the failure panel's retry
 * button to a replaceable callback, starts the looping page-loading Lottie animation and sets a
 * start margin on the bottom detail text. Any missing child aborts construction with a
 * NullPointerException naming that id.
 */
package com.elmedor.pigeon.module.genie.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elmedor.android.common.util.AppContext;
import com.elmedor.android.common.extension.AnimatorExtensions;
import com.elmedor.android.common.extension.ViewExtensions;
import com.elmedor.pigeon.infra.widget.business.ScrollLoadProgressView;
import com.elmedor.pigeon.module.genie.GenieLayoutIds;
import com.elmedor.pigeon.module.genie.GenieViewIds;
import com.elmedor.pigeon.module.genie.databinding.CompositeBinding;
import com.elmedor.pigeon.module.genie.databinding.ErrorViewBinding;
import com.elmedor.pigeon.module.genie.databinding.LottieProgressBinding;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GenieLoadStateView extends ViewAnimator {
    /**
     * Assigned only on the successful path of the constructor; because it is final, every other
     * path there must throw.
     */
    @NotNull
    public final CompositeBinding binding;
    /**
     * The constructor sets this to true as its last step before returning.
     */
    public boolean bound = false;

    /** The loading animation is playing. */
    public boolean loading = false;
    /**
     * Read on each retry click rather than captured, so it may be set or swapped at any time after
     * construction; null makes the button do nothing.
     */
    @Nullable
    public Function0<Unit> retryListener = null;

    @JvmOverloads
    public GenieLoadStateView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(GenieLayoutIds.pigeon_genie_load_state_view, this);
        // id holds the outer container being looked up, so the last throw names the first missing
        // container.
        int id = GenieViewIds.failedContainer;
        View failedContainer = ViewBindings.findChildViewById(this, id);
        if (failedContainer != null) {
            ErrorViewBinding errorBinding = ErrorViewBinding.bind(failedContainer);
            id = GenieViewIds.loadingContainer;
            View loadingContainer = ViewBindings.findChildViewById(this, id);
            if (loadingContainer != null) {
                // children of the loading container are looked up inside it
                int childId = GenieViewIds.guideView;
                // From here childId tracks the lookup, so a view missing inside the loading panel
                // is reported by the inner throw instead.
                View guideView = ViewBindings.findChildViewById(loadingContainer, childId);
                if (guideView != null) {
                    childId = GenieViewIds.loadingBottomDetailView;
                    TextView bottomDetail = (TextView) ViewBindings.findChildViewById(loadingContainer, childId);
                    if (bottomDetail != null) {
                        childId = GenieViewIds.loadingDescView;
                        TextView loadingDesc = (TextView) ViewBindings.findChildViewById(loadingContainer, childId);
                        if (loadingDesc != null) {
                            childId = GenieViewIds.loadingProgressView;
                            ScrollLoadProgressView loadingProgress =
                                    (ScrollLoadProgressView) ViewBindings.findChildViewById(loadingContainer, childId);
                            if (loadingProgress != null) {
                                childId = GenieViewIds.pageLoadingView;
                                final LottieAnimationView lottie =
                                        (LottieAnimationView) ViewBindings.findChildViewById(loadingContainer, childId);
                                if (lottie != null) {
                                    // The container must be a ConstraintLayout or this cast
                                    // throws; it is passed as both the first and the last binding
                                    // argument.
                                    ConstraintLayout loadingLayout = (ConstraintLayout) loadingContainer;
                                    LottieProgressBinding progressBinding = new LottieProgressBinding(loadingLayout,
                                            guideView, bottomDetail, loadingDesc, loadingProgress, lottie, loadingLayout);
                                    binding = new CompositeBinding(this, errorBinding, progressBinding);
                                    errorBinding.retryButton.setOnClickListener(v -> {
                                        if (retryListener != null) {
                                            retryListener.invoke();
                                        }
                                    });
                                    // loop forever
                                    lottie.setRepeatCount(-1);
                                    // Points the Lottie view at the page-loading animation file
                                    // and its image folder by relative path.
                                    AnimatorExtensions.loadLottie(
                                            lottie,
                                            "lottie/loading/page/data.json",
                                            "lottie/loading/page/images");
                                    // Converts 30 dp to pixels with the app-wide density and
                                    // truncates: density 2.0 gives 60 px, 1.5 gives 45, 2.625
                                    // gives 78.
                                    ViewExtensions.setStartMarginPx(bottomDetail,
                                            (int) (30 * AppContext.context.getResources().getDisplayMetrics().density));
                                    bound = true;
                                    return;
                                }
                            }
                        }
                    }
                }
                // The name is resolved through the loading container's resources; childId is the
                // inner lookup that failed, e.g. loadingDescView when only that view is absent.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(loadingContainer.getResources().getResourceName(childId)));
            }
        }
        // Reached when the failure container or the loading container is missing; id then names
        // that container.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
    }

    @JvmOverloads
    public GenieLoadStateView(@NotNull Context context) {
        this(context, null);
    }

    @Nullable
    public final Function0<Unit> getRetryListener() {
        return retryListener;
    }

    public final void setRetryListener(@Nullable Function0<Unit> listener) {
        // Assigning null disables retries without removing the button's click listener.
        retryListener = listener;
    }

}
