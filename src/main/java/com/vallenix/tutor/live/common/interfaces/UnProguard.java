package com.vallenix.tutor.live.common.interfaces;

/**
 * Marks a class whose names must survive shrinking: it is read and written by reflection (JSON,
 * user-data wrappers).
 */
public interface UnProguard {
}
