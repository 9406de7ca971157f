package com.elmedor.pigeon.infra.image;

import android.widget.ImageView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.Disposable;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;

import com.bramenia.android.oss.TutorOSS;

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

        return TutorOSS.Companion.getInstance().getUrl(url);
    }

    @NotNull
    public static final ImageRequest.Builder putImageExtra(@NotNull ImageRequest.Builder builder, @Nullable String key, @Nullable String value) {
        CoilImageExtra extra = new CoilImageExtra(key, value);
        // The class is the tag's key, so a later CoilImageExtra replaces an earlier one.
        builder.tag(CoilImageExtra.class, CoilImageExtra.class.cast(extra));
        return builder;
    }

    public static ImageRequest.Builder putImageExtra$default(ImageRequest.Builder builder, String key, String value, int mask) {
        putImageExtra(builder, (mask & 1) != 0 ? null : key, (mask & 2) != 0 ? null : value);
        return builder;
    }

    public static final void setPlaceholderRes(@NotNull ImageRequest.Builder builder, int drawableResId) {
        // Resource id 0 means no placeholder, and the builder is left unchanged.
        if (drawableResId != 0) {
            // The same id fills all three slots: placeholder, error and fallback.
            builder.placeholder(drawableResId);
            builder.error(drawableResId);
            builder.fallback(drawableResId);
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

    public static final Disposable loadImage(ImageView view, String url, int defaultResId) {
        ImageLoader imageLoader = Coil.imageLoader(view.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(view.getContext());
        builder.data(url);
        builder.target(view);
        builder.size(220, 220);
        builder.transformations(new CircleCropTransformation());
        setPlaceholderRes(builder, defaultResId);
        return imageLoader.enqueue(builder.build());
    }

    /**
     * A full url (with a scheme such as https, file or content) is kept as given; anything else
     * is a storage resource id and resolves like toOssUrl. Blank input gives an empty string.
     */
    @NotNull
    public static final String toOssUrlOrDefault(@NotNull String url, int width, int height) {
        if (StringsKt.isBlank(url)) {
            return "";
        }
        if (android.net.Uri.parse(url).getScheme() != null) {
            return url;
        }
        return toOssUrl(url, width, height);
    }

    public static String toOssUrlOrDefault$default(String url, int width, int height, int mask) {
        return toOssUrlOrDefault(url, (mask & 1) != 0 ? 0 : width, (mask & 2) != 0 ? 0 : height);
    }

    /** The same as toOssUrlOrDefault$default, for callers that name it without the suffix. */
    public static String toOssUrlOrDefault(String url, int width, int height, int mask) {
        return toOssUrlOrDefault$default(url, width, height, mask);
    }

    public static String resizeUrl(String url, int width, int height, int mask) {
        return toOssUrlOrDefault$default(url, width, height, mask);
    }

    @NotNull
    public static final String toImageUrl(@NotNull String url, int size) {
        return toOssUrl(url, size, size);
    }

    public static String toImageUrl(String url, int size, int mask) {
        return toImageUrl$default(url, size, mask);
    }

    /** Tags the request with an extra only when key is given; mask bit 1 leaves value out. */
    public static ImageRequest.Builder putOptionalImageExtra(ImageRequest.Builder builder, String key, String value, int mask) {
        if (key != null) {
            putImageExtra(builder, key, (mask & 2) != 0 ? null : value);
        }
        return builder;
    }

}
