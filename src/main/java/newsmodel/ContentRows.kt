package newsmodel

import app.model2.ContentNode

/** A body block of an article. */
typealias ContentItem = app.model2.ContentElement

/** An ad block in an article's body. */
typealias AdBlock = app.model2.AdModel

/** A poll in an article's body. */
typealias PollItem = app.model2.PollDescription

/** The row that invites a question to the article's author. */
typealias AuthorAskItem = app.model2.ModeratorCommentItem

/** What a tag chip points at. */
typealias TagPayload = ContentNode

/** A tag that opens by its own link id rather than by id, title and type. */
interface TagLinkPayload : ContentNode {
    val opensById: Boolean
    val linkId: String
}
