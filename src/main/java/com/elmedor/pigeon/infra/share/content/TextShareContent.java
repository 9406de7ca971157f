/*
 * Wraps one fixed, non-null string as share content; getText returns exactly that string,
 * unchanged.
 */
package com.elmedor.pigeon.infra.share.content;

import org.jetbrains.annotations.NotNull;

public final class TextShareContent implements ShareContent2 {
    @NotNull
    public final String text;

    public TextShareContent(@NotNull String text) {
        this.text = text;
    }

    @Override
    @NotNull
    public String getText() {
        return text;
    }
}
