/*
 * Base for sentence entries: a mutable state starting at WAITING, speech and subtitle texts that
 * subclasses may override and that default to empty, and createResult to snapshot the entry.
 */
package com.elmedor.pigeon.module.genie.model;

import org.jetbrains.annotations.NotNull;

public abstract class SentenceItem implements Positioned {

    @NotNull
    public SentenceState state = SentenceState.WAITING;

    @NotNull
    public String getSpeechText() {
        return "";
    }

    @NotNull
    public String getSubtitle() {
        return "";
    }

    /**
     * The snapshot is always FINISHED, whatever the current state.
     */
    @NotNull
    public final HistorySentenceItem createResult() {
        return new HistorySentenceItem(getPosition(), getSpeechText(), getSubtitle(), SentenceState.FINISHED);
    }

    @NotNull
    public SentenceState getState() {
        return this.state;
    }

    public void setState(@NotNull SentenceState sentenceState) {
        this.state = sentenceState;
    }
}
