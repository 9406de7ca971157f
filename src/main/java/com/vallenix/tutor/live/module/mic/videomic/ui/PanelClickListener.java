/*
 * Dispatches one view click to one of seven actions, chosen by caseId, on a target whose type must
 * match that case. The video mic panel case flips the panel's collapsed flag and animates its
 * video area and toggle button through a TranslateAnimationListener. The checkout case validates a
 * stored value, then either logs an OTP start and calls the view model or shows an inline error.
 * Other cases run fragment and view model calls, retry a list, hide a view, or open the add-widget
 * flow, clearing its badge on first use.
 */
package com.vallenix.tutor.live.module.mic.videomic.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.payu.ui.model.utils.AnalyticsUtils;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.view.fragments.handlers.n;
import com.payu.ui.viewmodel.l;
import com.elmedor.pigeon.infra.storage.pref.PrefStore;
import com.elmedor.pigeon.infra.widget.list.view.ListStateView;
import com.elmedor.pigeon.module.lessonhome.LessonHomeFragment;
import com.elmedor.pigeon.module.userCenter.ScholarDetailCallback;
import com.elmedor.pigeon.module.userCenter.UserCenterFragment;
import com.elmedor.pigeon.module.userCenter.UserCenterPresenter;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/* Runs one of several click handlers, chosen by caseId, on the target object. */
public final class PanelClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 have their own cases, and any other value runs the default add-widget branch,
     * which casts target to UserCenterFragment.
     */
    public final int caseId;
    public final Object target;

    public PanelClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                VideoMicPanelView panel = (VideoMicPanelView) target;
                int toggleMargin = VideoMicPanelView.toggleMargin;
                // collapse is the state after this click, the inverse of the current one, and the
                // toggle button's selected state mirrors it.
                boolean collapse = !panel.isCollapsed();
                panel.getBinding().toggleBtn.setSelected(collapse);
                // The offsets give how far the toggle button travels when the container is fully
                // shrunk. For example, a 300x200 container, a 40x40 button and margin 8 give
                // offsetX 268 and offsetY 168.
                int widthDiff = panel.getBinding().videoContainer.getWidth() - panel.getBinding().toggleBtn.getWidth();
                int margin = VideoMicPanelView.toggleMargin;
                int offsetX = widthDiff + margin;
                int offsetY = panel.getBinding().videoContainer.getHeight() - panel.getBinding().toggleBtn.getHeight() + margin;
                float[] values = new float[2];
                // Collapsing scales from 1 to 0 and expanding from 0 to 1, so one update listener
                // serves both directions.
                if (collapse) {
                    values[0] = 1.0F;
                    values[1] = 0.0F;
                } else {
                    values[0] = 0.0F;
                    values[1] = 1.0F;
                }
                ValueAnimator animator = ValueAnimator.ofFloat(values);
                animator.setDuration(VideoMicPanelView.animationDuration);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.addUpdateListener(new TranslateAnimationListener(panel, offsetX, offsetY));
                animator.start();
                // The flag is set right after start, not when the animation ends, so a click
                // during the animation reads the new state and starts another animator in the
                // opposite direction.
                panel.setCollapsed(collapse);
                return;
            }
            case 1: {
                CheckoutActivity activity = (CheckoutActivity) target;
                int checkoutConstant = CheckoutActivity.l0;
                // activity.P is validated here and also passed on below, so only a value accepted
                // by isValidPhoneNumber reaches the view model and the description text.
                boolean validPhoneNumber = Utils.INSTANCE.isValidPhoneNumber(activity.P);
                String fallback = null;
                if (validPhoneNumber) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("CTA type", "Action");
                    AnalyticsUtils.INSTANCE.logData$one_payu_ui_sdk_android_release(activity.getBaseContext(),
                            "OTP authentication Initiated", map);
                    // With no view model or no description view those steps are skipped, while the
                    // analytics event above is still logged.
                    l viewModel = activity.a_4;
                    if (viewModel != null) {
                        viewModel.v(activity.P, null);
                    }
                    TextView descriptionView = activity.S;
                    if (descriptionView != null) {
                        // fallback stays null, so without an application context the text is set
                        // to null instead of a formatted string.
                        Context applicationContext = activity.getApplicationContext();
                        descriptionView.setText(applicationContext != null
                                ? applicationContext.getString(com.payu.ui.g.payu_otp_description, activity.P) : fallback);
                    }
                } else {
                    // Visibility 0 is View.VISIBLE. The same view then gets the invalid-number
                    // message, and each step is guarded against a null view.
                    TextView errorView = activity.Y;
                    if (errorView != null) {
                        errorView.setVisibility(0);
                    }
                    TextView errorTextView = activity.Y;
                    if (errorTextView != null) {
                        Context applicationContext = activity.getApplicationContext();
                        errorTextView.setText(applicationContext != null
                                ? applicationContext.getString(com.payu.ui.g.payu_phone_number_invalid) : fallback);
                    }
                }
                return;
            }
            case 2: {
                com.payu.ui.view.fragments.a fragment = (com.payu.ui.view.fragments.a) target;
                com.payu.ui.viewmodel.f viewModel = fragment.p;
                if (viewModel != null) {
                    viewModel.B();
                }
                // b() runs whether or not the view model exists.
                fragment.b();
                return;
            }
            case 3:
                ((n) target).a.f();
                return;
            case 4: {
                // With no retry callback set, the click does nothing.
                Function0<Unit> onRetry = ((ListStateView) target).onRetry;
                if (onRetry != null) {
                    onRetry.invoke();
                }
                return;
            }
            case 5: {
                View targetView = (View) target;
                KProperty<Object>[] delegatedProperties = LessonHomeFragment.delegatedProperties;
                // 8 is View.GONE, so the view is hidden and also drops out of layout.
                targetView.setVisibility(8);
                return;
            }
            default: {
                UserCenterFragment fragment = (UserCenterFragment) target;
                KProperty<Object>[] delegatedProperties = UserCenterFragment.delegatedProperties;
                UserCenterPresenter presenter = fragment.getPresenter();
                // Throws NullPointerException when the presenter is absent, before any preference
                // is read.
                Objects.requireNonNull(presenter);
                // The first click on the widget entry clears its badge.
                if (!PrefStore.getInstance().getPreferences()
                        .getBoolean("has_clicked_add_app_widget_entry", false)) {
                    // The flag is written before the badge step, so later clicks skip this block
                    // even if no callback was present to hide the badge.
                    PrefStore.getInstance().putBoolean("has_clicked_add_app_widget_entry", true);
                    ScholarDetailCallback callback = presenter.callback;
                    if (callback != null) {
                        callback.setAddWidgetBadgeVisible(false);
                    }
                }
                // Reached on every click, first or not, so the add-widget screen opens each time a
                // callback is set.
                ScholarDetailCallback callback = presenter.callback;
                if (callback != null) {
                    callback.showAddAppWidget();
                }
                return;
            }
        }
    }
}
