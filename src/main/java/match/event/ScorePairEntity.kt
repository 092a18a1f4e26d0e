/*
 * Home and away scores, both starting at 0, with no SerializedName annotations.
 */
package match.event

class ScorePairEntity : EventValue {
    var homeScore: Int = 0
    var awayScore: Int = 0
}
