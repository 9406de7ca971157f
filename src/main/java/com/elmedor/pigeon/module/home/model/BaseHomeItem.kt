package com.elmedor.pigeon.module.home.model

/**
 * A row of the home page's list: a lesson card (with its box title) or the introduction banner.
 */
interface BaseHomeItem
