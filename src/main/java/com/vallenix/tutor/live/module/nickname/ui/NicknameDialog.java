/*
 * Shows a dialog for editing the nickname that reports every event to the NicknameListener passed
 * in. The view binding and a global layout listener are created lazily and shared by every method
 * that needs them. onCreate sets the bound root as content, and the setContentView override then
 * attaches the input's text watcher, the root click that hides the keyboard, and the confirm and
 * later buttons. Each edit refreshes the length tip and forwards the text to afterNickNameChanged,
 * while the buttons call onConfirmClick and onCloseBtnClick. dismiss hides the keyboard, detaches
 * the layout listener, and resets the content offset that keyboard handling may have applied.
 */
package com.vallenix.tutor.live.module.nickname.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.vallenix.tutor.live.StringResourceIds;
import com.vallenix.tutor.live.databinding.NicknameModifyBinding;
import com.vallenix.tutor.live.module.nickname.NicknameListener;
import com.elmedor.android.common.extension.ExtensionUtils;
import com.elmedor.android.common.extension.ViewExtensions;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.WindowUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// 主动修改昵称的弹框
public final class NicknameDialog extends Dialog {

    public static final int DEFAULT_FLAG=0;

    @NotNull
    public final Lazy binding$delegate;
    @NotNull
    public final Lazy globalLayoutListener$delegate;
    @NotNull
    public final Context context;
    @NotNull
    public final NicknameListener listener;

    public NicknameDialog(Context context, NicknameListener nicknameListener, int themeResId, int defaultsMask) {
        // Bit 4 of defaultsMask set means no theme was given; the translucent no-title theme is used instead
        // of themeResId.
        super(context, (defaultsMask & 4) != 0 ? android.R.style.Theme_Translucent_NoTitleBar : themeResId);
        // The context is kept for hiding the keyboard from the root click and from dismiss.
        this.context = context;
        this.listener = nicknameListener;
        // Back presses and touches outside both cancel the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        WindowUtils.setupWindow(getWindow());
        // NicknameDialogBinder builds the binding on first getBinding call, which happens in
        // onCreate at the latest.
        this.binding$delegate = LazyKt.lazy(new NicknameDialogBinder(this));
        this.globalLayoutListener$delegate = LazyKt.lazy(new NicknameViewFactory(this));
    }

    public final NicknameModifyBinding getBinding() {
        return (NicknameModifyBinding) this.binding$delegate.getValue();
    }

    public final ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener() {
        return (ViewTreeObserver.OnGlobalLayoutListener) this.globalLayoutListener$delegate.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Routes through the override below, so the listeners are wired once the content view is
        // set.
        setContentView(getBinding().rootView);
        Window window = getWindow();
        if (window != null) {
            // The keyboard opens with the dialog and the window resizes.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void setContentView(@NotNull View view) {
        super.setContentView(view);
        getBinding().nicknameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(@NotNull Editable s) {
                String newName = s.toString();
                // The tip shows the character count of the current text, e.g. five typed
                // characters give 5.
                NicknameDialog.this.getBinding().nicknameLengthTipsView.setText(ResourceUtils.formatString(StringResourceIds.live_modify_nickname_popup_length_format, Integer.valueOf(newName.length())));
                NicknameDialog.this.listener.afterNickNameChanged(newName);
            }

            @Override
            public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
            }
        });
        view.setOnClickListener(v -> {
            // At translationY 0 the keyboard is not lifting the content and the click is ignored.
            if (getBinding().contentView.getTranslationY() != 0.0f) {
                ExtensionUtils.hideSoftInput(context, getBinding().nicknameInput);
            }
        });
        TextView textView = getBinding().confirmBtn;
        // The text is read at click time, so the listener gets exactly what is in the input then.
        textView.setOnClickListener(v -> listener.onConfirmClick(String.valueOf(getBinding().nicknameInput.getText())));
        ViewExtensions.applyPressEffect(textView, 0.0f, 1);
        getBinding().laterBtn.setOnClickListener(v -> listener.onCloseBtnClick());
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden while the input's window token is still valid, before the dialog
        // is dismissed.
        ExtensionUtils.hideSoftInput(this.context, getBinding().nicknameInput);
        ViewTreeObserver vto = getBinding().rootView.getViewTreeObserver();
        if (vto != null) {
            // The layout listener is detached before dismiss so it does not run on layout passes
            // after the dialog has closed.
            vto.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this.globalLayoutListener$delegate.getValue());
        }
        super.dismiss();
        // The offset is reset after dismiss so the next show starts with the content in place.
        getBinding().contentView.setTranslationY(0.0f);
    }

}
