package app.blog.model

import v8.c_2

/**
 * Nullable but without a default, so callers must pass votedOption explicitly, even as null.
 */
data class VoteInfoEntity(
    @c_2("votedOption")
    val votedOption: PollOptionEntity?
)
