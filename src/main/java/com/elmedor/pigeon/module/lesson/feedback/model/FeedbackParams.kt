/*
 * Pairs a questionnaire id with content strings keyed by question id, both required.
 */
package com.elmedor.pigeon.module.lesson.feedback.model

import com.elmedor.pigeon.common.model.IData

data class FeedbackParams(
        val questionnaireId:Long,
        val questionId2Content:Map<Long,String>
):IData
