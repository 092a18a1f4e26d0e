/*
 * Enumerates three kinds of betting page. No logic is attached to them.
 */
package betting

enum class BettingPageType {
    TEASER,
    MATCHES,
    MATCH_PAGE,
}
