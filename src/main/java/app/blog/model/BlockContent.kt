package app.blog.model

/**
 * The typed value of a body block (paragraph, image, embed, poll, ...).
 */
interface BlockContent
