/*
 * Match event payload that carries only the inherited nullable matchTime.
 */
package match.event

class BasicEventEntity : MatchTimeEntity()
