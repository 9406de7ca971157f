/*
 * Provides the name of a FilterOption as a reusable function object.
 */
package com.elmedor.pigeon.infra.filter.model

internal object OptionNameMapper : Function1<FilterOption, String> {
    override fun invoke(option: FilterOption): String {
        return option.name
    }
}
