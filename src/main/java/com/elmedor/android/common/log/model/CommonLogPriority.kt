/*
 * Three business priority levels, P0 to P2, carried by each LogItem.
 */
package com.elmedor.android.common.log.model

enum class CommonLogPriority(){
    P0,
    P1,
    P2
}
