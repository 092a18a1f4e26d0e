package notification.adapter

/** The row SystemNotificationAdapter shows: the push request item of the lists. */
typealias SystemNotificationItem = pushteaser.PushRequestItem
