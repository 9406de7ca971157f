/*
 * Shows a placeholder screen on a white background, with an image centered horizontally and,
 * optionally, a centered message below it. Both sit in a column that fills the available space.
 * Two weighted spacers split the leftover height 2:3, so the content sits a little above the
 * vertical middle.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bramenia.tutor.module.mycourse.R
import com.elmedor.pigeon.infra.compose.dpToSp

/**
 * 无课程时的占位页，text 为空时只显示图片
 */
@Composable
fun showNoCourse(text: String? = "") {
    Box(
        modifier = Modifier.background(colorResource(id = R.color.tutor_color_std_white))
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Weights 2 and 3 share the free height, so with 500 dp free, 200 dp goes above the
            // image and 300 dp goes below the text.
            Spacer(modifier = Modifier.weight(2f))
            Image(
                painter = painterResource(id = R.drawable.tutor_ptm_invalid_no_course),
                contentDescription = text,
                modifier = Modifier.wrapContentSize()
            )
            // A null or empty text skips the message and leaves only the image, but the same value
            // is still passed as the image's content description.
            if (!text.isNullOrEmpty()) {
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 48.dp),
                    color = colorResource(id = R.color.tutor_color_std_C001),
                    fontSize = dpToSp(17.dp),
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.weight(3f))
        }
    }
}
