package app.model2

/** An image a tag chip shows. */
interface ListItemHolder {
    val url: String?
}
