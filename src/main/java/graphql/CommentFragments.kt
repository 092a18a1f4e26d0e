package graphql

import query.Query.Builder

object CommentFragments {

    fun Builder.addCommentFields() {
        field("id")
        field("objectId")
        field("objectClass")
        field("ctime")
        field("text")
        field("likesCount")
        // parentObject is polymorphic, so title is requested through inline fragments; parent
        // types not listed here come back without a title.
        field("parentObject") {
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
        addUserField()
        field("userReaction")
        field("isEdited")
        field("isDeleted")
    }

    fun Builder.addParentCommentField() {
        field("parentComment") {
            field("id")
        }
    }

    private fun Builder.addUserField() {
        field("user") {
            field("id")
            field("name")
            field("avatar") {
                field("main")
            }
            fieldObject("roles") {
                field("ID")
            }
            fieldObject("banned") {
                field("type")
                fieldObject("value") {
                    // The ban value differs by type: temporary bans carry an until time, permanent
                    // ones only their type.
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
