/*
 * Holds one statMatch record from a GraphQL response and converts it both ways between the
 * response stream and Kotlin values. Reading starts at Factory.map, which pulls each field through
 * a ResponseReader by the SELECTIONS descriptors and hands season and bettingOdds to SeasonReader
 * and BettingOddsListReader, which end in the nested FACTORY.map. Writing goes through marshaller,
 * which walks the same SELECTIONS indices and asks each nested value for its own marshaller. Each
 * nested type pairs a __typename string with a Fragments holder carrying one fragment value, so
 * the fragment's fields sit beside __typename in the same object. The match and each nested value
 * type compare and hash by value.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import api.graphql.CustomScalar

/**
 * Immutable value for one match; the nullable properties are exactly the fields SELECTIONS marks
 * optional (home, away, bettingOdds), while season and the scalars are required.
 */
class StatMatchFragment(val __typename: String,
        val id: String,
        val status: String,
        val currentMinute: String,
        val scheduledAtStamp: Int,
        val home: Home?,
        val away: Away?,
        val season: Season,
        val bettingOdds: List<BettingOdd>?) {
    /**
     * Returns a marshaller that, when run, writes the fields by SELECTIONS index; each index here
     * must name the descriptor for the value beside it, so reordering SELECTIONS without updating
     * these indices would write values under the wrong field names.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(SELECTIONS[0], __typename)
        // id is declared as the ID custom scalar, so it goes through writeCustom and the
        // descriptor must be cast to CustomTypeField; Factory.map makes the same cast when
        // reading.
        writer.writeCustom(SELECTIONS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(SELECTIONS[2], status)
        writer.writeString(SELECTIONS[3], currentMinute)
        writer.writeInt(SELECTIONS[4], scheduledAtStamp)
        // A null home or away passes null to writeObject, matching the optional flag on
        // descriptors 5 and 6.
        writer.writeObject(SELECTIONS[5], home?.marshaller())
        writer.writeObject(SELECTIONS[6], away?.marshaller())
        // season is non-null, so a marshaller for it is produced on every write.
        writer.writeObject(SELECTIONS[7], season.marshaller())
        // BettingOddsListWriter writes each odd through its own marshaller; a null bettingOdds is
        // handed over unchanged.
        writer.writeList(SELECTIONS[8], bettingOdds, BettingOddsListWriter)
    }


    /**
     * Value equality over all nine properties in declaration order, returning at the first
     * mismatch; nested objects and the list use their own equals, and two null homes, aways or
     * lists count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatMatchFragment) {
            return false
        }
        if (__typename != other.__typename)
            return false
        if (id != other.id)
            return false
        if (status != other.status)
            return false
        if (currentMinute != other.currentMinute)
            return false
        if (scheduledAtStamp != other.scheduledAtStamp)
            return false
        if (home != other.home)
            return false
        if (away != other.away)
            return false
        if (season != other.season)
            return false
        if (bettingOdds != other.bettingOdds)
            return false

        return true
    }


    /**
     * Uses the 31-multiplier scheme over the same properties equals checks, so equal matches hash
     * alike; Int overflow simply wraps. Example for the first two steps: if __typename hashes to 2
     * and id to 5, result becomes 31 * 2 + 5 = 67.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + currentMinute.hashCode()
        // The Int stamp is added directly as its own hash.
        result = 31 * result + scheduledAtStamp
        // A missing home, away or list contributes 0, so the hash stays defined when these are
        // null.
        result = 31 * result + (home?.hashCode() ?: 0)
        result = 31 * result + (away?.hashCode() ?: 0)
        result = 31 * result + season.hashCode()
        result = 31 * result + (bettingOdds?.hashCode() ?: 0)

        return result
    }


    /**
     * Nested objects and the odds list are rendered through their own toString.
     */
    override fun toString(): String {
        return "StatMatchFragment(__typename=$__typename, id=$id, status=$status, currentMinute=$currentMinute, scheduledAtStamp=$scheduledAtStamp, home=$home, away=$away, season=$season, bettingOdds=$bettingOdds)";
    }

    /**
     * Home team entry: its __typename plus the StatTeamMatchFragment fields carried by Fragments.
     */
    class Home(val __typename: String,
            val fragments: Fragments) {
        /**
         * Writes __typename, then lets the fragment write its fields into this same writer rather
         * than into a child object, mirroring how the query spreads the fragment beside
         * __typename.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(SELECTIONS[0], __typename)
            fragments.marshaller().marshal(writer)
        }


        /**
         * Equal when both the typename and the wrapped fragment are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Home) {
                return false
            }
            if (__typename != other.__typename)
                return false
            if (fragments != other.fragments)
                return false

            return true
        }


        /**
         * Example: a typename hash of 3 and a fragments hash of 4 give 31 * 3 + 4 = 97.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()

            return result
        }


        override fun toString(): String {
            return "Home(__typename=$__typename, fragments=$fragments)";
        }

        /**
         * Holds the fragment spread into home; Home.Factory.map fills it from the same reader that
         * supplied __typename, with no nested readObject in between.
         */
        class Fragments(val statTeamMatchFragment: StatTeamMatchFragment) {
            /**
             * writeFragment receives the whole fragment's marshaller, which appends its fields to
             * the current object.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(statTeamMatchFragment.marshaller())
            }


            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) {
                    return false
                }
                if (statTeamMatchFragment != other.statTeamMatchFragment)
                    return false

                return true
            }


            /**
             * The hash is just that of the wrapped fragment.
             */
            override fun hashCode(): Int {
                var result = statTeamMatchFragment.hashCode()

                return result
            }


            override fun toString(): String {
                return "Fragments(statTeamMatchFragment=$statTeamMatchFragment)";
            }

            companion object {
                @JvmStatic
                val FACTORY: Factory = Factory()

                /**
                 * Single descriptor used as the key for readFragment, built with forFragment under
                 * the __typename name.
                 */
                @JvmStatic
                val SELECTIONS: Array<ResponseField> = arrayOf<ResponseField>(
                        ResponseField.forFragment("__typename", "__typename", null))

                class Factory {
                    fun map(reader: ResponseReader): Fragments {
                        // !! throws NullPointerException when readFragment yields null, so a home
                        // that cannot be read as StatTeamMatchFragment fails the whole parse
                        // instead of giving a partial Home.
                        val statTeamMatchFragment = reader.readFragment<StatTeamMatchFragment>(SELECTIONS[0],
                                HomeStatTeamMatchFragmentReader)!!
                        return Fragments(statTeamMatchFragment)
                    }
                }
            }
        }

        companion object {
            @JvmStatic
            val FACTORY: Factory = Factory()

            /**
             * Descriptors for Home's own fields; __typename is marked required, which is why
             * Factory.map applies !! to it.
             */
            @JvmStatic
            val SELECTIONS: Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))

            class Factory {
                // Reads __typename first, then builds Fragments from the same reader, so both come
                // from one response object.
                fun map(reader: ResponseReader): Home {
                    // !! raises NullPointerException if the required typename is absent.
                    val __typename = reader.readString(Home.SELECTIONS[0])!!
                    val fragments = Home.Fragments.FACTORY.map(reader)
                    return Home(__typename, fragments)
                }
            }
        }
    }

    /**
     * Same shape as Home for the away team; only the reader passed to readFragment differs, and
     * both readers end in StatTeamMatchFragment.map.
     */
    class Away(val __typename: String,
            val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(SELECTIONS[0], __typename)
            fragments.marshaller().marshal(writer)
        }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Away) {
                return false
            }
            if (__typename != other.__typename)
                return false
            if (fragments != other.fragments)
                return false

            return true
        }


        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()

            return result
        }


        override fun toString(): String {
            return "Away(__typename=$__typename, fragments=$fragments)";
        }

        /**
         * Fragment holder for away, filled from the same reader as Away's __typename.
         */
        class Fragments(val statTeamMatchFragment: StatTeamMatchFragment) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(statTeamMatchFragment.marshaller())
            }


            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) {
                    return false
                }
                if (statTeamMatchFragment != other.statTeamMatchFragment)
                    return false

                return true
            }


            override fun hashCode(): Int {
                var result = statTeamMatchFragment.hashCode()

                return result
            }


            override fun toString(): String {
                return "Fragments(statTeamMatchFragment=$statTeamMatchFragment)";
            }

            companion object {
                @JvmStatic
                val FACTORY: Factory = Factory()

                @JvmStatic
                val SELECTIONS: Array<ResponseField> = arrayOf<ResponseField>(
                        ResponseField.forFragment("__typename", "__typename", null))

                class Factory {
                    fun map(reader: ResponseReader): Fragments {
                        // A null fragment here throws NullPointerException and aborts the whole
                        // StatMatchFragment parse.
                        val statTeamMatchFragment = reader.readFragment<StatTeamMatchFragment>(SELECTIONS[0],
                                AwayStatTeamMatchFragmentReader)!!
                        return Fragments(statTeamMatchFragment)
                    }
                }
            }
        }

        companion object {
            @JvmStatic
            val FACTORY: Factory = Factory()

            @JvmStatic
            val SELECTIONS: Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))

            class Factory {
                // Mirrors Home.Factory.map: typename first, then the fragment from the same
                // reader.
                fun map(reader: ResponseReader): Away {
                    val __typename = reader.readString(Away.SELECTIONS[0])!!
                    val fragments = Away.Fragments.FACTORY.map(reader)
                    return Away(__typename, fragments)
                }
            }
        }
    }

    /**
     * Season entry of the match: __typename plus the StatSeasonChildFragment fields; unlike home
     * and away it is required at the top level, so no StatMatchFragment is built without one.
     */
    class Season(val __typename: String,
            val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(SELECTIONS[0], __typename)
            // The season fragment writes into this same writer right after __typename.
            fragments.marshaller().marshal(writer)
        }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Season) {
                return false
            }
            if (__typename != other.__typename)
                return false
            if (fragments != other.fragments)
                return false

            return true
        }


        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()

            return result
        }


        override fun toString(): String {
            return "Season(__typename=$__typename, fragments=$fragments)";
        }

        /**
         * Carries the StatSeasonChildFragment read through SeasonChildFragmentReader.
         */
        class Fragments(val statSeasonChildFragment: StatSeasonChildFragment) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(statSeasonChildFragment.marshaller())
            }


            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) {
                    return false
                }
                if (statSeasonChildFragment != other.statSeasonChildFragment)
                    return false

                return true
            }


            override fun hashCode(): Int {
                var result = statSeasonChildFragment.hashCode()

                return result
            }


            override fun toString(): String {
                return "Fragments(statSeasonChildFragment=$statSeasonChildFragment)";
            }

            companion object {
                @JvmStatic
                val FACTORY: Factory = Factory()

                @JvmStatic
                val SELECTIONS: Array<ResponseField> = arrayOf<ResponseField>(
                        ResponseField.forFragment("__typename", "__typename", null))

                class Factory {
                    fun map(reader: ResponseReader): Fragments {
                        // !! turns a null fragment into a NullPointerException.
                        val statSeasonChildFragment = reader.readFragment<StatSeasonChildFragment>(SELECTIONS[0],
                                SeasonChildFragmentReader)!!
                        return Fragments(statSeasonChildFragment)
                    }
                }
            }
        }

        companion object {
            @JvmStatic
            val FACTORY: Factory = Factory()

            @JvmStatic
            val SELECTIONS: Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))

            class Factory {
                // Reached through SeasonReader from the top-level Factory.map.
                fun map(reader: ResponseReader): Season {
                    val __typename = reader.readString(Season.SELECTIONS[0])!!
                    val fragments = Season.Fragments.FACTORY.map(reader)
                    return Season(__typename, fragments)
                }
            }
        }
    }

    /**
     * One entry of bettingOdds: __typename plus the BettingMatchOddsEntryFragment fields; each
     * element is built by BettingOddsListReader and written back by BettingOddsListWriter.
     */
    class BettingOdd(val __typename: String,
            val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(SELECTIONS[0], __typename)
            // The entry fragment's fields follow __typename in the same list item object.
            fragments.marshaller().marshal(writer)
        }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BettingOdd) {
                return false
            }
            if (__typename != other.__typename)
                return false
            if (fragments != other.fragments)
                return false

            return true
        }


        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()

            return result
        }


        override fun toString(): String {
            return "BettingOdd(__typename=$__typename, fragments=$fragments)";
        }

        class Fragments(val bettingMatchOddsEntryFragment: BettingMatchOddsEntryFragment) {
            /**
             * Passes the entry fragment's marshaller property to writeFragment, which appends its
             * fields after __typename.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(bettingMatchOddsEntryFragment.marshaller)
            }


            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) {
                    return false
                }
                if (bettingMatchOddsEntryFragment != other.bettingMatchOddsEntryFragment)
                    return false

                return true
            }


            override fun hashCode(): Int {
                var result = bettingMatchOddsEntryFragment.hashCode()

                return result
            }


            override fun toString(): String {
                return "Fragments(bettingMatchOddsEntryFragment=$bettingMatchOddsEntryFragment)";
            }

            companion object {
                @JvmStatic
                val FACTORY: Factory = Factory()

                @JvmStatic
                val SELECTIONS: Array<ResponseField> = arrayOf<ResponseField>(
                        ResponseField.forFragment("__typename", "__typename", null))

                class Factory {
                    fun map(reader: ResponseReader): Fragments {
                        // !! turns a null fragment into a NullPointerException, which aborts
                        // reading the list item and with it the whole match.
                        val bettingMatchOddsEntryFragment = reader.readFragment<BettingMatchOddsEntryFragment>(SELECTIONS[0],
                                BettingMatchOddsEntryFragmentReader)!!
                        return Fragments(bettingMatchOddsEntryFragment)
                    }
                }
            }
        }

        companion object {
            @JvmStatic
            val FACTORY: Factory = Factory()

            @JvmStatic
            val SELECTIONS: Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))

            class Factory {
                // Reached through BettingOddReader once per list item.
                fun map(reader: ResponseReader): BettingOdd {
                    val __typename = reader.readString(BettingOdd.SELECTIONS[0])!!
                    val fragments = BettingOdd.Fragments.FACTORY.map(reader)
                    return BettingOdd(__typename, fragments)
                }
            }
        }
    }

    /**
     * Shared by all instances: the fragment text, the factory and the field descriptors.
     */
    companion object {
        // GraphQL source of this fragment
        @JvmStatic
        val QUERY_DOCUMENT: String = "fragment StatMatchFragment on statMatch {\n" +
                "  __typename\n" +
                "  id\n" +
                "  status\n" +
                "  currentMinute\n" +
                "  scheduledAtStamp\n" +
                "  home {\n" +
                "    __typename\n" +
                "    ...StatTeamMatchFragment\n" +
                "  }\n" +
                "  away {\n" +
                "    __typename\n" +
                "    ...StatTeamMatchFragment\n" +
                "  }\n" +
                "  season {\n" +
                "    __typename\n" +
                "    ...StatSeasonChildFragment\n" +
                "  }\n" +
                "  bettingOdds {\n" +
                "    __typename\n" +
                "    ...BettingMatchOddsEntryFragment\n" +
                "  }\n" +
                "}"

        /**
         * The factory holds no state, so this one instance serves every parse.
         */
        @JvmStatic
        val FACTORY: Factory = Factory()

        /**
         * Descriptors in the order marshaller and Factory.map index them: 0 __typename, 1 id, 2
         * status, 3 currentMinute, 4 scheduledAtStamp, 5 home, 6 away, 7 season, 8 bettingOdds.
         * The fourth argument marks a field optional, matching the nullable properties.
         */
        @JvmStatic
        val SELECTIONS: Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
                ResponseField.forString("status", "status", null, false, null),
                ResponseField.forString("currentMinute", "currentMinute", null, false, null),
                ResponseField.forInt("scheduledAtStamp", "scheduledAtStamp", null, false, null),
                ResponseField.forObject("home", "home", null, true, null),
                ResponseField.forObject("away", "away", null, true, null),
                ResponseField.forObject("season", "season", null, false, null),
                ResponseField.forList("bettingOdds", "bettingOdds", null, true, null)
        )

        class Factory {
            // Reads each field in SELECTIONS order and builds the match; required fields use !!,
            // so any missing one ends the parse with NullPointerException rather than producing a
            // partial object.
            fun map(reader: ResponseReader): StatMatchFragment {
                val __typename = reader.readString(StatMatchFragment.SELECTIONS[0])!!
                // Reads the ID custom scalar as a String through the CustomTypeField cast,
                // matching writeCustom in marshaller.
                val id = reader.readCustomType<String>(StatMatchFragment.SELECTIONS[1] as ResponseField.CustomTypeField)!!
                val status = reader.readString(StatMatchFragment.SELECTIONS[2])!!
                val currentMinute = reader.readString(StatMatchFragment.SELECTIONS[3])!!
                // readInt returns a nullable Int, so !! both enforces presence and yields the
                // plain Int the constructor needs.
                val scheduledAtStamp = reader.readInt(StatMatchFragment.SELECTIONS[4])!!
                // home and away stay nullable: a null object in the response gives null here and
                // the match is still built.
                val home = reader.readObject<Home>(StatMatchFragment.SELECTIONS[5], HomeReader)
                val away = reader.readObject<Away>(StatMatchFragment.SELECTIONS[6], AwayReader)
                // season is required, so a null result throws here.
                val season = reader.readObject<Season>(StatMatchFragment.SELECTIONS[7], SeasonReader)!!
                // A null list stays null through ?.; a list holding a null item throws at it!!, so
                // the result never contains null elements. Example: [a, null] fails, while []
                // becomes an empty list.
                val bettingOdds = reader.readList<BettingOdd>(StatMatchFragment.SELECTIONS[8], BettingOddsListReader)
                        ?.map { it!! }
                // Arguments follow the constructor's order, which here matches the SELECTIONS
                // order used above.
                return StatMatchFragment(__typename, id, status, currentMinute, scheduledAtStamp, home, away, season, bettingOdds)
            }
        }
    }
}
