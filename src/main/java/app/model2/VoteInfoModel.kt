/*
 * Holds the voted poll option, which is nullable and can be reassigned.
 */
package app.model2

data class VoteInfoModel(
    var votedOption: PollOption?
)
