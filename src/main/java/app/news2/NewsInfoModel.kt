package app.news2

/**
 * Carries the source text for the info row; it may be null.
 */
data class NewsInfoModel(val source: String?)
