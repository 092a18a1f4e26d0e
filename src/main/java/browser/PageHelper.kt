package browser

import customtabs.CustomTabsHelper

/** The screens' name for the Custom Tabs helper that opens web pages over them. */
typealias PageHelper = CustomTabsHelper

fun PageHelper.setColor(color: Int) = setToolbarColor(color)

/** Keeps the browser's Custom Tabs service warm while the screen is started. */
fun PageHelper.start() = bind()

fun PageHelper.stop() = unbind()
