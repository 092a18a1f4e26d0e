package source

/** The kind of tag a news feed is listed for. */
typealias FeedSource = content.EntityKind
