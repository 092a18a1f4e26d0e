package app.comments2

import app.fragments.BettingOddsFragment
import api.graphql.CustomScalar
import api.graphql.WidgetType

/**
 * Two queries are equal, and hash alike, exactly when matchId and linkType are equal. The
 * variables object plays no part in that comparison.
 */
class MatchBettingOddsQuery(val matchId: String, val linkType: WidgetType) : f2.q_2<MatchBettingOddsQuery.Data, MatchBettingOddsQuery.Data, f2.o_2.c_2> {
    /**
     * Excluded from Java serialization of the query. It reads matchId and linkType only when
     * called and holds no state of its own.
     */
    @Transient
    private val variables
            : f2.o_2.c_2 = object : f2.o_2.c_2() {
        override fun b(): h2.f_2 {
            return object : h2.f_2 {
                override fun a(writer: h2.g_2) {
                    // The writer gets linkType as its raw string, while the map below keeps the
                    // enum value itself, so the two views differ in type.
                    writer.d("matchId", CustomScalar.ID, matchId)
                    writer.a("linkType", linkType.rawValue)
                }
            }
        }

        // Keys must match the variable names declared in QUERY_DOCUMENT, $matchId and $linkType.
        override fun c(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["matchId"] = matchId
            result["linkType"] = linkType
            return result
        }
    }

    override fun a(): h2.m_2<Data> {
        return object : h2.m_2<Data> {
            override fun a(responseReader: h2.o_2) = Data(responseReader)
        }
    }

    override fun b(): String = QUERY_DOCUMENT

    override fun e(
        autoPersist: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: f2.u_2
    ): et.f_2 {
        return h2.h_2.a(
            this,
            autoPersist,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    override fun f(): f2.o_2.c_2 = variables

    override fun name(): f2.p_2 = OPERATION_NAME

    override fun d(): String {
        return "02f65e02d8168ec91caf6d72028a97b0a7fe77bdfe44639543f0ab19ec7bdfcd"
    }

    /**
     * Both result type parameters are Data, so the response passes through unchanged and null
     * stays null.
     */
    override fun c(data: Data?): Data? = data

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is MatchBettingOddsQuery)
            return false
        if (matchId != other.matchId)
            return false

        return linkType == other.linkType
    }

    override fun hashCode(): Int {
        // Example: if matchId hashes to 2 and linkType to 5, the result is 2 * 31 + 5 = 67.
        return matchId.hashCode() * 31 + linkType.hashCode()
    }

    override fun toString(): String {
        return "MatchBettingOddsQuery(matchId=$matchId, linkType=$linkType)"
    }

    /**
     * statMatch may be null. The query still yields a Data object, and equals, hashCode and
     * marshal all accept the null.
     */
    class Data(statMatch: StatMatch?) : f2.o_2.b_2 {
        val statMatch = statMatch

        override fun a(): h2.n_2 {
            return object : h2.n_2 {
                override fun a(writer: h2.p_2) {
                    // Through the safe call, a null statMatch is written as null rather than
                    // skipped.
                    writer.d(
                        RESPONSE_FIELDS[0], statMatch?.let { statMatch ->
                            statMatch.marshal()
                        })
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is MatchBettingOddsQuery.Data)
                return false
            if (statMatch != other.statMatch)
                return false

            return true
        }

        override fun hashCode(): Int {
            // Kotlin's hashCode on a nullable value returns 0 for null, so a Data without
            // statMatch hashes to 0.
            return statMatch.hashCode()
        }

        override fun toString(): String {
            return "Data(stat_match=$statMatch)"
        }

        companion object {
            /**
             * The single entry serves both reading in invoke and writing in the marshaller, which
             * keeps the two in step. Its argument map ties "id" to the matchId variable, as in
             * stat_match(id: $matchId).
             */
            private val RESPONSE_FIELDS = arrayOf(
                f2.s_2.g.h(
                    "stat_match", "stat_match", mapOf(
                        "id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "matchId"
                        )
                    ), true, null
                )
            )

            operator fun invoke(reader: h2.o_2): Data {
                val statMatch =
                    reader.h(RESPONSE_FIELDS[0]) { reader ->
                        StatMatch.invoke(reader)
                    }
                return Data(statMatch)
            }
        }
    }

    class StatMatch(typename: String, fragments: Fragments) {
        val typename = typename

        val fragments = fragments

        fun marshal(): h2.n_2 {
            return object : h2.n_2 {
                override fun a(writer: h2.p_2) {
                    // __typename is written before the fragment fields, the same order invoke
                    // reads them in.
                    writer.c(RESPONSE_FIELDS[0], typename)
                    fragments.marshal().a(writer)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is MatchBettingOddsQuery.StatMatch)
                return false
            if (typename != other.typename)
                return false
            if (fragments != other.fragments)
                return false

            return true
        }

        override fun hashCode(): Int {
            return typename.hashCode() * 31 + fragments.hashCode()
        }

        override fun toString(): String {
            return "Stat_match(__typename=$typename, fragments=$fragments)"
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                f2.s_2.g.i(
                    "__typename", "__typename", null,
                    false, null
                ),
                f2.s_2.g.i(
                    "__typename", "__typename", null,
                    false, null
                )
            )

            operator fun invoke(reader: h2.o_2): StatMatch {
                // Throws NullPointerException if __typename comes back null. The document selects
                // it on stat_match.
                val typename = reader.f(RESPONSE_FIELDS[0])!!
                // The fragment is read from the same reader because the spread puts its fields
                // directly inside stat_match, not under a nested key.
                val fragments = Fragments(reader)
                return StatMatch(
                    typename,
                    fragments
                )
            }
        }

        class Fragments(statMatchBettingOddsFragment: BettingOddsFragment) {
            val statMatchBettingOddsFragment = statMatchBettingOddsFragment

            fun marshal(): h2.n_2 {
                return object : h2.n_2 {
                    override fun a(writer: h2.p_2) {
                        writer.i(statMatchBettingOddsFragment.marshaller())
                    }
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other)
                    return true
                if (other !is MatchBettingOddsQuery.StatMatch.Fragments)
                    return false
                if (statMatchBettingOddsFragment != other.statMatchBettingOddsFragment)
                    return false

                return true
            }

            override fun hashCode(): Int {
                return statMatchBettingOddsFragment.hashCode()
            }

            override fun toString(): String {
                return "Fragments(statMatchBettingOddsFragment=$statMatchBettingOddsFragment)"
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    f2.s_2.g.e("__typename", "__typename", null)
                )

                /**
                 * The !! below throws NullPointerException when the reader yields no fragment, and
                 * the exception propagates out of StatMatch's and Data's invoke.
                 */
                operator fun invoke(reader: h2.o_2): Fragments {
                    val statMatchBettingOddsFragment =
                        reader.c(RESPONSE_FIELDS[0]) { reader ->
                            BettingOddsFragment.invoke(reader)
                        }
                    return Fragments(
                        statMatchBettingOddsFragment!!
                    )
                }
            }
        }
    }

    companion object {
        /**
         * $linkType is declared at the top but used only in url(linkType:) inside
         * BettingBookmakerFragment. GraphQL rejects a declared variable that no field uses, so
         * removing that field means dropping the declaration too. Each spread name must match its
         * fragment definition character for character, including BettingMatchOdsHXAFramgent.
         */
        private val QUERY_DOCUMENT = h2.k_2.a(
            "query MatchBettingOdds(\$matchId: ID!, \$linkType: BookmakerLinkType!) {\n" +
                    "  stat_match(id: \$matchId) {\n" +
                    "    __typename\n" +
                    "    ...StatMatchBettingOddsFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment StatMatchBettingOddsFragment on statMatch {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  bettingOdds {\n" +
                    "    __typename\n" +
                    "    ...BettingMatchOddsEntryFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment BettingMatchOddsEntryFragment on BettingMatchOddsEntry {\n" +
                    "  __typename\n" +
                    "  hxa {\n" +
                    "    __typename\n" +
                    "    ...BettingMatchOdsHXAFramgent\n" +
                    "  }\n" +
                    "  bookmaker {\n" +
                    "    __typename\n" +
                    "    ...BettingBookmakerFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment BettingMatchOdsHXAFramgent on BettingMatchOddsHXA {\n" +
                    "  __typename\n" +
                    "  h\n" +
                    "  x\n" +
                    "  a\n" +
                    "}\n" +
                    "fragment BettingBookmakerFragment on BettingBookmaker {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  matchWidget {\n" +
                    "    __typename\n" +
                    "    logo {\n" +
                    "      __typename\n" +
                    "      url\n" +
                    "      width\n" +
                    "      height\n" +
                    "    }\n" +
                    "    url(linkType: \$linkType)\n" +
                    "    bonusButton\n" +
                    "    bonusButtonText\n" +
                    "    bonusNoOddsText\n" +
                    "    primaryColor\n" +
                    "    secondaryColor\n" +
                    "  }\n" +
                    "}"
        )

        /**
         * Must match the operation name in QUERY_DOCUMENT, MatchBettingOdds.
         */
        private val OPERATION_NAME = object : f2.p_2 {
            override fun name() = "MatchBettingOdds"
        }
    }
}
