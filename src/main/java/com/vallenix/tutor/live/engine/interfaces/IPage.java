package com.vallenix.tutor.live.engine.interfaces;

import com.vallenix.tutor.live.common.interfaces.UnProguard;
import com.vallenix.tutor.live.data.PageType;
import com.vallenix.tutor.live.engine.wrappers.common.PageStateDegradeInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * getResourceId is never null, but callers must handle a null page type and null degrade info.
 */
public interface IPage extends UnProguard {
    int getId();

    @NotNull
    String getResourceId();

    int getResourceIndex();

    @Nullable
    PageType getPageType();

    @Nullable
    PageStateDegradeInfo getDegradeInfo();
}
