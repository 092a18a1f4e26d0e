package app.status

/** The author's status line binder, as the notification comment row names it. */
typealias HtmlTextBinder = status.HtmlTextBinder
