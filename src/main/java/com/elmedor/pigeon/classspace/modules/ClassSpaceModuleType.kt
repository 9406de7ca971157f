/*
 * Lists class-space module kinds by integer code and builds a presenter for each kind that has
 * one.
 */
package com.elmedor.pigeon.classspace.modules

import com.elmedor.pigeon.classspace.modules.recommend.RecommendPresenter
import com.elmedor.pigeon.classspace.modules.tapped.TappedPresenter

enum class ClassSpaceModuleType(val value: Int) {
    /**
     * Codes differ from declaration order, since TAPPED is 1 but declared last, so ordinal cannot
     * stand in for value.
     */
    UNKNOWN(0),

    MENTIONED(2),
    BC_RECOMMEND(3),
    TAPPED(1);

    /**
     * Returns null for UNKNOWN and MENTIONED. The exhaustive when forces a choice for any constant
     * added later.
     */
    fun createPresenter(): ModulePresenter<ClassSpaceModule>? {
        return when(this) {
            TAPPED -> TappedPresenter() as ModulePresenter<ClassSpaceModule>
            BC_RECOMMEND -> RecommendPresenter() as ModulePresenter<ClassSpaceModule>
            UNKNOWN, MENTIONED -> null
        }
    }

    companion object {
    }
}
