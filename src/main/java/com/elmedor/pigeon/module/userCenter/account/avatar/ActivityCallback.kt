/*
 * Function object that stores the activity it receives, null included, as the fragment's host
 * activity.
 */
package com.elmedor.pigeon.module.userCenter.account.avatar

import android.app.Activity

class ActivityCallback(private val fragment: ModifyAvatarFragment) :
    Function1<Activity?, Unit> {

    override fun invoke(activity: Activity?) {
        fragment.hostActivity = activity
    }

}
