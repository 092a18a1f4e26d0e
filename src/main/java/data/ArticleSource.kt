package data

/** The content screens' name for one load's result. */
typealias ArticleSource<T> = app.comments2.Resource<T>
