/*
 * Exposes the MarqueeTextView attribute array and the indexes of its two scroll attributes. The
 * array is passed to obtainStyledAttributes, and the two ints index into the values it returns.
 */
package com.elmedor.pigeon.module.genie;

/**
 * Attributes of the Genie screen's views.
 */
public final class GenieStyleableIds {
    public static final int[] MarqueeTextView = R.styleable.MarqueeTextView;
    public static final int MarqueeTextView_scroll_forever = R.styleable.MarqueeTextView_scroll_forever;
    public static final int MarqueeTextView_scroll_interval = R.styleable.MarqueeTextView_scroll_interval;

    private GenieStyleableIds() {
    }
}
