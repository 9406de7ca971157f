/*
 * Lets callers ask whether the teacher is currently in the room.
 */
package com.vallenix.tutor.live.engine.interfaces;

import com.vallenix.tutor.live.common.interfaces.UnProguard;

public interface IMemberShip extends UnProguard {
    boolean isTeacherInRoom();
}
