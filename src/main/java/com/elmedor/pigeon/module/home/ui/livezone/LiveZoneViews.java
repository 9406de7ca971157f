/*
 * Static helpers for live zone views. One builds text coloured by a custom span from two color
 * strings. The other shows a teacher's half-length photo, starting from a default drawable and
 * loading the real photo with Coil when a URL is present.
 */
package com.elmedor.pigeon.module.home.ui.livezone;

import android.graphics.Color;
import android.widget.ImageView;

import com.elmedor.android.common.text.span.ColorSpan;
import com.elmedor.android.common.text.util.SpannableBuilder;
import com.elmedor.pigeon.infra.image.ImageExtensions;
import com.elmedor.pigeon.model.common.teacher.TeacherDetail;
import com.elmedor.pigeon.module.home.R;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveZoneViews {
    @NotNull
    public static final CharSequence buildHighlightText (@NotNull String text, @NotNull String text2, @NotNull String text3) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so both
        // color arguments must be valid color strings such as "#FF8800".
        ColorSpan highlightText = new ColorSpan(text, text, Color.parseColor(text2), Color.parseColor(text3));
        SpannableBuilder builder = new SpannableBuilder();
        builder.append(text);
        int start = builder.getStart();
        // The span is set only over a non-empty range, so empty text returns with no span; flag 33
        // is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
        if (start < builder.getEnd()) {
            builder.getSpannable().setSpan(highlightText, start, builder.getEnd(), 33);
        }

        CharSequence result = builder.getSpannable();
        return result;
    }

    public static final void loadTeacherHalfPhoto (@NotNull ImageView imageView, @Nullable TeacherDetail detail) {
        int photo_default = R.drawable.tutor_teacher_default_half_photo;
        // Setting the default first means a null detail or a blank photo still replaces whatever
        // image the view showed before.
        imageView.setImageResource(photo_default);
        String halfLengthPhoto;
        if (detail != null) {
            halfLengthPhoto = detail.getHalfLengthPhoto();
        } else {
            halfLengthPhoto = null;
        }

        // Blank counts as missing, so whitespace-only URLs never reach the loader.
        if (!(halfLengthPhoto == null || StringsKt.isBlank(halfLengthPhoto))) {
            String url = ImageExtensions.toOssUrlOrDefault(halfLengthPhoto, 0, 0, 3);
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
            builder.data(url);
            builder.target(imageView);
            ImageExtensions.putOptionalImageExtra(builder, "Home/LiveZoneTeacherHalf", null, 2);
            // The same default is the placeholder, so the view keeps showing it while the request
            // loads.
            ImageExtensions.setPlaceholderRes(builder, photo_default);
            imageLoader.enqueue(builder.build());
        }
    }
}
