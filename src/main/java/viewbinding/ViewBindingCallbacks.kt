package viewbinding

import androidx.viewbinding.ViewBinding

/** A view-destroyed callback for a view binding delegate that has nothing to release. */
fun <T : ViewBinding> emptyViewBindingCallback(): (T) -> Unit = {}
