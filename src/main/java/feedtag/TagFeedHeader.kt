package feedtag

/** The header row at the top of the personalisation list. */
class TagFeedHeader
