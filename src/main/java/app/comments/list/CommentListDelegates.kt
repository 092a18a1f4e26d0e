package app.comments.list

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/**
 * The reply list holds its rows in a MutableList; the rows it shares with the other comment lists
 * (replies, separators, loading) read them as a List, which the list is.
 */
@Suppress("UNCHECKED_CAST")
fun AdapterDelegatesManager<MutableList<Any>>.addDelegate(delegate: AdapterDelegate<List<Any>>): AdapterDelegatesManager<MutableList<Any>> =
    addDelegate(delegate as AdapterDelegate<MutableList<Any>>)
