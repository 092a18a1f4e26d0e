package app.blog.model

import v8.c_2

/**
 * Value stays null until assigned, so every reader must handle null.
 */
class ValueHolder {
    @c_2("value")
    var value: NewsEntity? = null
}
