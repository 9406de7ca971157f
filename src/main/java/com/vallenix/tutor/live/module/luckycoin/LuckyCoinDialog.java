/*
 * A non-cancelable full-screen dialog shows the user's avatar and nickname above a coin that can
 * be grabbed only once its countdown reaches zero. updateCountdown switches the coin between a
 * disabled look showing the remaining time and an enabled look, and the coin click checks the same
 * countdown field before invoking the grab callback. The view binding is created lazily on first
 * access, so onCreate and updateCountdown share one instance. show adjusts the window flags so the
 * dialog appears without breaking immersive mode.
 */
package com.vallenix.tutor.live.module.luckycoin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.R;
import com.vallenix.tutor.live.databinding.CoinRewardBinding3;
import com.vallenix.tutor.live.helper.AvatarLoader;
import com.elmedor.android.common.helper.ImmersiveModeHelper;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.android.common.util.WindowUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LuckyCoinDialog extends Dialog {
    @Nullable
    public final Function0<Unit> onGrabClick;
    /**
     * The value rendered when the content is first created; countdown holds the live value.
     */
    public final long initialCountdown;
    public long countdown;
    @NotNull
    public final Lazy bindingDelegate;

    /**
     * Fills in defaults by bit: 2 swaps in the translucent full-screen theme, 4 drops the
     * callback, and 8 sets the countdown to 0. With mask 2, as the coin entrance passes it, the
     * given theme is replaced while the callback and countdown are kept.
     */
    public LuckyCoinDialog(Context context, int themeResId, Function0 onGrabClick, long countdown, int defaultsMask) {
        this(context, (defaultsMask & 2) != 0 ? android.R.style.Theme_Translucent_NoTitleBar_Fullscreen : themeResId, (defaultsMask & 4) != 0 ? null : onGrabClick, (defaultsMask & 8) != 0 ? 0L : countdown);
    }

    public final CoinRewardBinding3 getBinding() {
        return (CoinRewardBinding3) this.bindingDelegate.getValue();
    }

    public final void updateCountdown(long seconds) {
        this.countdown = seconds;
        // At one second or more, the coin is disabled and shows the time left, formatted from
        // milliseconds, e.g. 90 becomes 90000 ms.
        if (seconds >= 1) {
            getBinding().coinContainer.setBackground(ResourceUtils.getDrawable(R.drawable.live_dialog_lucky_coin_bg_disable));
            getBinding().coinTitle.setText(ResourceUtils.getString(R.string.live_start_class_luck_dialog_coin_title_disable));
            getBinding().coinTitle.setTextColor(ResourceUtils.getColor(R.color.live_lucky_dialog_coin_disable));
            getBinding().coinContent.setText(TimeUtils.formatDuration(seconds * 1000));
            getBinding().coinContent.setTextColor(ResourceUtils.getColor(R.color.live_lucky_dialog_coin_disable));
            return;
        }
        // At zero or below, the coin switches to the enabled look and shows the grab prompt.
        getBinding().coinContainer.setBackground(ResourceUtils.getDrawable(R.drawable.live_dialog_lucky_coin_bg_enable));
        getBinding().coinTitle.setText(ResourceUtils.getString(R.string.live_start_class_luck_dialog_coin_title_enable));
        getBinding().coinTitle.setTextColor(ResourceUtils.getColor(R.color.live_lucky_dialog_coin_enable));
        getBinding().coinContent.setText(ResourceUtils.getString(R.string.live_start_class_luck_dialog_coin_content_enable));
        getBinding().coinContent.setTextColor(ResourceUtils.getColor(R.color.live_lucky_dialog_coin_enable));
    }

    public LuckyCoinDialog(@NotNull Context context, int themeResId, @Nullable Function0<Unit> onGrabClick, long countdown) {
        super(context, themeResId);
        this.onGrabClick = onGrabClick;
        this.initialCountdown = countdown;
        this.countdown = countdown;
        // Neither back nor taps outside close the dialog; only the close button or a grab after
        // the countdown does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        WindowUtils.setFullScreen(getWindow());
        this.bindingDelegate = LazyKt.lazy(new LuckyExplainViewFactory(this));
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        AvatarLoader.INSTANCE.load(null, LiveAndroid.getUser().avatarId, getBinding().avatar, false);
        getBinding().nickname.setText(ResourceUtils.formatString(R.string.live_start_class_luck_dialog_nick, LiveAndroid.getUser().nickname));
        getBinding().coinContainer.setOnClickListener(v -> {
            // The coin can be grabbed once the countdown is over; the grab closes the dialog.
            if (this.countdown < 1) {
                if (this.onGrabClick != null) {
                    this.onGrabClick.invoke();
                }
                dismiss();
            }
        });
        getBinding().close.setOnClickListener(v -> dismiss());
        // Renders the starting countdown state as soon as the content is set up.
        updateCountdown(this.initialCountdown);
    }

    @Override
    public void show() {
        // Keep the window unfocusable while showing so immersive mode is not interrupted
        Window flagWindow = getWindow();
        if (flagWindow != null) {
            // It is set before super.show so the window is added without focus.
            flagWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        // Immersive mode is requested on the decor view before the window is added.
        ImmersiveModeHelper.setImmersiveMode(getWindow() == null ? null : getWindow().getDecorView());
        super.show();
        Window window = getWindow();
        if (window != null) {
            // Focus is restored once the window has been added, so the dialog can receive input
            // again.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }
}
