/*
 * Asks the user to turn on app notifications and opens the system notification settings for this
 * app. The constructor binds three required views or throws; onCreate wires the button, and show
 * logs a display event. The static showIfNeeded decides whether to show the dialog, using a count
 * and a last show time kept in HomePopupHelper's preferences, and updates both after showing.
 */
package com.elmedor.pigeon.module.notification;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.viewbinding.ViewBindings;

import com.elmedor.android.common.extension.ViewExtensions;
import com.elmedor.android.common.util.AppContext;
import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.pigeon.R;
import com.elmedor.pigeon.databinding.NotificationPermissionRequestBinding;
import com.elmedor.pigeon.helper.HomePopupHelper;
import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.infra.widget.dialog.BaseDialog;
import com.elmedor.pigeon.module.base.user.helper.UserManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NotificationPermissionDialog extends BaseDialog {
    @NotNull
    public final NotificationPermissionRequestBinding binding;
    @NotNull
    public final Activity activity;
    @NotNull
    public final View rootView;



    public NotificationPermissionDialog(@NotNull Activity activity) {
        // The platform translucent theme with no title bar is used, so the window shows no title
        // and its background stays see-through around the layout.
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.activity = activity;
        View inflated = LayoutInflater.from(activity).inflate(R.layout.dialog_notification_permission_request, null, false);

        // The required children are looked up in order. id keeps the ID of the latest lookup, so
        // the exception below names the view that was missing.
        int id = R.id.bottomButton;
        TextView bottomButton = ViewBindings.findChildViewById(inflated, id);
        if (bottomButton != null) {
            id = R.id.notificationIconView;
            ImageView notificationIconView = ViewBindings.findChildViewById(inflated, id);
            if (notificationIconView != null) {
                id = R.id.notificationTipsView;
                TextView notificationTipsView = ViewBindings.findChildViewById(inflated, id);
                if (notificationTipsView != null) {
                    NotificationPermissionRequestBinding notificationPermissionRequestBinding = new NotificationPermissionRequestBinding((ConstraintLayout) inflated, bottomButton, notificationIconView, notificationTipsView);
                    this.binding = notificationPermissionRequestBinding;
                    this.rootView = notificationPermissionRequestBinding.getRoot();
                    return;
                }
            }
        }

        // Reached only when one lookup returned null; the message carries the resource name of
        // that view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(id)));
    }

    /**
     * Default show count, used when the preference has never been written.
     */
    public static final int INITIAL_VALUE = 0;

    @Override
    @NotNull
    public View getContentView() {
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The dialog is dismissed first, then the app's own notification settings page is opened,
        // identified by this package name.
        binding.bottomButton.setOnClickListener(v -> {
            dismiss();
            activity.startActivity(new android.content.Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
        });


        // 22 is scaled by screen density to pixels, for example 22 × 3.0 = 66 pixels on a
        // density-3 screen.
        ViewExtensions.setCornerRadius(binding.bottomButton, 22 * AppContext.getApplicationContext().getResources().getDisplayMetrics().density);
    }

    @Override
    public void show() {
        super.show();
        // Logged after super.show, so each call to show records one display event.
        FrogTracker.create().log("/event/NotificationPermissionRequestDialog/Display");
    }


    public static final void showIfNeeded(@NotNull Activity activity) {
        if (UserManager.isRegularUser() && !activity.isFinishing()) {
            HomePopupHelper.Companion companion = HomePopupHelper.Companion;

            // Allows at most three showings and none on the same day as the last one. A stored
            // count of 2 still passes, while 3 stops every later call. The default last time of 0
            // lets the first check pass.
            if (companion.getPrefs().getPreferences().getInt("notification_permission_show_times", INITIAL_VALUE) < 3
                    && !TimeUtils.isSameDay(companion.getPrefs().getPreferences().getLong("notification_permission_last_show_time", 0L), System.currentTimeMillis())
            ) {
                // The count and time are only updated when the dialog is actually shown, so while
                // notifications are enabled none of the three showings is used up.
                if (!NotificationManagerCompat.from(AppContext.getApplicationContext()).areNotificationsEnabled()) {
                    new NotificationPermissionDialog(activity).show();
                    companion.getPrefs().putInt("notification_permission_show_times", companion.getPrefs().getPreferences().getInt("notification_permission_show_times", INITIAL_VALUE) + 1);
                    companion.getPrefs().putLong("notification_permission_last_show_time", System.currentTimeMillis());
                }
            }
        }
    }
}
