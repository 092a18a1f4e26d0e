/*
 * Image format values, passed as the picture format argument in the match query.
 */
package app.query

enum class ImageFormat {
    LOGO,
}
