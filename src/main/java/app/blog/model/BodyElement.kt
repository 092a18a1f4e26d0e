package app.blog.model

/** A body or tag value with no content of its own (EmptyEntity), read where a tag's value goes. */
typealias BodyElement = TagValue
