/*
 * start and end are the builder's only state. append moves them onto the text just added, setRange
 * overrides them, and each single-argument setSpan styles that range, so a style must follow the
 * append it belongs to. The many colour and size names are aliases of one another. build hands out
 * the live SpannableStringBuilder, so appends made after it still show in the returned text.
 */
package com.elmedor.android.common.text.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import com.elmedor.android.common.util.AppContext

/**
 * Builds styled text piece by piece: each style call applies to the text appended last (or to the
 * range chosen with [setRange]).
 */
class SpannableBuilder @JvmOverloads constructor(text: CharSequence? = "") {

    val spannable = SpannableStringBuilder()

    /** Start of the current range. */
    var start = 0
        private set

    /** End of the current range. */
    var end = 0
        private set

    init {
        append(text)
    }

    fun append(text: CharSequence?): SpannableBuilder {
        // With null or empty text, start equals end, which leaves an empty range for the next
        // style.
        start = spannable.length
        spannable.append(text ?: "")
        end = spannable.length
        return this
    }

    fun append(value: Any?): SpannableBuilder = append(value?.toString())

    /** Appends a blank of the given width (dp when [isDp], else px). */
    fun appendSpace(width: Int, isDp: Boolean): SpannableBuilder {
        append(" ")
        // The space's glyph is replaced by SpaceSpan, which reports the given width and draws
        // nothing.
        return setSpan(SpaceSpan(toPx(width, isDp)))
    }

    /**
     * The values are not checked against the text length; the next setSpan uses them as given.
     */
    fun setRange(start: Int, end: Int): SpannableBuilder {
        this.start = start
        this.end = end
        return this
    }

    fun setSpan(span: Any): SpannableBuilder {
        // With EXCLUSIVE_EXCLUSIVE, text appended later at either edge does not take on this
        // style.
        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun setSpan(span: Any, start: Int, end: Int, flags: Int): SpannableBuilder {
        spannable.setSpan(span, start, end, flags)
        return this
    }

    fun setForegroundColor(color: Int): SpannableBuilder = setSpan(ForegroundColorSpan(color))

    fun setColor(color: Int): SpannableBuilder = setForegroundColor(color)

    fun foregroundColor(color: Int): SpannableBuilder = setForegroundColor(color)

    /** Text size in dp when [isDp], else in px. */
    fun setTextSize(size: Int, isDp: Boolean): SpannableBuilder = setSpan(AbsoluteSizeSpan(size, isDp))

    fun setSize(size: Int, isDp: Boolean): SpannableBuilder = setTextSize(size, isDp)

    fun setAbsoluteSize(size: Int, isDp: Boolean): SpannableBuilder = setTextSize(size, isDp)

    fun setFontSize(size: Int, isDp: Boolean): SpannableBuilder = setTextSize(size, isDp)

    fun setBold(): SpannableBuilder = setSpan(StyleSpan(Typeface.BOLD))

    fun setFontFamily(family: String, typeface: Typeface?): SpannableBuilder =
        setSpan(if (typeface != null) TypefaceSpan(typeface) else TypefaceSpan(family))

    fun build(): CharSequence = spannable

    override fun toString(): String = spannable.toString()

    /**
     * Rounds to nearest: 6 dp at density 2.625 is 15.75 px, and adding 0.5 truncates to 16.
     */
    private fun toPx(value: Int, isDp: Boolean): Int =
        if (isDp) (value * AppContext.context.resources.displayMetrics.density + 0.5f).toInt() else value

    private class SpaceSpan(private val width: Int) : ReplacementSpan() {
        /**
         * fm is left alone, so the blank does not change the line's height.
         */
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int = width

        override fun draw(
            canvas: Canvas, text: CharSequence?, start: Int, end: Int,
            x: Float, top: Int, y: Int, bottom: Int, paint: Paint
        ) {
        }
    }
}
