/*
 * Global layout listener that estimates the soft keyboard height from the visible window frame and
 * animates the login footer and continue button by the resulting offset. The fragment's
 * lastTranslationY keeps the last applied offset between layout passes, so animations start only
 * when the offset changes.
 */
package com.elmedor.pigeon.module.userStart.login;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.elmedor.pigeon.databinding.LiveLoginBinding;


// Moves the footer and continue button above the soft keyboard while it is shown.
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final LiveLoginFragment fragment;

   public KeyboardLayoutListener(LiveLoginFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onGlobalLayout() {
      LiveLoginBinding binding = fragment.getBinding();
      if (binding != null) {
         View root = binding.root;
         if (root.isLaidOut()) {
            Rect visibleFrame = new Rect();
            binding.root.getWindowVisibleDisplayFrame(visibleFrame);
            // Keyboard height is the root height minus the visible frame bottom, and 100 px or
            // less is treated as no keyboard.
            int keyboardHeight = binding.root.getHeight() - visibleFrame.bottom;
            View rootView = binding.root;
            float translation;
            if (keyboardHeight <= 100) {
               translation = 0.0F;
            } else {
               int[] location = new int[]{0, 0};
               fragment.getPolicyTextView().getLocationInWindow(location);
               float policyTop = location[1]
                       - com.elmedor.android.common.util.AppContext.context.getResources().getDisplayMetrics().density * 12.0F;
               // For a 2000 px root with the policy text at 1400, subtracting 12 dp (24 px at
               // density 2) gives 1376; with an 800 px keyboard the result is 2000 - 1376 - 800 =
               // -176, which moves the views up.
               translation = rootView.getHeight() - policyTop - keyboardHeight;
            }

            if (fragment.lastTranslationY != translation) {
               fragment.lastTranslationY = translation;
               binding.footerContainer.animate().translationY(translation);
               binding.continueButton.animate().translationY(translation);
            }
         }
      }

   }

}
