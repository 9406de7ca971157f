/*
 * Coin ranking result that hands its optional user, optional list and count straight to RankUsers.
 */
package com.vallenix.tutor.live.module.accessories.data

class CoinRankUsers(user: CoinRankItemUser? = null,
                    list: MutableList<CoinRankItemUser>? = null,
                    count: Int = 0) : RankUsers<CoinRankItemUser>(user, list, count)
