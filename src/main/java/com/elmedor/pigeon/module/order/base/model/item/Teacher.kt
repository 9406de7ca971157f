/*
 * Teacher record that OrderItem uses for both the mentor and the consulting teacher, with every
 * field defaulted.
 */
package com.elmedor.pigeon.module.order.base.model.item

import com.elmedor.pigeon.common.model.BaseData
import com.elmedor.pigeon.model.common.Subject

data class Teacher(
  val subject: Subject? = null,
  val nickname: String = "",
  val id: Int = 0,
  val avatar: String = ""
) : BaseData()
