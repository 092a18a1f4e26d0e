package base

/**
 * An item of a feed or list that a screen can open (a comment, a chat message).
 */
interface ObservableModel
