/*
 * Field-less BodyElement implementation, so every instance carries no data at all.
 */
package app.blog.model

class EmptyEntity : BodyElement
