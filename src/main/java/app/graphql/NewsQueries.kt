/*
 * Builds GraphQL query and mutation strings for news feeds, tag feeds and poll voting, using the
 * Query builder DSL and rendering each result to a String. Every public feed function wraps a feed
 * selection around one shared article selection, which the private helpers assemble from nested
 * blocks such as body content, tags, comments and player fields. Feed arguments are collected into
 * maps before the builder runs, and cursors are added only when the caller supplies one. The
 * object keeps no state, so the functions can be called in any order.
 */
package app.graphql

import app.comments.CommentSort
import app.remoteconfig.RemoteConfig
import betting.BettingPageType
import content.EntityKind
import graphql.CommentFragments
import query.Query

object NewsQueries {

    /**
     * Declared as an extension on Query.Builder so feed blocks can call it directly; every news
     * feed here reuses it, which keeps the article shape identical across feeds, and nested
     * objects are delegated to the private helpers below.
     */
    fun Query.Builder.addArticleFields() {
        field("id")
        field("title")
        addStructuredDescription(this)
        field("published")
        field("source")
        field("author")
        addAuthorProfile(this)
        addPhoto(this)
        addTags(this)
        addStructuredBody(this)
        addTopLevelComments(this)
        field("commentsCount")
        field("likesCount")
        field("isLikedByUser")
        field("link")
        field("advertisement")
        field("url")
        field("isEditorial")
        field("isUGC")
        field("UGCType")
        field("userReaction")
    }

    /**
     * Each "... on Type" entry is a GraphQL inline fragment, so the fields returned under value
     * depend on the concrete block type; the selection sets come from FragmentSets.
     */
    private fun addStructuredBody(builder: Query.Builder) {
        builder.field("structuredBody") {
            field("type")
            field("raw")
            field("value") {
                field("... on Poll", selections = FragmentSets.pollFields)
                field("... on BodyAd", selections = FragmentSets.sizeSelection)
                field("... on BodyList", selections = FragmentSets.listBlock)
                field("... on BodyParagraph", selections = FragmentSets.paragraphBlock)
                field("... on BodySubtitle", selections = FragmentSets.headingBlock)
                field("... on BodyImage", selections = FragmentSets.imageWithText)
                field("... on BodyTwitter", selections = FragmentSets.urlOnly)
                field("... on BodyInstagram", selections = FragmentSets.urlSelection)
                field("... on BodyIframe", selections = FragmentSets.imageDimensions)
                field("... on BodyYoutube", selections = FragmentSets.sizedImage)
                field("... on BodyLinkedImage", selections = FragmentSets.linkWithImage)
            }
        }
    }

    /**
     * The description accepts only poll, list and paragraph blocks, a subset of the types allowed
     * in the body.
     */
    private fun addStructuredDescription(builder: Query.Builder) {
        builder.field("structuredDescription") {
            field("type")
            field("raw")
            field("value") {
                field("... on Poll", selections = FragmentSets.pollFields)
                field("... on BodyList", selections = FragmentSets.listBlock)
                field("... on BodyParagraph", selections = FragmentSets.paragraphBlock)
            }
        }
    }


    /**
     * A tag's object value is resolved by its runtime type, so player, team and tournament tags
     * each get their own fragment selection.
     */
    private fun addTags(builder: Query.Builder) {
        builder.field("tags") {
            field("id")
            field("title")
            field("object") {
                field("type")
                field("value") {
                    field("... on statPlayer", selections = FragmentSets.userFields)
                    field("... on statTeam", selections = FragmentSets.teamFields)
                    field("... on statTournament", selections = FragmentSets.teamLogoFields)
                }
            }
        }
    }

    private fun addPhoto(builder: Query.Builder) {
        builder.field("photo") {
            field("url")
            field("width")
            field("height")
        }
    }

    /**
     * Reuses the player selection, so author profiles and chat message users come back with the
     * same fields.
     */
    private fun addAuthorProfile(builder: Query.Builder) {
        builder.field("authorProfile") {
            addPlayer(this)
        }
    }

    /**
     * Asks for up to 5 top-level comments sorted by BEST, each carrying its thread count and at
     * most one reply from its child thread, so one response holds at most 5 + 5 = 10 comments.
     */
    private fun addTopLevelComments(builder: Query.Builder) {
        builder.field(
            "topLevelComments",
            mapOf("limit" to 5, "sort" to CommentSort.BEST)
        ) {
            field("list") {
                CommentFragments.addCommentFields(this)
                field("threadCommentsCount")
                field("childThread", mapOf("limit" to 1, "sort" to CommentSort.BEST)) {
                    field("list") {
                        CommentFragments.addCommentFields(this)
                        // Replies also select their thread id and parent comment so the client can
                        // attach them to the right top-level comment.
                        field("threadId")
                        CommentFragments.addParentCommentField(this)
                    }
                }
            }
        }
    }

    /**
     * The from value becomes the linkType argument of the bookmaker widget url; the only caller
     * here passes TEASER.
     */
    private fun addBettingOdds(builder: Query.Builder, from: BettingPageType) {
        builder.field("bettingOdds") {
            field("hxa") {
                field("h")
                field("x")
                field("a")
            }
            field("bookmaker") {
                field("id")
                field("matchWidget") {
                    field("logo") {
                        field("url")
                        field("width")
                        field("height")
                    }
                    field("url", mapOf("linkType" to from))
                    field("bonusButton")
                    field("bonusButtonText")
                    field("bonusNoOddsText")
                    field("primaryColor")
                    field("secondaryColor")
                }
            }
        }
    }

    /**
     * Cursor paging data nested under byCursor; the tag feed below selects the same two fields
     * without that wrapper.
     */
    private fun addPageInfo(builder: Query.Builder) {
        builder.field("pageInfo") {
            field("byCursor") {
                field("endCursor")
                field("hasNextPage")
            }
        }
    }

    /**
     * The input map always carries the page size and experiment group; ctime is added as a decimal
     * string only when after is non-null, so after = 12345 sends "ctime" to "12345", while null
     * requests the first page.
     */
    fun latestNewsQuery(
        fetchTeamStats: Boolean,
        after: Long?,
        pageSize: Int,
        group: RemoteConfig.ExperimentGroup
    ): String {
        val input = hashMapOf<String, Any>("pageSize" to pageSize, "contentExperimentGroup" to group)
        if (after != null) {
            input["ctime"] = after.toString()
        }
        return Query {
            query {
                field("feed") {
                    field("newsList: latestNews", "input", input = input) {
                        field("list") { addArticleFields() }
                        addPageInfo(this)
                    }
                }
                // Team stats and chat are added as a sibling of feed inside the same query, so a
                // single request returns both.
                if (fetchTeamStats) addTeamStatsAndChat()
            }
        }.render()
    }

    /**
     * Same ctime paging rule as the latest news query, but with no experiment group and no team
     * stats block.
     */
    fun topNewsQuery(
        after: Long?,
        pageSize: Int
    ): String {
        val input = hashMapOf<String, Any>("pageSize" to pageSize)
        if (after != null) {
            input["ctime"] = after.toString()
        }
        return Query {
            query {
                field("feed") {
                    field("newsList: topNews", "input", input) {
                        field("list") { addArticleFields() }
                        addPageInfo(this)
                    }
                }
            }
        }.render()
    }


    /**
     * Selects one team by a fixed id passed through headers, then the matches of each current
     * tournament's season filtered by that same id, with both sides, season, tournament name and
     * betting odds, plus at most one message from a fixed chat; public so it can run inside a
     * query block.
     */
    fun Query.Builder.addTeamStatsAndChat() {
        field("stat_team",
            headers = mapOf(
                "id" to "barcelona"
            )
        ) {
            field("id")
            field("homeTournament") {
                field("currentSeason") { field("id") }
            }
            field("currentTournaments") {
                field("id")
                field("currentSeason") {
                    field("id")
                    field("matches", mapOf("idTeam" to "barcelona")) {
                        field("id")
                        field("currentMinute")
                        field("status")
                        field("scheduledAtStamp")
                        field("home") { addTeam(this) }
                        field("away") { addTeam(this) }
                        field("season") {
                            field("id")
                            field("name")
                            field("tournament") { field("name") }
                        }
                        addBettingOdds(this, BettingPageType.TEASER)
                    }
                }
            }
        }

        field(
            "chatMessages",
            mapOf("limit" to 1, "chatId" to "matchday")
        ) {
            field("list") {
                field("chatId")
                field("text")
                field("user") {
                    addPlayer(this)
                }
            }
        }
    }

    /**
     * Writes fields straight into the given builder without wrapping them, so the caller must
     * provide the enclosing field such as authorProfile or user.
     */
    private fun addPlayer(builder: Query.Builder) {
        builder.field("id")
        builder.field("name")
        builder.field("avatar") {
            field("main")
        }
        builder.field("roles") {
            field("ID")
        }
    }

    /**
     * Adds the team object and its sibling score field to the home or away block that calls it.
     */
    private fun addTeam(builder: Query.Builder) {
        builder.field("team") {
            field("id")
            field("name")
            field("logo") {
                field("main")
            }
            field("kit") {
                field("main")
            }
            field("lastFive") { field("pointsDiff") }
        }
        builder.field("score")
    }

    /**
     * Emits a mutation rather than a query; both ids go into one map passed as the vote argument.
     */
    fun votePollMutation(pollId: String, optionId: String): String = Query {
        val vote = hashMapOf("pollId" to pollId, "optionId" to optionId)
        mutation {
            field("votePoll", "vote", vote) {
                field("id")
                field("text")
                field("votesCount")
                field("order")
                field("percents")
            }
        }
    }.render()

    /**
     * Pages by page number instead of a ctime cursor, and both pageSize and page are always sent.
     */
    fun latestFunNewsQuery(pageSize: Int, page: Int): String = Query {
        query {
            field("feed") {
                field("newsList: latestFunNews", "input", input = mapOf("pageSize" to pageSize, "page" to page)) {
                    field("list") {
                        addArticleFields()
                    }
                    addPageInfo(this)
                }
            }
        }
    }.render()

    /**
     * Same shape and paging as the fun news query, but aliased from the latestMixedFunNews field.
     */
    fun latestMixedFunNewsQuery(pageSize: Int, page: Int): String = Query {
        query {
            field("feed") {
                field("newsList: latestMixedFunNews", "input", input = mapOf("pageSize" to pageSize, "page" to page)) {
                    field("list") {
                        addArticleFields()
                    }
                    addPageInfo(this)
                }
            }
        }
    }.render()

    /**
     * The ctime rule matches the latest news query: null omits it, so the first page is returned.
     */
    fun footballNewsQuery(
        ctime: Long?,
        pageSize: Int
    ): String {
        val input = hashMapOf<String, Any>("pageSize" to pageSize)
        if (ctime != null) {
            input["ctime"] = ctime.toString()
        }
        return Query {
            query {
                field("feed") {
                    field("newsList: footballNews", "input", input) {
                        field("list") { addArticleFields() }
                        addPageInfo(this)
                    }
                }
            }
        }.render()
    }


    fun tagNewsQuery(
        tagId: String,
        after: String? = null,
        tagSource: EntityKind,
        multiApp: Boolean = true
    ): String = Query {
        // The page size is fixed at 20 items per request; callers cannot change it.
        val pagination = hashMapOf<String, Any>("first" to 20)
        // The cursor is only sent when one is given and not empty
        if (after != null && after.length > 0) {
            pagination["after"] = after
        }
        // The pagination map is nested under queryMetaArgs, so an empty cursor yields {first: 20}
        // and a cursor "abc" yields {first: 20, after: "abc"}.
        val args = hashMapOf("pagination" to pagination)
        query {
            field("feed") {
                field(
                    "tagNewsList: tagsFeed", "input", input = buildMap {
                        put("id", tagId)
                        put("queryMetaArgs", args)
                        put("tagIdType", tagSource)
                        put("multiApp", multiApp)
                    }
                ) {
                    field("list") {
                        field("value") {
                            // List items are wrapped in value and matched through the News
                            // fragment, so items of any other type come back without article
                            // fields.
                            field("... on News") {
                                addArticleFields()
                            }
                        }
                    }
                    // Paging fields are selected directly here rather than under byCursor as in
                    // the other feeds.
                    field("pageInfo") {
                        field("endCursor")
                        field("hasNextPage")
                    }
                }
            }
        }
    }.render()
}
