/*
 * PlayerEventEntity subtype without extra fields; the class alone tells it apart.
 */
package match.event

class FoulEventEntity : PlayerEventEntity()
