package com.elmedor.pigeon.infra.image;

import android.widget.ImageView;

import coil.e;
import coil.request.c;
import coil.request.g;

import com.bramenia.android.oss.TutorOSS;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.JvmOverloads;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageExtensions {

    @JvmOverloads
    @NotNull
    public static final String toOssUrl(@NotNull String orig_url, int width, int height) {
        String url = orig_url;
        // Blank input, including whitespace only, returns an empty string before any URL
        // resolution.
        if (StringsKt.isBlank(url)) {
            return "";
        }

        return ((TutorOSS.Companion) null).getInstance().resolveUrl(url);
    }

    @NotNull
    public static final g.a putImageExtra(@NotNull g.a builder, @Nullable String key, @Nullable String value) {
        CoilImageExtra extra = new CoilImageExtra(key, value);
        // The map is created only when absent, and existing entries are kept. The class is the
        // key, so a later CoilImageExtra replaces an earlier one.
        Map extras = builder.p;
        if (extras == null) {
            extras = new LinkedHashMap<>();
            builder.p = extras;
        }
        extras.put(CoilImageExtra.class, CoilImageExtra.class.cast(extra));
        return builder;
    }

    public static g.a putImageExtra$default(g.a builder, String key, String value, int mask) {
        putImageExtra(builder, (mask & 1) != 0 ? null : key, null);
        return builder;
    }

    public static final void setPlaceholderRes(@NotNull g.a builder, int drawableResId) {
        // Resource id 0 means no placeholder, and the builder is left unchanged.
        if (drawableResId != 0) {
            builder.D = drawableResId;
            builder.E = null;
            // The same id fills all three resource slots, and each paired field is cleared to
            // null.
            builder.F = drawableResId;
            builder.G = null;
            builder.H = drawableResId;
            builder.I = null;
        }
    }

    /**
     * Bit 0 of mask defaults width to 0, and bit 1 defaults height to 0.
     */
    public static String toOssUrl$default(String url, int width, int height, int mask) {
        if ((mask & 1) != 0) {
            width = 0;
        }

        if ((mask & 2) != 0) {
            height = 0;
        }

        return toOssUrl(url, width, height);
    }

    /**
     * size defaults to 220 and is used for both sides. For example, mask 1 gives toOssUrl(url,
     * 220, 220).
     */
    public static String toImageUrl$default(String url, int size, int mask) {
        if ((mask & 1) != 0) {
            size = 220;
        }

        return toOssUrl(url, size, size);
    }

    public static final c loadImage(ImageView view, String url, int defaultResId) {
        e imageLoader = coil.a.a(view.getContext());
        g.a builder = new g.a(view.getContext());
        builder.c = url;
        builder.g(view);
        builder.e(220, 220);
        builder.h(new coil.transform.a());
        setPlaceholderRes(builder, defaultResId);
        return imageLoader.b(builder.b());
    }

}
