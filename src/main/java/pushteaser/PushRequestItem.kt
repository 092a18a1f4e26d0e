package pushteaser

/** The list row asking the user to turn on notifications. */
class PushRequestItem
