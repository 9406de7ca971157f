package com.elmedor.pigeon.module.userCenter.model

/** The badges that the "me" tab's badge wall shows (valid ones only). */
class BadgeWallData(val items: List<BaseBadgeItem>)
