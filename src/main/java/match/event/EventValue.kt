/*
 * Marker interface for the match event payload types here, giving EventEntity.value a single
 * declared type.
 */
package match.event

interface EventValue
