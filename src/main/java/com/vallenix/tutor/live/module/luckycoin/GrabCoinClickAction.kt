/*
 * Dialog callback that asks the owner's listener to claim a coin, then logs the claim click.
 */
package com.vallenix.tutor.live.module.luckycoin

internal class GrabCoinClickAction(private val owner: LuckyCoinViewImpl) : () -> Unit {

    override fun invoke() {
        owner.logger.grabCoin()
        owner.logger.logByUrl("/click/Classroom/BeforeClass/CoinDialog/CoinClaim")
    }
}
