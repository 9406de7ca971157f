/*
 * Member-less annotation kept only in source for both Java and Kotlin, so reflection never sees
 * it.
 */
package com.vallenix.tutor.live.module.backdoor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface SourceRetentionMarker {
}
