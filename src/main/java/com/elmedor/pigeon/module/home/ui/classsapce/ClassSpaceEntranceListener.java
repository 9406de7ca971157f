/*
 * Callback contract through which a click on a class space entrance is reported, with that
 * entrance, to whatever handles it.
 */
package com.elmedor.pigeon.module.home.ui.classsapce;

import com.elmedor.pigeon.model.common.user.ClassSpaceEntrance;

import org.jetbrains.annotations.NotNull;

public interface ClassSpaceEntranceListener {
   void onEntranceClicked(@NotNull ClassSpaceEntrance entrance);
}
