/*
 * Describes a mentor parsed by Gson, where the JSON field nickname fills name and absent fields
 * keep their constructor defaults.
 */
package com.elmedor.pigeon.model.common.lesson

import com.google.gson.annotations.SerializedName
import com.elmedor.pigeon.common.model.BaseData

class Mentor(
        val id: Int = 0,
        @SerializedName("nickname")
        val name: String? = null,
        val shortName: String? = null,
        val avatarId: String? = null,
        val school: String? = null,
        val mentorDesc: String? = null,
        val mentorType: String? = null,
        val detailImageId: String? = null
) : BaseData()
