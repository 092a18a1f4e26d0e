/*
 * EventValue with no fields, for a match event whose value carries no data.
 */
package match.event

class EmptyEventEntity : EventValue
