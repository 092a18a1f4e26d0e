/*
 * Enumerates the two editing modes, WRITE and EDIT.
 */
package app.editing

enum class EditMode { WRITE, EDIT }
