package com.elmedor.pigeon.module.classspace;

/** Layout resource ids of the class space module. */
public final class LayoutIds {
    public static final int pigeon_class_space_daily_msg_content = com.elmedor.pigeon.R.layout.pigeon_class_space_daily_msg_content;

    private LayoutIds() {
    }
}
