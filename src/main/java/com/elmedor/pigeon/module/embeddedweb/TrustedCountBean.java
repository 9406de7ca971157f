/*
 * Adds no fields or methods to JsBridgeBean; only its type differs.
 */
package com.elmedor.pigeon.module.embeddedweb;

public final class TrustedCountBean extends JsBridgeBean {}
