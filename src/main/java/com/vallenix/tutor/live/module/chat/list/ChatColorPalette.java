/*
 * Holds five colors parsed once at class load into ARGB ints, which the chat adapter picks by
 * sender id when usePalette is on.
 */
package com.vallenix.tutor.live.module.chat.list;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public final class ChatColorPalette {
    @NotNull
    public static final ChatColorPalette INSTANCE = new ChatColorPalette();
    @NotNull
    public static final Integer[] PALETTE;
    /**
     * Off by default, so message text keeps the color from the chat style.
     */
    public static boolean usePalette = false;

    static {
        String[] colors = new String[]{"#9662EA", "#FF2F42", "#FFA800", "#12D8B1", "#9BC107"};
        Collection<Integer> collection = new ArrayList<>(5);
        for (String color : colors) {
            collection.add(Color.parseColor(color));
        }
        PALETTE = collection.toArray(new Integer[0]);
    }
}
