/*
 * Two image size choices, SMALL and LARGE, with no logic attached.
 */
package app.news3

enum class ImageSize { SMALL, LARGE }
