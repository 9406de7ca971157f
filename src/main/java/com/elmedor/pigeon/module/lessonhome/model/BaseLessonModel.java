/*
 * Base for lesson-home display models, carrying an optional title and subtitle fixed at
 * construction and an extras map that is not final; the constructor leaves extras null whatever
 * map is passed.
 */
package com.elmedor.pigeon.module.lessonhome.model;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * 课时主页Fragment展示数据模型
 */
public abstract class BaseLessonModel {
    @Nullable
    public final String title;
    @Nullable
    public final String subtitle;
    @Nullable
    public Map<String, ?> extras;

    public BaseLessonModel(String title, String subtitle, Map extras, int defaultsMask) {
        // Bits 1 and 2 of the mask mean title and subtitle were left out
        String resolvedTitle = (defaultsMask & 1) != 0 ? null : title;
        String resolvedSubtitle = (defaultsMask & 2) != 0 ? null : subtitle;
        this.title = resolvedTitle;
        this.subtitle = resolvedSubtitle;
        this.extras = null;
    }
}
