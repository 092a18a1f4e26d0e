/*
 * Builds a nested field-selection query for one team's tournaments and matches and renders it to a
 * String. buildQuery opens the query block and calls appendStatTeam, which nests the other
 * Query.Builder helpers inside each match. A helper only adds fields to the builder it is invoked
 * on, so the calling block decides where those fields land.
 */
package app.query

import betting.BettingPageType
import query.Query

object MatchQueryBuilder {

    fun buildQuery(): String {

        val query = Query {

            query {

                appendStatTeam()
            }

        }
        return (query.render())
    }

    /**
     * Selects the h, x and a odds and the bookmaker's match widget fields. Only the widget url
     * carries an argument, linkType, which is set from bettingPageType.
     */
    private fun Query.Builder.appendBettingOdds(
        bettingPageType: BettingPageType
    ) {

        field("bettingOdds") {

            field("hxa") {

                field("h")
                field("x")
                field("a")
            }

            field("bookmaker")
            {

                field("id")

                field("matchWidget")
                {

                    field("logo") {

                        field("url")
                        field("width")
                        field("height")
                    }
                    field("url", mapOf(
                        "linkType" to bettingPageType
                    ))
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
     * Requests the stat_team entry for id barcelona, with its home tournament's current season
     * and, for each current tournament, that season's matches.
     */
    private fun Query.Builder.appendStatTeam() {

        field(
            "stat_team",
            mapOf(
                "id" to "barcelona"
            )
        ) {

            field("id")

            field("homeTournament")
            {

                field("currentSeason")
                {

                    field("id")
                }
            }
            field("currentTournaments")
            {

                field("id")

                field("currentSeason")
                {

                    field("id")

                    // The matches filter repeats the same team id as stat_team, so both have to
                    // change together to query another team.
                    field(
                        "matches",
                        mapOf(
                            "idTeam" to "barcelona"
                        )
                    )
                    {

                        field("id")
                        field("currentMinute")
                        field("status")
                        field("scheduledAtStamp")

                        // home and away use the same appendTeamAndScore selection, so a field
                        // added there appears on both sides.
                        field("home") {
                            appendTeamAndScore()
                        }

                        field("away") {
                            appendTeamAndScore()
                        }

                        field("season") {
                            field("id")
                            field("name")
                            field("tournament") {
                                field("name")
                                field(
                                    "picture",
                                    mapOf(
                                        "productType" to ProductType.TRIBUNA,
                                        "format" to ImageFormat.LOGO
                                    )
                                ) {
                                    field("main")
                                }
                            }
                        }

                        // Each match also requests betting odds, with the widget url for the
                        // TEASER page type.
                        appendBettingOdds(BettingPageType.TEASER)
                    }
                }
            }
        }
    }

    /**
     * Adds the team's id, name, logo, kit and last-five points difference, then score and
     * penaltyScore as siblings of team.
     */
    private fun Query.Builder.appendTeamAndScore()
    {

        field("team") {

            field("id")
            field("name")
            appendLogoAndKit()

            field("lastFive") {
                field("pointsDiff")
            }
        }
        field("score")
        field("penaltyScore")
    }

    private fun Query.Builder.appendLogoAndKit()
    {
        field("logo") {
            field("main")
        }

        field("kit") {
            field("main")
        }
    }
}
