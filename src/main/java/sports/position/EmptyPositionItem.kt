package sports.position

/**
 * The placeholder row shown under a daily bonus when there are no events to list.
 */
class EmptyPositionItem
