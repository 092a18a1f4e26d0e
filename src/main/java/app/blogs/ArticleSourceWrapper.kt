package app.blogs

/** The blog post's header row: the text its header line shows. */
data class ArticleSourceWrapper(val text: CharSequence)
