/*
 * Carries a page's dynamic content settings: a resource id, a raw type code and a JSON rule
 * string. The accessors decode the code and the rule on first use and cache the results in private
 * fields.
 */
package com.vallenix.tutor.live.engine.widget.config

import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.pigeon.common.model.BaseData

/**
 * 动态配置说明：
 *    资源类型：1-固定gif图
 */
class PageDynamicContentConfig constructor(
        val resourceId: String? = "",
        private val resourceType: Int = 0,
        private val resourceRule: String? = ""
) : BaseData() {
    private var type: DynamicContentResourceType? = null
    private var rule: DynamicContentResourceRule? = null

    fun dynamicContentType(): DynamicContentResourceType {
        // Codes with no matching constant map to DEFAULT, so 1 gives GIF and 7 gives DEFAULT.
        return type ?: DynamicContentResourceType.fromInt(resourceType).also { type = it }
    }

    fun resourceRule(): DynamicContentResourceRule? {
        // When the parse yields null, nothing is cached, so the next call parses again.
        return rule ?: JsonHelper.fromJson(resourceRule, DynamicContentResourceRule::class.java)?.also {
            rule = it
        }
    }

    enum class DynamicContentResourceType(val type: Int) {
        DEFAULT(0),
        GIF(1);

        companion object {
            @JvmStatic
            fun fromInt(type: Int): DynamicContentResourceType {
                return values().find { it.type == type } ?: DEFAULT
            }
        }
    }
}
