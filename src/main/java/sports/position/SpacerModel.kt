package sports.position

/** The blank row under an unclaimed daily bonus when there are no events, as its delegate knows it. */
typealias SpacerModel = EmptyPositionItem
