/*
 * User subclass that adds an isNewRegister flag; @Transient marks its backing field transient, so
 * JVM serialization skips it.
 */
package com.elmedor.pigeon.module.userStart.login.data

import com.elmedor.pigeon.infra.model.user.User

data class LoginUser(
    @Transient
    var isNewRegister: Boolean
) : User()
