/*
 * Message holding a new honor type, honor level and quiz-killer level.
 */
package com.vallenix.tutor.live.module.roommessage

data class BadgeChangeMsg(val newHonorType: String,
                          val newHonorLevel: Int,
                          val newQuizKillerLevel: Int)
