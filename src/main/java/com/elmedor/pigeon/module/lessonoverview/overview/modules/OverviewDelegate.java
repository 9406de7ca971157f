/*
 * An empty marker type that bounds OverviewPageView's Delegate parameter and that the outline,
 * past-replay and teacher delegates extend.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules;

public interface OverviewDelegate {}
