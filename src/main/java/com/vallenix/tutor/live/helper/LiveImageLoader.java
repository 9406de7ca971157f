/*
 * Loads an image from a URL asynchronously through Coil's shared loader and hands the result to a
 * callback, logging start, success and error with the URL. A null or blank URL calls onResult with
 * null straight away and starts no request; a failed load also ends in onResult(null), so the
 * callback sees either a drawable or null.
 */
package com.vallenix.tutor.live.helper;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.target.Target;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.vallenix.tutor.live.engine.LogFormatter;
import com.elmedor.common.log.Logger2;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveImageLoader {
    @JvmStatic
    public static final void loadImage(@NotNull final Context context, @Nullable final String url,
            @NotNull final Function1<? super ImageRequest.Builder, Unit> configure,
            @NotNull final Function1<? super Drawable, Unit> onResult) {
        if (url == null || StringsKt.isBlank(url)) {
            onResult.invoke(null);
            return;
        }

        Target listener = new Target() {
            @Override
            public void onError(@Nullable Drawable error) {
                Logger2.Companion.error(LogFormatter.newMessage(Logger2.Companion, "LiveImageLoader", "loadImage onError ").append(url)
                        .toString());
                onResult.invoke(null);
            }

            @Override
            public void onStart(@Nullable Drawable placeholder) {
                Logger2.Companion.info(LogFormatter.newMessage(Logger2.Companion, "LiveImageLoader", "loadImage onStart ").append(url)
                        .toString());
            }

            @Override
            public void onSuccess(@NotNull Drawable result) {
                Logger2.Companion.info(LogFormatter.newMessage(Logger2.Companion, "LiveImageLoader", "loadImage onSuccess ").append(url)
                        .toString());
                onResult.invoke(result);
            }
        };

        ImageLoader imageLoader = Coil.imageLoader(context);
        // The URL is set before configure runs, so configure may override data or add options; the
        // target is set after it, so any target configure sets is replaced by the logging
        // listener.
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        builder.data(url);
        configure.invoke(builder);
        builder.target(listener);
        imageLoader.enqueue(builder.build());
    }
}
