package com.elmedor.pigeon.classspace.model

/**
 * The ceremony and first session card; episode holds its coming agenda.
 */
class EpisodeDetailFeedItem(val episode: FeedEpisode? = null) : FeedItem()
