package app.query

import betting.BettingPageType

object MatchQueryBuilder {

    fun buildQuery(): String {

        val query = js.a_2 {

            f {

                appendStatTeam()
            }

        }
        return (query.g())
    }

    private fun js.a_2.b_2.appendBettingOdds(
        bettingPageType: BettingPageType
    ) {

        e("bettingOdds") {

            e("hxa") {

                c("h")
                c("x")
                c("a")
            }

            e("bookmaker")
            {

                c("id")

                e("matchWidget")
                {

                    e("logo") {

                        c("url")
                        c("width")
                        c("height")
                    }
                    // Only url takes an argument: linkType comes from the page type the caller
                    // passes.
                    c("url", mapOf(
                        "linkType" to bettingPageType
                    ))
                    c("bonusButton")
                    c("bonusButtonText")
                    c("bonusNoOddsText")
                    c("primaryColor")
                    c("secondaryColor")
                }
            }
        }
    }

    private fun js.a_2.b_2.appendStatTeam() {

        // The team id is the fixed literal "barcelona", so this query always targets that one
        // team.
        d(
            "stat_team",
            mapOf(
                "id" to "barcelona"
            )
        ) {

            c("id")

            e("homeTournament")
            {

                e("currentSeason")
                {

                    c("id")
                }
            }
            e("currentTournaments")
            {

                c("id")

                e("currentSeason")
                {

                    c("id")

                    // This uses the same "barcelona" literal as stat_team above. The two are
                    // written separately, so change both together.
                    d(
                        "matches",
                        mapOf(
                            "idTeam" to "barcelona"
                        )
                    )
                    {

                        c("id")
                        c("currentMinute")
                        c("status")
                        c("scheduledAtStamp")

                        // Home and away share appendTeamAndScore, so both sides always request
                        // identical fields.
                        e("home") {
                            appendTeamAndScore()
                        }

                        e("away") {
                            appendTeamAndScore()
                        }

                        e("season") {
                            c("id")
                            c("name")
                            e("tournament") {
                                c("name")
                                // Tournament pictures ask for the TRIBUNA product type in LOGO
                                // format.
                                d(
                                    "picture",
                                    mapOf(
                                        "productType" to ProductType.TRIBUNA,
                                        "format" to ImageFormat.LOGO
                                    )
                                ) {
                                    c("main")
                                }
                            }
                        }

                        // Betting odds sit inside each match. This is the only call, and it always
                        // passes TEASER.
                        appendBettingOdds(BettingPageType.TEASER)
                    }
                }
            }
        }
    }

    /**
     * score and penaltyScore sit next to team, not inside it.
     */
    private fun js.a_2.b_2.appendTeamAndScore()
    {

        e("team") {

            c("id")
            c("name")
            appendLogoAndKit()

            e("lastFive") {
                c("pointsDiff")
            }
        }
        c("score")
        c("penaltyScore")
    }

    private fun js.a_2.b_2.appendLogoAndKit()
    {
        e("logo") {
            c("main")
        }

        e("kit") {
            c("main")
        }
    }
}
