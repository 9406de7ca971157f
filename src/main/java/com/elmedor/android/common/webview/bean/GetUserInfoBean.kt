/*
 * Has no fields; its companion separates a generic failure, 900, from the not-logged-in case, 901,
 * and the temporary-user case, 902.
 */
package com.elmedor.android.common.webview.bean

import com.elmedor.android.common.webview.base.BaseBean

class GetUserInfoBean : BaseBean(){

    companion object ErrorCode {
        /**GetUserInfo 接口的供程序内部参与部分其他错误*/
        const val ERROR_OTHER = 900

        /**原生内部没有获取到用户信息可能是未登录*/
        const val ERROR_NOT_LOGIN = 901
        /**原生内部没有获取到用户信息因为用户是临时用户*/
        const val ERROR_TRIAL_USER = 902
    }
}
