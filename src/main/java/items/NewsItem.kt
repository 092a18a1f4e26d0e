package items

/** A news row of a content list. */
typealias NewsItem = app.model2.Item
