/*
 * A ContentNode with no fields or data of its own.
 */
package app.model2

class NoContentModel() : ContentNode {
}
