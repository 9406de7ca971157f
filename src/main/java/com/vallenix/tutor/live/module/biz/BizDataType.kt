/*
 * Maps business data records to typed payloads by matching each record's key against a regular
 * expression held by each constant, then decoding the record's main data as JSON into that
 * constant's class. parse finds the constant from the key itself, while parseFrom decodes only
 * when the key fits the constant it is called on. Both return null for a missing record, missing
 * data or a key that fits no pattern. composeKey joins parts into one key.
 */
package com.vallenix.tutor.live.module.biz

import com.vallenix.tutor.live.data.quiz.QuizTeamRankBizData
import com.vallenix.tutor.live.engine.wrappers.common.Biz
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.util.CollectionUtils
import java.util.regex.Pattern

enum class BizDataType(
        val type: Int,
        private val keyRegex: String,
        val clazz: Class<out BizData>) {

    UNKNOWN(BizType.UNKNOWN.value, "", BizData::class.java),
    APP_BOX(BizType.APP_BOX.value, "^1001-(\\d+)-(\\d+)-(\\d+)$", BizData::class.java),
    QUIZ_RANK(BizType.WIDGET.value, "^3001-(\\d+)-5-4-2-(\\d+)-(\\d+)$", QuizTeamRankBizData::class.java),
    LIVE_RANK_OF_QUIZ(BizType.WIDGET.value, "^3001-(\\d+)-5-7-2-(\\d+)-(\\d+)$", QuizTeamRankBizData::class.java);

    private fun matchBizKey(key: String?) : Boolean {
        // Pattern.matches needs the whole trimmed key to fit, and UNKNOWN never matches, so it
        // serves only as the fallback. Example: "1001-12-3-45" matches APP_BOX but "1001-12-3"
        // does not.
        return this != UNKNOWN && key != null && Pattern.matches(keyRegex, key.trim())
    }

    @Suppress("UNCHECKED_CAST")
    fun <T: BizData> parseFrom(bizInfo: Biz?): T? {
        if (bizInfo == null) {
            return null
        }

        val mainData = bizInfo.mainData ?: return null
        if (matchBizKey(bizInfo.key)) {
            return JsonHelper.fromJson(String(mainData), clazz) as T?
        }
        return null
    }

    companion object {

        @JvmStatic
        fun composeKey(vararg parts: String) : String {
            if (CollectionUtils.isEmpty(parts)) {
                return ""
            }
            // Fold the parts into one key, separated by "-"
            val joiner = CollectionUtils.Joiner<String>("-")
            var key: Any = ""
            for (i in parts.indices) {
                key = joiner.join(key, parts[i], i, parts)
            }
            return key as String
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T: BizData> parse(bizInfo: Biz?): T? {
            if (bizInfo == null) {
                return null
            }

            val mainData = bizInfo.mainData ?: return null
            val bizType = findByKey(bizInfo.key ?: return null)
            if (bizType == UNKNOWN) {
                return null
            }
            // T is unchecked; if the caller asks for a type the matched class does not fit, the
            // failure appears where the result is used.
            return JsonHelper.fromJson(String(mainData), bizType.clazz) as T?
        }

        @JvmStatic
        fun matchKey(key: String) : BizDataType {
            return findByKey(key)
        }

        fun findByKey(key: String) : BizDataType {
            // Constants are tried in declaration order and the first match wins.
            for (info in BizDataType.values()) {
                if (info.matchBizKey(key)) {
                    return info
                }
            }
            return UNKNOWN
        }
    }
}
