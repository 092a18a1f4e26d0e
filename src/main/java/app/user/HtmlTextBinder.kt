package app.user

/** The author's status line binder, as the notification reply row names it. */
typealias HtmlTextBinder = status.HtmlTextBinder
