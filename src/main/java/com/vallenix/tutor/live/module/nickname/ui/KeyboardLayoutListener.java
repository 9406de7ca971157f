/*
 * Moves the nickname dialog's content above the soft keyboard on each global layout pass. It takes
 * the keyboard height as the root view's height minus the bottom of the visible window frame.
 * Below 100 px the keyboard counts as closed and the content animates back to 0. Otherwise, if the
 * content is not yet shifted, it is lifted so its bottom sits 10 dp above the keyboard.
 */
package com.vallenix.tutor.live.module.nickname.ui;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;



public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NicknameDialog dialog;

    @Override
    public final void onGlobalLayout() {
        FrameLayout rootView = this.dialog.getBinding().rootView;
        // Heights are only meaningful after layout, so earlier passes are ignored.
        if (rootView.isLaidOut()) {
            int maxBottom = rootView.getHeight();
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            int keyboardHeight = maxBottom - rect.bottom;
            // 收起键盘
            if (keyboardHeight < 100) {
                this.dialog.getBinding().contentView.animate().translationY(0.0f);
            } else if (this.dialog.getBinding().contentView.getTranslationY() == 0.0f) {
                // 键盘弹出
                int[] coordinate = new int[]{0, 0};
                this.dialog.getBinding().contentView.getLocationInWindow(coordinate);
                // lengthToContent is the gap from the content's bottom to the root's bottom, e.g.
                // root 2000, content top 1000 and height 400 give 600.
                int lengthToContent = maxBottom - coordinate[1] - this.dialog.getBinding().contentView.getHeight();
                // Continuing the example with keyboard 800 and density 3: 800 + 30 - 600 = 230, so
                // the content moves up 230 px; a negative result moves it down.
                int height = keyboardHeight
                        + (int) (10 * com.elmedor.android.common.util.AppContext.context.getResources().getDisplayMetrics().density)
                        - lengthToContent;
                this.dialog.getBinding().contentView.animate().translationY(-(float) height);
            }
        }
    }

    public KeyboardLayoutListener(NicknameDialog dialog) {
        this.dialog = dialog;
    }
}
