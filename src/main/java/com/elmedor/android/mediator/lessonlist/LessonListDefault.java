/*
 * Fallback LessonListProvider: the base Fragment class itself, plus a new empty Bundle for any
 * session id, so no arguments carry over between calls.
 */
package com.elmedor.android.mediator.lessonlist;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

public final class LessonListDefault implements LessonListProvider {
    @Override
    public @NotNull Class<? extends Fragment> getFragmentClass() {
        return Fragment.class;
    }

    @Override
    public @NotNull Bundle buildArgs(int sessionId) {
        return new Bundle();
    }
}
