/*
 * One coin-rank entry: a RankItemUser plus a coin count that defaults to zero.
 */
package com.vallenix.tutor.live.module.accessories.data

data class CoinRankItemUser(val coinCount: Int = 0) : RankItemUser()
