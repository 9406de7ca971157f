/*
 * Shows a phone field's digits in space-separated groups and reads back the bare digits.
 * Construction sets the field to number input, adds a length filter of 11 and a text watcher. The
 * companion's group sizes are shared by format and isSeparatorPosition.
 */
package com.elmedor.pigeon.module.userStart.login.ui

import android.text.InputType
import com.elmedor.pigeon.infra.widget.business.InputLengthFilter
import com.elmedor.pigeon.infra.widget.text.ClearableEditText
import kotlin.math.min


/**
 * 手机号分段输入，按分组插入空格
 */
class PhoneNumberSeparateInputWrapper(
    val editText: ClearableEditText,
    // 输入变化监听器
    var changeListener: ((String, Boolean) -> Unit)?
) {
    private val textWatcher by lazy { PhoneNumberTextWatcher(this) }

    init {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        // 11 fits two five-digit groups plus one space, e.g. "12345 67890".
        editText.filters = arrayOf(InputLengthFilter(11))
        editText.addTextChangedListener(textWatcher)
    }

    fun getDigits(): String {

        val inputText = editText.text?.toString() ?: return ""
        return PhoneNumberFormatter.stripSpaces(inputText)
    }

    /**
     * 是否分隔位置
     */
    fun isSeparatorPosition(i: Int): Boolean {
        // With groups 5 and 5, only i == 6 returns true. The j = 0 check is 5 + 0 + 1 = 6, and the
        // condition j < size - 1 excludes the last group.
        var offset = 0
        for (j in GROUP_SIZES.indices) {
            val groupSize = GROUP_SIZES[j]
            if (i == groupSize + offset + 1 && j < GROUP_SIZES.size - 1) {
                return true
            }
            offset += groupSize + 1
        }
        return false
    }


    companion object PhoneNumberFormatter {
        private val GROUP_SIZES = arrayOf<Int>(5, 5)

        fun format(digits: String): String {
            // Spaces are stripped first, then at most one slice is emitted per group. For example,
            // "1234567" gives "12345 67", "123456789012" gives "12345 67890" because digits past
            // ten are dropped, and "" gives "".
            val cleanDigits = stripSpaces(digits)
            val stringBuilder = StringBuilder()
            var i = 0
            for (groupSize in GROUP_SIZES) {
                if (cleanDigits.length > i) {
                    if (i > 0) {
                        stringBuilder.append(" ")
                    }
                    stringBuilder.append(
                        cleanDigits.substring(i, min(cleanDigits.length, i + groupSize))
                    )
                }
                i += groupSize
            }
            return stringBuilder.toString()
        }

        fun stripSpaces(phoneNumber: String): String {
            return phoneNumber.replace(" ", "")
        }
    }

}
