/*
 * Provides a stateless r_2 measure policy as a singleton. Each of the four intrinsic-size queries
 * passes itself and its arguments to the matching helper on h. measure builds its result through
 * l.e from the packed constraints, passing the empty placement lambda `CanvasUtils$d$a`.
 */
package androidx.transition

import r.a.b.o.i_2
import r.a.b.o.j
import r.a.b.o.l
import r.a.b.o.q
import r.a.b.o.r_2
import r.a.b.o.s
import r.a.b.o.t
import r.a.b.v.a

import w.a.b.a.g.h

/**
 * Measure policy that sizes the layout to the minimum constraints and places nothing.
 */
object `CanvasUtils$d` : r_2 {

    override fun maxIntrinsicHeight(scope: j, measurables: List<i_2>, height: Int):
            Int = h.B4(this, scope, measurables, height)

    override fun maxIntrinsicWidth(scope: j, measurables: List<i_2>, height: Int):
            Int = h.D4(this, scope, measurables, height)

    /**
     * The measurables list is never read, so any children given here are neither measured nor
     * placed.
     */
    override fun measure_3p2s80s(
        measureScope: t,
        measurables: List<q>,
        constraints: Long
    ): s = l.e(
            measureScope,
            a.k(constraints),
            a
                .j(constraints),
            null,
            `CanvasUtils$d$a`,
            4,
            null
    )

    override fun minIntrinsicHeight(scope: j, measurables: List<i_2>, height: Int):
            Int = h.J4(this, scope, measurables, height)

    override
    fun minIntrinsicWidth(scope: j, measurables: List<i_2>, height: Int):
            Int = h.L4(this, scope, measurables, height)
}
