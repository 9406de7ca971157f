/*
 * Gives the Iterable of WidthPoint its own interface type, for classes to implement.
 */
package com.vallenix.tutor.live.data.stroke

interface WidthPointIterable : Iterable<WidthPoint>
