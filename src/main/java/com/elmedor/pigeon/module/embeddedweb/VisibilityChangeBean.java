/*
 * Declares nothing beyond JsBridgeBean, whose stored names and methods it inherits.
 */
package com.elmedor.pigeon.module.embeddedweb;

public final class VisibilityChangeBean extends JsBridgeBean {}
