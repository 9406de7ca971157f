/*
 * Plain mutable holder for two integer codes and a message.
 */
package com.vallenix.engine.playerv2;

public class YLPlayerErrorInfo {
    public int what;
    public int extra;
    public String msg;
}
