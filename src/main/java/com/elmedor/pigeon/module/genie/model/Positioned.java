package com.elmedor.pigeon.module.genie.model;

/**
 * Anything that has an index. EndPosition returns -2 instead of a real one.
 */
public interface Positioned {
    int getPosition();
}
