/*
 * Deletes a push token through the push token API when invoked, and logs any exception instead of
 * rethrowing it.
 */
package com.elmedor.pigeon.push

import com.elmedor.common.log.Logger2

class DeleteTokenLambda(private val token: String) {
  suspend operator fun invoke() {
    try {
      PushManager.pushTokenApi.value.deleteToken(token)
    } catch (e: Exception) {
      Logger2.tag("PushManager")
      Logger2.error(e, "delete token fail: ")
    }
  }
}
