package app.functional

/**
 * A value that can be told apart by what it describes; [Labeled] gives it a label and a
 * description.
 */
interface Descriptor
