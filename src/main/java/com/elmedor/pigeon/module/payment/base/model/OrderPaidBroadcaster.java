/*
 * Announces paid lesson ids as an app broadcast with action "order.pay.success", carrying the
 * Integer array under "paid.lesson.ids" as a serializable extra. Null or empty input sends
 * nothing.
 */
package com.elmedor.pigeon.module.payment.base.model;

import android.content.Intent;

import com.elmedor.android.common.helper.BroadcastHelper;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.Nullable;

public final class OrderPaidBroadcaster {
    @JvmStatic
    public static final void broadcastPaidLessonIds(@Nullable Integer[] lessonIds) {
        if (lessonIds == null || lessonIds.length == 0) {
            return;
        }

        Intent intent = new Intent("order.pay.success");
        intent.putExtra("paid.lesson.ids", (Serializable) lessonIds);
        BroadcastHelper.send(intent);
    }

}
