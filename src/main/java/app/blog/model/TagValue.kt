package app.blog.model

/**
 * The typed value of a tag's object (player, team, tournament, or empty).
 */
interface TagValue
