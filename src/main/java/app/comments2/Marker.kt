/*
 * Declares an empty interface in this package that has no members.
 */
package app.comments2

interface Marker {
}
