package app.notifications.model

/** The header row of the recent notifications (new events, older ones) as its label holder binds it. */
typealias UserLabelModel = feeditems.SectionHeaderItem
