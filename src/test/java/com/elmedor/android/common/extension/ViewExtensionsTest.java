/*
 * Robolectric test of ViewExtensions.setMargins. A view is placed in a FrameLayout with margins 1,
 * 2, 3, 4, then given new margins under a mask, and the test checks that the masked sides keep
 * their old values.
 */
package com.elmedor.android.common.extension;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewExtensionsTest {

    @Test
    public void maskedSidesKeepTheirMargins() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(parent.getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(10, 10);
        lp.setMargins(1, 2, 3, 4);
        parent.addView(view, lp);

        // 13 = left, right and bottom masked: only the top margin changes.
        ViewExtensions.setMargins(view, 0, 20, 0, 0, 13);

        // The masked sides were passed 0, so reading 1, 3 and 4 back shows those arguments were
        // ignored, while the top goes from 2 to 20.
        ViewGroup.MarginLayoutParams after = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        assertEquals(1, after.leftMargin);
        assertEquals(20, after.topMargin);
        assertEquals(3, after.rightMargin);
        assertEquals(4, after.bottomMargin);
    }
}
