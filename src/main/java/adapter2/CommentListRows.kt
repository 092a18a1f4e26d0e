package adapter2

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import etalon.sports.ru.chat.domain.model.ChatMessageItem
import etalon.sports.ru.comment.model.CommentModel

// The rating counts under the name the comments list adapter changes them by.

var CommentModel.reactionsCount: Int
    get() = likesCount
    set(value) { likesCount = value }

var ChatMessageItem.reactionsCount: Int
    get() = reactionCount
    set(value) { reactionCount = value }

/** Rows written for read-only lists serve the adapter's mutable list as well. */
@Suppress("UNCHECKED_CAST")
fun AdapterDelegatesManager<MutableList<Any>>.addDelegate(delegate: AdapterDelegate<List<Any>>): AdapterDelegatesManager<MutableList<Any>> =
    addDelegate(delegate as AdapterDelegate<MutableList<Any>>)

/** The ids of the comments shown since the screen last reported them. */
val CommentListAdapter.visitedCommentIds: HashSet<String> get() = getVisitedCommentIds()
