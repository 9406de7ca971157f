/*
 * Single callback for device events: an int type with two int arguments.
 */
package com.vallenix.engine.sdk.api;

public interface OnDeviceEventListener {

    void onDeviceEvent(int type, int arg1, int arg2);

}
