/*
 * Shows each string it receives as a toast.
 */
package com.elmedor.pigeon.module.userStart.login

import com.elmedor.android.common.util.ToastUtils

object StringConsumerLambda : (String) -> Unit {
  override fun invoke(msg: String) {
    ToastUtils.show(msg)
  }
}
