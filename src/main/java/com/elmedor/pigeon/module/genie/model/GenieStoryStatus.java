/*
 * Three story load states, LOADING, FAILED and SUCCESS, with no behavior.
 */
package com.elmedor.pigeon.module.genie.model;

public enum GenieStoryStatus {
    LOADING,
    FAILED,
    SUCCESS;
}
