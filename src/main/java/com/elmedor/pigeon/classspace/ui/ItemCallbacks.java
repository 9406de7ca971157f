package com.elmedor.pigeon.classspace.ui;

/**
 * What a feed row's content may call back into; the class space screen answers every kind of it.
 */
public interface ItemCallbacks {
}
