/*
 * Contract pairing a fragment class with a method that builds its argument Bundle from a session
 * id.
 */
package com.elmedor.android.mediator.lessonlist;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

public interface LessonListProvider {
    @NotNull Class<? extends Fragment> getFragmentClass();
    @NotNull Bundle buildArgs(int sessionId);
}
