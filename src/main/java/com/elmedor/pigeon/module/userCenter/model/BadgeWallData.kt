package com.elmedor.pigeon.module.userCenter.model

/**
 * The badges that the "me" tab's badge wall shows (valid ones only); [selectedIndex] is the badge
 * the wall centres on, negative to keep the one selected before.
 */
class BadgeWallData(val items: List<BaseBadgeItem>, val selectedIndex: Int = -1)
