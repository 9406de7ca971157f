/*
 * JsBridgeBean subtype with no members of its own; all behaviour is inherited.
 */
package com.elmedor.pigeon.module.embeddedweb;

public final class LoginBean extends JsBridgeBean {}
