package com.elmedor.pigeon.infra.share.content;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

/**
 * Makes the view that an image share shows and snapshots (a badge's share card, for example).
 */
public interface ShareViewProvider {
    /** The card, inflated for [parent] but not attached to it. */
    @NotNull
    View createView(@NotNull ViewGroup parent);
}
