package com.elmedor.pigeon.infra.activity

/**
 * The [ReusingActivity] that hosts the sale pages opened from a live room (order, quick pay, pay
 * result, landscape web pages); its theme is translucent so the room stays visible. Pages check
 * for this host to stay in it.
 */
class LiveSaleReusingActivity : ReusingActivity()
