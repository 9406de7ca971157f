/*
 * Extension lambda on View that takes a Dialog and does nothing.
 */
package androidx.transition

import android.app.Dialog
import android.view.View

internal val `CanvasUtils$h`: View.(Dialog) -> Unit = {}
