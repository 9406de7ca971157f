/*
 * Applies a corner radius given in dp to a card, converting it to pixels with the application's
 * display density.
 */
package com.elmedor.pigeon.module.mycourse.home;

import android.os.Build;
import android.view.View;

import com.elmedor.android.common.util.AppContext;
import com.elmedor.android.common.extension.ViewExtensions;

public final class MyStudyViewUtils {

    public static void applyCardCornerRadius(View view, View target, float radiusDp, int flags) {
        // When the 4 bit of flags is set, the passed radiusDp is replaced by 8; at a density of
        // 2.0 that applies a 16 px radius.
        if ((flags & 4) != 0) {
            float density = AppContext.getApplicationContext().getResources().getDisplayMetrics().density;
            radiusDp = 8.0F;
        }
        // The radius defaults to 8dp; API 23+ applies it to the target view
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewExtensions.setCornerRadius(target, AppContext.getApplicationContext().getResources().getDisplayMetrics().density * radiusDp);
        } else {
            // Below API 23 the radius goes on the outer view instead of the target.
            ViewExtensions.setCornerRadius(view, AppContext.getApplicationContext().getResources().getDisplayMetrics().density * radiusDp);
        }
    }
}
