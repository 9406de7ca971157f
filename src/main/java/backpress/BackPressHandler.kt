package backpress

import sdk.logging.Logger

/**
 * Notes each back press on the pay page before the cancel question is asked.
 */
class BackPressHandler {
    var pressCount = 0
        private set

    fun handle() {
        pressCount++
        Logger.log("BackPress", "back pressed on pay page, count=$pressCount", null)
    }
}
