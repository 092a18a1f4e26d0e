/*
 * Describes, on a query Builder, which fields to fetch for a comment. The strings use GraphQL
 * selection syntax. addCommentFields selects the comment's own values, a parentObject and a nested
 * user block. The user block comes from the private addUserField. addParentCommentField is
 * separate and adds only the parent comment's id, so a caller that needs that link calls both
 * functions on the same builder.
 */
package graphql

import query.Query.Builder

object CommentFragments {

    fun addCommentFields(builder: Builder): Unit = with(builder) {
        field("id")
        field("objectId")
        field("objectClass")
        field("ctime")
        field("text")
        field("likesCount")
        field("parentObject") {
            // Names written as "... on Type" are inline fragments, so title is requested only when
            // the parent matches that type.
            field("... on NewsMin") {
                field("title")
            }
            field("... on BlogPost") {
                field("title")
            }
            field("... on ChatroomMin") {
                field("title")
            }
        }
        addUserField(this)
        field("userReaction")
        field("isEdited")
        field("isDeleted")
    }

    fun addParentCommentField(builder: Builder): Unit = with(builder) {
        field("parentComment") {
            field("id")
        }
    }

    private fun addUserField(builder: Builder): Unit = with(builder) {
        field("user") {
            field("id")
            field("name")
            field("avatar") {
                field("main")
            }
            field("roles") {
                field("ID")
            }
            field("banned") {
                field("type")
                // The ban value depends on its concrete type: a temporary ban contributes until, a
                // permanent ban contributes type.
                field("value") {
                    field("... on TemporaryUserBan") {
                        field("until")
                    }
                    field("... on PermanentUserBan") {
                        field("type")
                    }
                }
            }
        }
    }
}
