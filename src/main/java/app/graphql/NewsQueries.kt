package app.graphql

import app.comments.CommentSort
import app.remoteconfig.RemoteConfig
import betting.BettingPageType
import content.EntityKind
import graphql.CommentFragments
import js.a_2

object NewsQueries {

    /**
     * Shared by every feed query here, including the tag feed, so a field added or removed changes
     * all of them.
     */
    fun a_2.b_2.addArticleFields() {
        c("id")
        c("title")
        addStructuredDescription(this)
        c("published")
        c("source")
        c("author")
        addAuthorProfile(this)
        addPhoto(this)
        addTags(this)
        addStructuredBody(this)
        addTopLevelComments(this)
        c("commentsCount")
        c("likesCount")
        c("isLikedByUser")
        c("link")
        c("advertisement")
        c("url")
        c("isEditorial")
        c("isUGC")
        c("UGCType")
        c("userReaction")
    }

    private fun addStructuredBody(builder: a_2.b_2) {
        builder.e("structuredBody") {
            c("type")
            c("raw")
            e("value") {
                e("... on Poll", FragmentSets.getPollFields())
                e("... on BodyAd", FragmentSets.getSizeSelection())
                e("... on BodyList", FragmentSets.getListBlock())
                e("... on BodyParagraph", FragmentSets.getParagraphBlock())
                e("... on BodySubtitle", FragmentSets.getHeadingBlock())
                e("... on BodyImage", FragmentSets.getImageWithText())
                e("... on BodyTwitter", FragmentSets.getUrlOnly())
                e("... on BodyInstagram", FragmentSets.getUrlSelection())
                e("... on BodyIframe", FragmentSets.getImageDimensions())
                e("... on BodyYoutube", FragmentSets.getSizedImage())
                e("... on BodyLinkedImage", FragmentSets.getLinkWithImage())
            }
        }
    }

    /**
     * Only polls, lists and paragraphs are selected for the description, a subset of the body
     * block types.
     */
    private fun addStructuredDescription(builder: a_2.b_2) {
        builder.e("structuredDescription") {
            c("type")
            c("raw")
            e("value") {
                e("... on Poll", FragmentSets.getPollFields())
                e("... on BodyList", FragmentSets.getListBlock())
                e("... on BodyParagraph", FragmentSets.getParagraphBlock())
            }
        }
    }


    private fun addTags(builder: a_2.b_2) {
        builder.e("tags") {
            c("id")
            c("title")
            e("object") {
                c("type")
                e("value") {
                    e("... on statPlayer", FragmentSets.getUserFields())
                    e("... on statTeam", FragmentSets.getTeamFields())
                    e("... on statTournament", FragmentSets.getTeamLogoFields())
                }
            }
        }
    }

    private fun addPhoto(builder: a_2.b_2) {
        builder.e("photo") {
            c("url")
            c("width")
            c("height")
        }
    }

    /**
     * Uses the same player selection as the chat message user, so editing addPlayer changes both.
     */
    private fun addAuthorProfile(builder: a_2.b_2) {
        builder.e("authorProfile") {
            addPlayer(this)
        }
    }

    /**
     * Asks for up to 5 top-level comments, best first. Each carries at most one reply from its
     * thread, plus the full thread size in threadCommentsCount.
     */
    private fun addTopLevelComments(builder: a_2.b_2) {
        builder.d(
            "topLevelComments",
            mapOf("limit" to 5, "sort" to CommentSort.BEST)
        ) {
            e("list") {
                CommentFragments.addCommentFields(this)
                c("threadCommentsCount")
                b("childThread", mapOf("limit" to 1, "sort" to CommentSort.BEST)) {
                    e("list") {
                        CommentFragments.addCommentFields(this)
                        c("threadId")
                        CommentFragments.addParentCommentField(this)
                    }
                }
            }
        }
    }

    private fun addBettingOdds(builder: a_2.b_2, from: BettingPageType) {
        builder.e("bettingOdds") {
            e("hxa") {
                c("h")
                c("x")
                c("a")
            }
            e("bookmaker") {
                c("id")
                e("matchWidget") {
                    e("logo") {
                        c("url")
                        c("width")
                        c("height")
                    }
                    // The link type is passed as an argument on url only. The other widget fields
                    // take no argument.
                    c("url", mapOf("linkType" to from))
                    c("bonusButton")
                    c("bonusButtonText")
                    c("bonusNoOddsText")
                    c("primaryColor")
                    c("secondaryColor")
                }
            }
        }
    }

    private fun addPageInfo(builder: a_2.b_2) {
        builder.e("pageInfo") {
            e("byCursor") {
                c("endCursor")
                c("hasNextPage")
            }
        }
    }

    fun latestNewsQuery(
        fetchTeamStats: Boolean,
        after: Long?,
        pageSize: Int,
        group: RemoteConfig.ExperimentGroup
    ): String {
        // Typed as Any so the ctime string can be added next to the Int and the experiment group.
        // Only this feed sends the experiment group.
        val input = hashMapOf<String, Any>("pageSize" to pageSize, "contentExperimentGroup" to group)
        // With no timestamp, ctime is left out and the first page is requested. Otherwise the Long
        // is sent as a string, so 42 becomes "42".
        if (after != null) {
            input["ctime"] = after.toString()
        }
        return a_2 {
            f {
                e("feed") {
                    f("newsList: latestNews", "input", input = input) {
                        e("list") { addArticleFields() }
                        addPageInfo(this)
                    }
                }
                // Team stats and the chat preview are added to the latest feed only when asked
                // for.
                if (fetchTeamStats) addTeamStatsAndChat()
            }
        }.g()
    }

    fun topNewsQuery(
        after: Long?,
        pageSize: Int
    ): String {
        val input = hashMapOf<String, Any>("pageSize" to pageSize)
        if (after != null) {
            input["ctime"] = after.toString()
        }
        return a_2 {
            f {
                e("feed") {
                    f("newsList: topNews", "input", input) {
                        e("list") { addArticleFields() }
                        addPageInfo(this)
                    }
                }
            }
        }.g()
    }


    fun a_2.b_2.addTeamStatsAndChat() {
        d("stat_team",
            params = mapOf(
                "id" to "barcelona"
            )
        ) {
            c("id")
            e("homeTournament") {
                e("currentSeason") { c("id") }
            }
            e("currentTournaments") {
                c("id")
                e("currentSeason") {
                    c("id")
                    // Must name the same team as the "id" in stat_team above, or the match list
                    // would belong to a different team than the stats.
                    d("matches", mapOf("idTeam" to "barcelona")) {
                        c("id")
                        c("currentMinute")
                        c("status")
                        c("scheduledAtStamp")
                        e("home") { addTeam(this) }
                        e("away") { addTeam(this) }
                        e("season") {
                            c("id")
                            c("name")
                            e("tournament") { c("name") }
                        }
                        addBettingOdds(this, BettingPageType.TEASER)
                    }
                }
            }
        }

        // Requests only the single latest message from the "matchday" chat.
        d(
            "chatMessages",
            mapOf("limit" to 1, "chatId" to "matchday")
        ) {
            e("list") {
                c("chatId")
                c("text")
                e("user") {
                    addPlayer(this)
                }
            }
        }
    }

    private fun addPlayer(builder: a_2.b_2) {
        builder.c("id")
        builder.c("name")
        builder.c("avatar") {
            c("main")
        }
        builder.e("roles") {
            c("ID")
        }
    }

    private fun addTeam(builder: a_2.b_2) {
        builder.e("team") {
            c("id")
            c("name")
            e("logo") {
                c("main")
            }
            e("kit") {
                c("main")
            }
            e("lastFive") { c("pointsDiff") }
        }
        // The score sits beside team, not inside it, so home and away each get their own score.
        builder.c("score")
    }

    fun votePollMutation(pollId: String, optionId: String): String = a_2 {
        val vote = hashMapOf("pollId" to pollId, "optionId" to optionId)
        d {
            f("votePoll", "vote", vote) {
                c("id")
                c("text")
                c("votesCount")
                c("order")
                c("percents")
            }
        }
    }.g()

    /**
     * These fun feeds page by page number, not by ctime as the other feeds do.
     */
    fun latestFunNewsQuery(pageSize: Int, page: Int): String = a_2 {
        f {
            e("feed") {
                f("newsList: latestFunNews", "input", input = mapOf("pageSize" to pageSize, "page" to page)) {
                    e("list") {
                        addArticleFields()
                    }
                    addPageInfo(this)
                }
            }
        }
    }.g()

    fun latestMixedFunNewsQuery(pageSize: Int, page: Int): String = a_2 {
        f {
            e("feed") {
                f("newsList: latestMixedFunNews", "input", input = mapOf("pageSize" to pageSize, "page" to page)) {
                    e("list") {
                        addArticleFields()
                    }
                    addPageInfo(this)
                }
            }
        }
    }.g()

    fun footballNewsQuery(
        ctime: Long?,
        pageSize: Int
    ): String {
        val input = hashMapOf<String, Any>("pageSize" to pageSize)
        if (ctime != null) {
            input["ctime"] = ctime.toString()
        }
        return a_2 {
            f {
                e("feed") {
                    f("newsList: footballNews", "input", input) {
                        e("list") { addArticleFields() }
                        addPageInfo(this)
                    }
                }
            }
        }.g()
    }


    fun tagNewsQuery(
        tagId: String,
        after: String? = null,
        tagSource: EntityKind,
        multiApp: Boolean = true
    ): String = a_2 {
        // The page size is fixed at 20 here. Callers cannot change it, unlike the other feeds.
        val pagination = hashMapOf<String, Any>("first" to 20)
        // The cursor is only sent when one is given and not empty
        if (after != null && after.length > 0) {
            pagination["after"] = after
        }
        // The cursor and page size go nested under "queryMetaArgs" rather than at the top level of
        // the input.
        val args = hashMapOf("pagination" to pagination)
        f {
            e("feed") {
                f(
                    "tagNewsList: tagsFeed", "input", input = buildMap {
                        put("id", tagId)
                        put("queryMetaArgs", args)
                        put("tagIdType", tagSource)
                        put("multiApp", multiApp)
                    }
                ) {
                    e("list") {
                        e("value") {
                            e("... on News") {
                                addArticleFields()
                            }
                        }
                    }
                    // The tags feed returns endCursor and hasNextPage directly under pageInfo,
                    // without the byCursor level that addPageInfo adds, so it cannot reuse that
                    // helper.
                    e("pageInfo") {
                        c("endCursor")
                        c("hasNextPage")
                    }
                }
            }
        }
    }.g()
}
