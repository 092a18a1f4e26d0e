package app.navigation

/** Stops what the presenter runs for a screen that goes away. */
fun JobOwner.detach() = clearJobs()
