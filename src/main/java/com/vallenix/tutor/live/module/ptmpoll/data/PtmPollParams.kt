/*
 * Holds three participation flags for student, father and mother, built from a list of PtmRole
 * ordinals.
 */
package com.vallenix.tutor.live.module.ptmpoll.data

import com.elmedor.pigeon.common.model.IData

class PtmPollParams(private val mySelf: Boolean, private val withFather: Boolean, private val withMother: Boolean) : IData {

    companion object {
        fun fromRoles(roles: List<Int>): PtmPollParams {
            // Each flag is true when that ordinal appears; an empty list gives all false.
            return PtmPollParams(roles.contains(PtmRole.STUDENT.ordinal),
                    roles.contains(PtmRole.FATHER.ordinal),
                    roles.contains(PtmRole.MOTHER.ordinal))
        }
    }


}
