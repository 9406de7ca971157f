/*
 * Receives one bean of a JsBridgeBean subtype, which may be null.
 */
package com.elmedor.pigeon.module.embeddedweb;

import org.jetbrains.annotations.Nullable;

public interface BeanCallback<Bean extends JsBridgeBean> {
    void onBean(@Nullable Bean bean);
}
