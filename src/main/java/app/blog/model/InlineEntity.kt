/*
 * Sealed base for inline content, extended here by TextEntity, LinkEntity and
 * UnknownElementEntity.
 */
package app.blog.model

sealed class InlineEntity
