/*
 * Checked exception whose fixed message says CookieHandler.getDefault() returned null.
 */
package com.vallenix.engine.sdk.api;

public class NoCookieHandlerException extends Exception {

    public NoCookieHandlerException () {
        super("CookieHandler.getDefault() is null, please call CookieHandler.setDefault() before this");
    }
}
