/*
 * Carries one subtitle's text, empty by default, and whether to show it.
 */
package com.vallenix.engine.playerv2;

public class YLPlayerSubtitleData {

    public String text = "";

    public boolean show;
}
