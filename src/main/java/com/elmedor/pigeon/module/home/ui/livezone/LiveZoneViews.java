package com.elmedor.pigeon.module.home.ui.livezone;

import android.graphics.Color;
import android.widget.ImageView;

import com.elmedor.android.common.text.span.ColorSpan;
import com.elmedor.android.common.text.util.SpannableBuilder;
import com.elmedor.pigeon.infra.image.ImageExtensions;
import com.elmedor.pigeon.model.common.teacher.TeacherDetail;
import com.elmedor.pigeon.module.home.HomeDrawables;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveZoneViews {
    @NotNull
    public static final CharSequence buildHighlightText (@NotNull String text, @NotNull String text2, @NotNull String text3) {
        ColorSpan highlightText = new ColorSpan(text, text, Color.parseColor(text2), Color.parseColor(text3));
        SpannableBuilder builder = new SpannableBuilder();
        builder.append(text);
        int start = builder.start;
        // Empty text gives an empty range, so no span is set.
        if (start < builder.end) {
            // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge stays unstyled.
            builder.text.setSpan(highlightText, start, builder.end, 33);
        }

        CharSequence result = builder.text;
        return result;
    }

    public static final void loadTeacherHalfPhoto (@NotNull ImageView imageView, @Nullable TeacherDetail detail) {
        int photo_default = HomeDrawables.tutor_teacher_default_half_photo;
        // The default photo is set first, so a null detail or a blank photo still shows it.
        imageView.setImageResource(photo_default);
        String halfLengthPhoto;
        if (detail != null) {
            halfLengthPhoto = detail.getHalfLengthPhoto();
        } else {
            halfLengthPhoto = null;
        }

        // A null or blank photo skips loading entirely, which leaves the default in place.
        if (!(halfLengthPhoto == null || StringsKt.isBlank(halfLengthPhoto))) {
            String url = ImageExtensions.toOssUrlOrDefault(halfLengthPhoto, 0, 0, 3);
            coil.e imageLoader = coil.a.a(imageView.getContext());
            coil.request.g.a builder = new coil.request.g.a(imageView.getContext());
            builder.c = url;
            builder.g(imageView);
            ImageExtensions.putOptionalImageExtra(builder, "Home/LiveZoneTeacherHalf", null, 2);
            ImageExtensions.setPlaceholderRes(builder, photo_default);
            imageLoader.b(builder.b());
        }
    }
}
