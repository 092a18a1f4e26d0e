/*
 * Marker interface shared by every feed action payload; it declares no members.
 */
package app.feed.action

interface ActionEntity
