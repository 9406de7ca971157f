/*
 * Reports a state update: whether it rings, and the index of the current stage.
 */
package com.vallenix.tutor.live.engine.interfaces;

import com.vallenix.tutor.live.common.interfaces.UnProguard;

public interface IUpdateState extends UnProguard {
    boolean isRing();

    int getCurrentStageIndex();
}
