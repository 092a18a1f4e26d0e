/*
 * ActionEntity implementation that carries no fields and adds no behaviour.
 */
package app.feed.action

class EmptyActionEntity : ActionEntity
