/*
 * Holds the two publication states; PhotoDataMapper falls back to UNPUBLISHED when a status can't
 * be parsed.
 */
package content

enum class PublicationStatus {
    PUBLISHED,
    UNPUBLISHED
}
