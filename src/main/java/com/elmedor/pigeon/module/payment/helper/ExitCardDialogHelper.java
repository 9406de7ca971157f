/*
 * Shared state for the exit-card dialog. Click listeners dismiss its dialog, clear showing and log
 * through logEvent, which fetches a tracker from the provider on each call. Dismiss listeners null
 * the dialog field.
 */
package com.elmedor.pigeon.module.payment.helper;

import com.elmedor.pigeon.infra.frog.FrogTracker;
import android.app.Activity;
import android.app.Dialog;

import com.elmedor.pigeon.infra.fragment.BaseFragment;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the exit card dialog state and logs its click events.
 */
public final class ExitCardDialogHelper {
    @NotNull
    public final BaseFragment fragment;

    @NotNull
    public final Function0<FrogTracker> frogProvider;

    @Nullable
    public Dialog dialog;
    public boolean showing;

    public ExitCardDialogHelper(@NotNull BaseFragment fragment, @NotNull Function0<FrogTracker> frogProvider) {
        this.fragment = fragment;
        this.frogProvider = frogProvider;
    }

    /**
     * Static dismissal that leaves the dialog field as it is; nulling it is left to the dismiss
     * listeners.
     */
    public static final void dismissDialog(ExitCardDialogHelper helper) {
        Dialog dialog = helper.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        helper.showing = false;
    }

    /**
     * Returns the activity only when the fragment is added and its activity is non-null and not
     * finishing; every other case gives null.
     */
    public final Activity getActiveActivity() {
        if (fragment.isAdded()) {
            Activity activity = fragment.getActivity();
            if (activity == null) return null;
            if (!activity.isFinishing()) {
                return fragment.getActivity();
            }
        }
        return null;
    }

    /**
     * Attaches the card version as the "cardVersion" extra before logging, so each event carries
     * it.
     */
    public final void logEvent(String eventPath, int cardVersion) {
        FrogTracker frog = frogProvider.invoke();
        Integer num = cardVersion;
        frog.extra("cardVersion", num);
        frog.log(eventPath);
    }
}
