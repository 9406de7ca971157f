/*
 * Bridge bean adding nothing; it inherits trigger and callback unchanged.
 */
package com.elmedor.pigeon.module.embeddedweb;

public final class CloseWebViewDialogBean extends JsBridgeBean {}
