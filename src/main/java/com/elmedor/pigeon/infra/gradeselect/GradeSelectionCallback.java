/*
 * Result contract for the grade dialog: either a chosen grade, or onError, which the cancel
 * listener also uses.
 */
package com.elmedor.pigeon.infra.gradeselect;

import com.elmedor.pigeon.infra.model.user.Grade;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GradeSelectionCallback {

    public void onGradeSelected(@NotNull Grade grade);

    public void onError(@Nullable String reason);
}
