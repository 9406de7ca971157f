/*
 * Models one filter group whose options carry selection state, with optional sub-entries forming a
 * second level. copyOptionsState, resetOptions and hasValidOption all recurse into sub-entries. As
 * data-class equality, equals covers only the constructor values, so selected and enabled flags
 * never affect it.
 */
package com.elmedor.pigeon.infra.filter.model

import com.elmedor.pigeon.common.model.BaseData

data class FilterEntry(
        val parentOptionIdsMap: Map<Int, List<Int>> = emptyMap(),
        val filterName: String = "",
        val queryName: String = "",
        val options: List<FilterOption>? = null
) : BaseData() {

    private var defaultOptionId: Int = 0

    var subEntries: List<FilterEntry>? = null
        private set

    // 是否支持多选，默认不支持
    var supportMultiSelect: Boolean = false

    // 获得默认的 FilterOption
    @delegate:Transient
    val defaultOption: FilterOption by lazy {
        // Resolved once on first access, then cached; falls back to NullOption when no option has
        // the private defaultOptionId.
        options?.find { it.id == this.defaultOptionId } ?: FilterOption.NullOption
    }

    // 展示该层时，filter 的展示列数目
    var displayColumns: Int = 2

    fun copyOptionsState(otherEntry: FilterEntry): Boolean {
        if (!this.equals(otherEntry)) {
            return false
        }
        var ret: Boolean = false

        otherEntry.options?.let {
            // map runs copyState on every pair before fold, so each option is synced even after
            // one reports a change.
            ret = ret || (this.options?.zip(it)
                    ?.map { (thisOp, otherOp) -> return@map thisOp.copyState(otherOp) }
                    ?.fold(false) { acc, changed -> acc || changed } ?: false)
        }

        // 子 entry 总是要同步，不受前面结果影响
        otherEntry.subEntries?.let {
            // ret comes last in the OR so the recursive calls are never short-circuited; zip stops
            // at the shorter list.
            ret = (this.subEntries?.zip(it)
                    ?.map { (thisEntry, otherEntry) -> return@map thisEntry.copyOptionsState(otherEntry) }
                    ?.fold(false) { acc, changed -> acc || changed } ?: false) || ret
        }

        return ret
    }


    // 获得选中的内容
    fun getSelectedOptions(): List<FilterOption> {
        return this.options?.filter { it.selected } ?: emptyList()
    }

    /**
     * 判断是否有选中且 value 非空的 option；非叶子节点时看是否有子 entry 满足
     */
    fun hasValidOption(): Boolean {
        return if (isLeafEntry()) {
            // An option with an empty value, such as NullOption, does not count even when
            // selected.
            this.getSelectedOptions().any { it.value.isNotEmpty() }
        } else {
            subEntries?.any { it.hasValidOption() } ?: false
        }
    }

    fun isLeafEntry() = subEntries.isNullOrEmpty()

    fun resetOptions() {
        options?.let {
            // A default option that the cascade has disabled stays unselected, as disabling
            // leaves it.
            it.forEach { it.selected = (it == this.defaultOption && it.enabled) }
        }

        subEntries?.forEach { it.resetOptions() }
    }
}
