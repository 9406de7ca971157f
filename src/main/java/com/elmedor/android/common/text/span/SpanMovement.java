/*
 * instance is static, so every TextView using it shares the one pressedSpan field. ACTION_DOWN
 * finds the LinkSpan under the finger and marks it pressed, and UP or CANCEL unmarks it.
 * LinkMovementMethod still handles the click itself.
 */
package com.elmedor.android.common.text.span;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/** Routes taps on a text to its {@link LinkSpan}s and shows the touched one pressed. */
public class SpanMovement extends LinkMovementMethod {

    public static SpanMovement instance = new SpanMovement();

    private LinkSpan pressedSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = spanAt(widget, buffer, event);
            setPressed(widget, true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setPressed(widget, false);
            pressedSpan = null;
        }
        boolean handled = super.onTouchEvent(widget, buffer, event);
        // Clears any selection the parent sets on the link, so no selection highlight stays on the
        // text.
        Selection.removeSelection(buffer);
        return handled;
    }

    private void setPressed(TextView widget, boolean pressed) {
        if (pressedSpan != null) {
            pressedSpan.pressed = pressed;
            // The redraw makes LinkSpan.updateDrawState pick up the new pressed state.
            widget.invalidate();
        }
    }

    private static LinkSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        // Turns the touch point into layout coordinates by removing padding and adding scroll.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        if (widget.getLayout() == null) return null;
        int line = widget.getLayout().getLineForVertical(y);
        int offset = widget.getLayout().getOffsetForHorizontal(line, x);
        LinkSpan[] spans = buffer.getSpans(offset, offset, LinkSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
