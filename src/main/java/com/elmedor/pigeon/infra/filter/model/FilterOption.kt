/*
 * Holds one filter choice plus mutable enabled and selected flags whose setters keep a disabled
 * option from being selected: disabling clears the selection, and selecting while disabled throws.
 */
package com.elmedor.pigeon.infra.filter.model

import com.bramenia.tutor.infra.filter.StringResourceIds
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.common.model.BaseData
import java.security.InvalidParameterException

data class FilterOption(
        val id: Int = 0,
        val name: String = "",
        val value: String = ""
) : BaseData() {
    companion object {
        @JvmField
        internal val NullOption = FilterOption(0, ResourceUtils.getString(StringResourceIds.tutor_filter_not_specified), "")
    }

    var enabled = true
        set(value) {
            field = value
            /* while disabled, should make it unselected */
            if (!value) {
                selected = false
            }
        }

    var selected = false
        set(value) {
            if (!this.enabled && value) {
                throw InvalidParameterException()
            }
            field = value
        }

    fun copyState(otherOption: FilterOption?): Boolean {
        otherOption?.let {
            // Data equality means the same id, name and value; the flags are not compared.
            if (it == this) {
                if (this.enabled != it.enabled || this.selected != it.selected) {
                    // Enabled is copied before selected, because the reverse order would throw
                    // when this option is disabled and the other is enabled and selected.
                    this.enabled = otherOption.enabled
                    this.selected = otherOption.selected
                    return true
                }
            }
        }
        return false
    }
}
