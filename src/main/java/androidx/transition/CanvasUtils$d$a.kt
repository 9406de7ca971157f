package androidx.transition

import r.a.b.o.d0_2

// Placement block that places nothing.
val `CanvasUtils$d$a`: d0_2.a.() -> Unit = {}
