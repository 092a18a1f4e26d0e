package app.comments2

/** The feed's name for a list page's cursor info: the same [PageInfo] the feed queries return. */
typealias PageInfo2 = PageInfo
