/*
 * Contract for the state objects that each module view's bind receives and casts to its own data
 * type.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules;

public interface ModuleState {
    boolean hasContent();
}
