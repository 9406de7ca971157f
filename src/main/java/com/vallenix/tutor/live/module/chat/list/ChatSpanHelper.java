package com.vallenix.tutor.live.module.chat.list;

import com.elmedor.android.common.text.util.SpannableBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Spannable text for chat-style labels.
 */
public final class ChatSpanHelper {
    private ChatSpanHelper() {
    }

    /** A builder holding text, its range set to the text, ready for a span. */
    @NotNull
    public static SpannableBuilder buildSpannable(@Nullable CharSequence text) {
        return new SpannableBuilder().append(text);
    }
}
