/*
 * Empty final subclass of JsBridgeBean that relies wholly on the inherited trigger and callback.
 */
package com.elmedor.pigeon.module.embeddedweb;

public final class PositionChangeBean extends JsBridgeBean {}
