/*
 * Static helpers for three jobs: placing an Android View at the position read from a compose
 * LayoutNode, negating an int as a float, and turning an axis index into a flag.
 */
package _COROUTINE;

import android.view.View;

import androidx.compose.ui.geometry.e;
import androidx.compose.ui.layout.q;
import androidx.compose.ui.node.LayoutNode;

import kotlin.math.MathKt;

public final class LayoutHelper {
    public static final void layoutView(View view, LayoutNode layoutNode) {
        long topLeft = q.d(layoutNode.C.b_3);
        int x = MathKt.roundToInt(e.d(topLeft));
        int y = MathKt.roundToInt(e.e(topLeft));
        // The origin is rounded to whole pixels and the measured size is added to it, so x=10,
        // y=20 with a 100x50 measurement gives layout(10, 20, 110, 70).
        view.layout(x, y, view.getMeasuredWidth() + x, view.getMeasuredHeight() + y);
    }

    public static final float toNegativeFloat(int i) {
        return i * (-1.0f);
    }

    public static final int toAxisFlag(int axis) {
        // Axis 0 maps to 1, and every other value, negatives included, maps to 2.
        return axis == 0 ? 1 : 2;
    }
}
