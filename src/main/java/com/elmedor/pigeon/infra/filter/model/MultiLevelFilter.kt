/*
 * Flattens up to two levels of FilterEntry into a list of leaf entries, selecting each entry's
 * default option on construction. Display labels are built from the current selections. A
 * selection change in the first leaf entry can enable or disable options of the remaining leaves
 * through their parent option id maps.
 */
package com.elmedor.pigeon.infra.filter.model

import android.text.TextUtils
import java.io.Serializable

class MultiLevelFilter(
        entries: List<FilterEntry>
) : Serializable {

    @JvmField
    val allEntries: MutableList<FilterEntry> = mutableListOf()
    @JvmField
    val leafEntries: MutableList<FilterEntry> = mutableListOf()
    /* whether the selection in the first leaf entry enables/disables the options of the other leaf entries */
    @JvmField
    var cascadeEnabled = true

    init {
        entries.forEach { entry ->
            entry.defaultOption.selected = true
            allEntries.add(entry)
            if (entry.isLeafEntry()) {
                leafEntries.add(entry)
            }
            else entry.subEntries?.forEach { subEntry ->
                subEntry.defaultOption.selected = true
                leafEntries.add(subEntry)
            }
        }
    }

    fun buildLabel(entry: FilterEntry): String {
        return if (entry.isLeafEntry()) {
            if (entry.hasValidOption()) {
                entry.getSelectedOptions().joinToString(",", transform = OptionNameGetter)
            }
            else if (allEntries.contains(entry)) entry.filterName else ""
        }
        else {
            if (!entry.hasValidOption()) entry.filterName
            else entry.subEntries?.let {
                // Example: sub-entry labels "A,B" and "" give "A,B"; "A" and "C" give "A/C".
                entry.subEntries?.map { return@map buildLabel(it) }
                        ?.filterNot{ TextUtils.isEmpty(it) }
                        ?.joinToString("/")
            }?: ""
        }
    }

    fun updateChildEnabled(changedEntry: FilterEntry) {
        if (cascadeEnabled && changedEntry == leafEntries[0]) {
            val selectedParentIds = changedEntry.getSelectedOptions().map { it.id }
            leafEntries.drop(1).forEach { entry ->
                entry.options?.partition { option ->
                    entry.parentOptionIdsMap[option.id]?.any { selectedParentIds.contains(it) } ?: false
                }?.let {
                    it.first.forEach{ it.enabled = true }
                    it.second.forEach{ it.enabled = false }
                }
            }
        }
    }

    object OptionNameGetter : Function1<FilterOption, String> {
        override fun invoke(option: FilterOption): String {
            return option.name
        }
    }
}
