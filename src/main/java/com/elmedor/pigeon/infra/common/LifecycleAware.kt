package com.elmedor.pigeon.infra.common

/**
 * Marks a page whose work follows its own lifecycle (it starts and stops its refreshes itself).
 */
interface LifecycleAware
