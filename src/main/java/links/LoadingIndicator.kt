package links

import customtabs.CustomTabsHelper

/** Opens a comment's links in a Custom Tab, kept warm while the screen is shown. */
typealias LoadingIndicator = CustomTabsHelper

fun LoadingIndicator.setColor(color: Int) = setToolbarColor(color)
