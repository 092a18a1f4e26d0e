package titles

/**
 * The headers that split the recent notifications: new events first, then the older ones.
 */
enum class SectionTitles {
    RECENT_HEADER,
    OLDER_HEADER
}
