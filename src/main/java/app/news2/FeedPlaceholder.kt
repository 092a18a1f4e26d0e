/*
 * Declares an empty class with no members, state or behavior.
 */
package app.news2

class FeedPlaceholder
