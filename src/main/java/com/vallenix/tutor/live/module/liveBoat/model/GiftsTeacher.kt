/*
 * Teacher avatar and nickname attached to a CurrentGiftCardInfo.
 */
package com.vallenix.tutor.live.module.liveBoat.model

import com.elmedor.pigeon.common.model.IData

data class GiftsTeacher(val avatar: String? = "",
                        val nickname: String? = ""
) : IData
