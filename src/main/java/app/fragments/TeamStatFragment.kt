/*
 * Holds one parsed team-statistics fragment and converts it in both directions with Apollo's
 * response reader and writer API. Parsing starts at TeamStatFragmentMapper.invoke. It reads each
 * field from a ResponseReader by its slot in a FIELDS array, then descends through the nested
 * companion invoke operators (CurrentTournament, LastFive, Roster and the types below them) to
 * build an immutable tree. marshaller() walks the same tree back out through a writer, using the
 * same FIELDS slots. Each class keeps its own private FIELDS array, so the order of that array
 * must agree with the indexes used by both its invoke and its marshaller. equals, hashCode and
 * toString in every class cover all of its constructor properties, so two trees parsed from equal
 * responses compare equal.
 */
package app.fragments

import api.graphql.CustomScalar
import api.graphql.MatchResult
import api.graphql.PlayerAward
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Root of the tree. currentTournaments and lastFive may be null while roster may not; this matches
 * the nullable flag (fourth argument) of slots 2, 3 and 4 in the companion's FIELDS.
 */
class TeamStatFragment(
    val typename: String,
    val id: String,
    val currentTournaments: List<CurrentTournament>?,
    val lastFive: List<LastFive>?,
    val roster: List<Roster>
) {
    /**
     * Writes the five slots in FIELDS order. Each list is written item by item through that item's
     * own marshaller, so nested objects are emitted recursively down to the leaves. When a list is
     * null the lambda receives null, and the safe call writes no items.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], typename)
        // The cast works only while FIELDS[1] is built by forCustomType; if that entry is replaced
        // with another factory, this throws ClassCastException at write time, not at construction.
        writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeList(FIELDS[2], currentTournaments) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
        writer.writeList(FIELDS[3], lastFive) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
        writer.writeList(FIELDS[4], roster) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
    }

    /**
     * Checks identity first, then the exact type, then each property in declaration order. The
     * list comparisons use List.equals, which calls the nested classes' equals element by element,
     * so the whole tree is compared deeply and order within each list matters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TeamStatFragment) {
            return false
        }
        if (typename != other.typename) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (currentTournaments != other.currentTournaments) {
            return false
        }
        if (lastFive != other.lastFive) {
            return false
        }
        return roster == other.roster
    }

    /**
     * Uses the same properties as equals, so equal objects hash alike. A null list adds 0.
     * Example: with typename hash 1, id hash 2, both nullable lists null and roster hash 5, the
     * steps give 1, 33, 1023, 31713, then 983108. Larger values wrap silently in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (currentTournaments?.hashCode() ?: 0)
        result = 31 * result + (lastFive?.hashCode() ?: 0)
        result = 31 * result + roster.hashCode()
        return result
    }


    /**
     * The label __typename is the GraphQL field name, not the Kotlin property name. Nested objects
     * and lists are printed through their own toString, so the output can get long for a full
     * roster.
     */
    override fun toString(): String =
        "TeamStatFragment(__typename=$typename, id=$id, currentTournaments=$currentTournaments, lastFive=$lastFive, roster=$roster)"

    /**
     * One entry of the lastFive list. It wraps a single required match.
     */
    class LastFive(
        val typename: String,
        val match: Match
    ) {
        /**
         * match is non-null, so its marshaller is passed directly; in Match, by contrast, home and
         * away use safe calls.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            writer.writeObject(FIELDS[1], match.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is LastFive) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            // match equality recurses into Match.equals, which goes on down into Home and Away.
            return match == other.match
        }

        /**
         * Example: a typename hash of 2 and a match hash of 7 give 31 * 2 + 7 = 69.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + match.hashCode()
            return result
        }


        override fun toString(): String = "LastFive(__typename=$typename, match=$match)"

        companion object LastFiveMapper {
            /**
             * Both slots are declared non-nullable (false), which is why invoke asserts both with
             * !!.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("match", "match", null, false, null)
            )

            /**
             * Match(reader) resolves to MatchMapper.invoke, because the Match constructor takes
             * five properties, not a reader. If either typename or match comes back null, the !!
             * throws NullPointerException and the whole parse fails.
             */
            operator fun invoke(reader: ResponseReader): LastFive {
                return LastFive(
                    typename = reader.readString(FIELDS[0])!!,
                    match = reader.readObject(FIELDS[1]) { reader ->
                        Match(reader)
                    }!!
                )
            }
        }
    }

    /**
     * winner, home and away are nullable, matching the true flags in MatchMapper.FIELDS; typename
     * and id are required.
     */
    class Match(
        val typename: String,
        val id: String,
        val winner: MatchResult?,
        val home: Home?,
        val away: Away?
    ) {
        /**
         * winner is written as its rawValue string, so the enum goes out in the same string form
         * that invoke reads back. A null winner writes null, and a null home or away passes a null
         * marshaller to writeObject.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(FIELDS[2], winner?.rawValue)
            writer.writeObject(FIELDS[3], home?.marshaller())
            writer.writeObject(FIELDS[4], away?.marshaller())
        }

        /**
         * winner is compared as an enum value, and home and away recurse into their own equals;
         * two nulls count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Match) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (winner != other.winner) {
                return false
            }
            if (home != other.home) {
                return false
            }
            return away == other.away
        }

        /**
         * Each nullable property that is null adds 0, so a match with no winner, home or away
         * hashes to 31 * 31 * 31 * (31 * typename hash + id hash), within Int wraparound.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + (winner?.hashCode() ?: 0)
            result = 31 * result + (home?.hashCode() ?: 0)
            result = 31 * result + (away?.hashCode() ?: 0)
            return result
        }


        override fun toString(): String = "Match(__typename=$typename, id=$id, winner=$winner, home=$home, away=$away)"

        companion object MatchMapper {
            /**
             * Slots 0 and 1 are required and slots 2 to 4 are nullable. invoke mirrors this: it
             * uses !! only on the first two and lets the other three stay null.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
                ResponseField.forEnum("winner", "winner", null, true, null),
                ResponseField.forObject("home", "home", null, true, null),
                ResponseField.forObject("away", "away", null, true, null)
            )

            /**
             * winner is read as a plain string and only then converted through
             * MatchResult.fromRawValue. A null string skips the conversion and leaves winner null.
             */
            operator fun invoke(reader: ResponseReader): Match {
                // Inside each readObject lambda the parameter named reader shadows the outer one
                // and points at the nested object, so Home(reader) and Away(reader) read from home
                // and away, not from the match.
                return Match(
                    typename = reader.readString(FIELDS[0])!!,
                    id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
                    winner = reader.readString(FIELDS[2])?.let { MatchResult.fromRawValue(it) },
                    home = reader.readObject(FIELDS[3]) { reader ->
                        Home(reader)
                    },
                    away = reader.readObject(FIELDS[4]) { reader ->
                        Away(reader)
                    }
                )
            }
        }
    }

    /**
     * A side of a match. Its fragments come from the same JSON object as typename, not from a
     * nested key, so Away has no field of its own for the fragment data.
     */
    class Away(
        val typename: String,
        val fragments: Fragments
    ) {
        /**
         * Running the fragments' marshaller on this same writer puts the SideFragment fields
         * beside __typename in one object. It therefore must not be wrapped in writeObject.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            fragments.marshaller().marshal(writer)
        }

        /**
         * fragments equality reaches SideFragment.equals through Away.Fragments.equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Away) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            return fragments == other.fragments
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }


        override fun toString(): String = "Away(__typename=$typename, fragments=$fragments)"

        /**
         * Holds the single SideFragment spread into an away object.
         */
        class Fragments(
            val sideFragment: SideFragment
        ) {
            /**
             * Hands the SideFragment's own marshaller to writeFragment, so the SideFragment
             * decides which fields it writes.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(sideFragment.marshaller())
            }

            /**
             * Inside Away, the name Fragments means Away.Fragments, so an instance of
             * Home.Fragments never equals this, even when both hold equal SideFragments.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                return sideFragment == other.sideFragment
            }

            /**
             * The hash is just the SideFragment's hash; the local variable adds no other term.
             */
            override fun hashCode(): Int {
                var result = sideFragment.hashCode()
                return result
            }


            override fun toString(): String = "Fragments(sideFragment=$sideFragment)"

            companion object FragmentsMapper {
                /**
                 * The one forFragment entry carries no type conditions (null), unlike the entries
                 * in ValueMapper, which are tied to specific type names.
                 */
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The !! requires a SideFragment to come back. A null from readFragment throws
                 * NullPointerException here, which aborts the enclosing Match and LastFive parse.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        sideFragment = reader.readFragment(FIELDS[0]) { reader ->
                            SideFragment.map(reader)
                        }!!
                    )
                }
            }
        }

        companion object AwayMapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments(reader) resolves to the FragmentsMapper.invoke operator, since the
             * Fragments constructor takes a SideFragment. The reader is handed on unchanged, not
             * narrowed to a child.
             */
            operator fun invoke(reader: ResponseReader): Away {
                return Away(
                    typename = reader.readString(FIELDS[0])!!,
                    // The fragment data is read from the same object
                    fragments = Fragments(reader)
                )
            }
        }
    }

    /**
     * Same shape and flow as Away, but with its own nested Fragments class and mapper; a change to
     * one side needs the same change on the other.
     */
    class Home(
        val typename: String,
        val fragments: Fragments
    ) {
        /**
         * As in Away, the fragment is marshalled into the same object as __typename.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            fragments.marshaller().marshal(writer)
        }

        /**
         * fragments resolves to Home.Fragments, so comparing a Home with an Away returns false at
         * the type check before any property is read.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Home) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            return fragments == other.fragments
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }


        override fun toString(): String = "Home(__typename=$typename, fragments=$fragments)"

        /**
         * Holds the single SideFragment spread into a home object.
         */
        class Fragments(
            val sideFragment: SideFragment
        ) {
            /**
             * Writes the SideFragment through its own marshaller via writeFragment.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(sideFragment.marshaller())
            }

            /**
             * Equality and hash depend only on sideFragment, so two Home.Fragments wrapping equal
             * SideFragments are interchangeable as map keys.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                return sideFragment == other.sideFragment
            }

            /**
             * The hash equals sideFragment.hashCode() unchanged.
             */
            override fun hashCode(): Int {
                var result = sideFragment.hashCode()
                return result
            }


            override fun toString(): String = "Fragments(sideFragment=$sideFragment)"

            companion object FragmentsMapper {
                /**
                 * This is a single fragment slot without type conditions, read from the home
                 * object's own reader.
                 */
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The !! makes a missing SideFragment throw NullPointerException; home as a whole
                 * may still be null, but a present home must carry its fragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        sideFragment = reader.readFragment(FIELDS[0]) { reader ->
                            SideFragment.map(reader)
                        }!!
                    )
                }
            }
        }

        companion object HomeMapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments(reader) calls Home.Fragments.FragmentsMapper.invoke with the home object's
             * reader.
             */
            operator fun invoke(reader: ResponseReader): Home {
                return Home(
                    typename = reader.readString(FIELDS[0])!!,
                    // The fragment data is read from the same object
                    fragments = Fragments(reader)
                )
            }
        }
    }

    /**
     * One entry of currentTournaments. type is a plain required String rather than an enum, and
     * currentSeason may be null.
     */
    class CurrentTournament(
        val typename: String,
        val type: String,
        val currentSeason: CurrentSeason?
    ) {
        /**
         * type is written with writeString as is; a null currentSeason passes a null marshaller to
         * writeObject.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            writer.writeString(FIELDS[1], type)
            writer.writeObject(FIELDS[2], currentSeason?.marshaller())
        }

        /**
         * The properties are compared cheapest first, so the deep comparison of currentSeason runs
         * only when typename and type already match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is CurrentTournament) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (type != other.type) {
                return false
            }
            return currentSeason == other.currentSeason
        }

        /**
         * Example: typename hash 1, type hash 2 and no currentSeason give 31 * (31 + 2) + 0 =
         * 1023.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + (currentSeason?.hashCode() ?: 0)
            return result
        }


        override fun toString(): String = "CurrentTournament(__typename=$typename, type=$type, currentSeason=$currentSeason)"

        companion object CurrentTournamentMapper {
            /**
             * Slot 2 is the only nullable one, which is why currentSeason is read without !!
             * below.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("type", "type", null, false, null),
                ResponseField.forObject("currentSeason", "currentSeason", null, true, null)
            )

            /**
             * A missing type throws NullPointerException here, while a missing currentSeason
             * simply yields null.
             */
            operator fun invoke(reader: ResponseReader): CurrentTournament {
                return CurrentTournament(
                    typename = reader.readString(FIELDS[0])!!,
                    type = reader.readString(FIELDS[1])!!,
                    currentSeason = reader.readObject(FIELDS[2]) { reader ->
                        CurrentSeason(reader)
                    }
                )
            }
        }
    }

    /**
     * All five properties are required, so a season always has both a tournament reference and a
     * standing.
     */
    class CurrentSeason(
        val typename: String,
        val id: String,
        val name: String,
        val tournament: Tournament,
        val teamStanding: TeamStanding
    ) {
        /**
         * Writes id as a custom scalar through the same cast pattern, then the nested tournament
         * and teamStanding through their own marshallers without safe calls.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(FIELDS[2], name)
            writer.writeObject(FIELDS[3], tournament.marshaller())
            writer.writeObject(FIELDS[4], teamStanding.marshaller())
        }

        /**
         * equals recurses into Tournament and TeamStanding; the standing's total list is compared
         * element by element.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is CurrentSeason) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (name != other.name) {
                return false
            }
            if (tournament != other.tournament) {
                return false
            }
            return teamStanding == other.teamStanding
        }

        /**
         * Every property is non-null, so no term falls back to 0; each step is 31 * previous +
         * next hash, with Int wraparound.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + tournament.hashCode()
            result = 31 * result + teamStanding.hashCode()
            return result
        }


        override fun toString(): String =
            "CurrentSeason(__typename=$typename, id=$id, name=$name, tournament=$tournament, teamStanding=$teamStanding)"

        companion object CurrentSeasonMapper {
            /**
             * The teamStanding entry carries an argument map. idTeams maps to a one-element list
             * holding a variable reference (kind Variable, variableName id), which matches
             * teamStanding(idTeams: [$id]) in QUERY_DOCUMENT. Renaming the variable means changing
             * both places.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forObject("tournament", "tournament", null, false, null),
                ResponseField.forObject(
                    "teamStanding",
                    "teamStanding",
                    mapOf<String, Any>(
                        "idTeams" to listOf(
                            mapOf<String, Any>(
                                "kind" to "Variable",
                                "variableName" to "id"
                            )
                        )
                    ),
                    false,
                    null
                )
            )

            /**
             * All five reads are asserted with !!, so any missing piece of a present season aborts
             * the parse with NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): CurrentSeason {
                return CurrentSeason(
                    typename = reader.readString(FIELDS[0])!!,
                    id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
                    name = reader.readString(FIELDS[2])!!,
                    tournament = reader.readObject(FIELDS[3]) { reader ->
                        Tournament(reader)
                    }!!,
                    teamStanding = reader.readObject(FIELDS[4]) { reader ->
                        TeamStanding(reader)
                    }!!
                )
            }
        }
    }

    /**
     * The team's standing within a season. total is a required, non-null list whose items are also
     * non-null.
     */
    class TeamStanding(
        val typename: String,
        val total: List<Total>
    ) {
        /**
         * Each Total is written as its own object in list order.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            writer.writeList(FIELDS[1], total) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
        }

        /**
         * total is compared with List.equals, so both order and each element's rank and groupName
         * must match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is TeamStanding) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            return total == other.total
        }

        /**
         * An empty total list still contributes List.hashCode() of an empty list, which is 1, not
         * 0.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + total.hashCode()
            return result
        }


        override fun toString(): String = "TeamStanding(__typename=$typename, total=$total)"

        companion object TeamStandingMapper {
            /**
             * Slot 1 is a required list; its items have no FIELDS entry here, because each one is
             * parsed by TotalMapper.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("total", "total", null, false, null)
            )

            /**
             * The first !! rejects a missing list. The map { it!! } then rejects any null item:
             * for a response list of [a, null], the second element throws NullPointerException. An
             * empty list passes and gives an empty total.
             */
            operator fun invoke(reader: ResponseReader): TeamStanding {
                return TeamStanding(
                    typename = reader.readString(FIELDS[0])!!,
                    total = reader.readList(FIELDS[1]) { reader ->
                        reader.readObject { reader -> Total(reader) }
                    }!!.map { it!! }
                )
            }
        }
    }

    /**
     * One ranking row: a required integer rank and the name of the group it belongs to.
     */
    class Total(
        val typename: String,
        val rank: Int,
        val groupName: String
    ) {
        /**
         * rank goes out through writeInt, so it must fit the schema's Int; it is already a Kotlin
         * Int here.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            writer.writeInt(FIELDS[1], rank)
            writer.writeString(FIELDS[2], groupName)
        }

        /**
         * The comparison order is typename, then rank, then groupName; the first mismatch returns
         * false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Total) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (rank != other.rank) {
                return false
            }
            return groupName == other.groupName
        }

        /**
         * Int.hashCode() is the value itself. Example: a typename hash of 10, rank 3 and a
         * groupName hash of 4 give 31 * 10 + 3 = 313, then 31 * 313 + 4 = 9707.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + rank.hashCode()
            result = 31 * result + groupName.hashCode()
            return result
        }


        override fun toString(): String = "Total(__typename=$typename, rank=$rank, groupName=$groupName)"

        companion object TotalMapper {
            /**
             * All three slots are required, so every read in invoke is asserted.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("rank", "rank", null, false, null),
                ResponseField.forString("groupName", "groupName", null, false, null)
            )

            /**
             * readInt returns a boxed nullable Int; the !! unboxes it and throws when rank is
             * absent.
             */
            operator fun invoke(reader: ResponseReader): Total {
                return Total(
                    typename = reader.readString(FIELDS[0])!!,
                    rank = reader.readInt(FIELDS[1])!!,
                    groupName = reader.readString(FIELDS[2])!!
                )
            }
        }
    }

    /**
     * A reference to a tournament by id only, nested inside CurrentSeason.
     */
    class Tournament(
        val typename: String,
        val id: String
    ) {
        /**
         * id is written as a custom scalar; the cast depends on FIELDS[1] staying the
         * forCustomType entry.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Tournament) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            return id == other.id
        }

        /**
         * Example: a typename hash of 1 and an id hash of 2 give 31 + 2 = 33.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + id.hashCode()
            return result
        }


        override fun toString(): String = "Tournament(__typename=$typename, id=$id)"

        companion object TournamentMapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null)
            )

            /**
             * Both fields are asserted, so a tournament without an id throws NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): Tournament {
                return Tournament(
                    typename = reader.readString(FIELDS[0])!!,
                    id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
                )
            }
        }
    }

    /**
     * One roster entry. career and stat may be null; achievements is a required list with non-null
     * items.
     */
    class Roster(
        val typename: String,
        val career: Career?,
        val achievements: List<Achievement>,
        val stat: Stat?
    ) {
        /**
         * Writes career, then achievements item by item, then stat. Null career or stat passes a
         * null marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            writer.writeObject(FIELDS[1], career?.marshaller())
            writer.writeList(FIELDS[2], achievements) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
            writer.writeObject(FIELDS[3], stat?.marshaller())
        }

        /**
         * achievements is compared as a list, so the same awards in a different order make two
         * rosters unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Roster) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (career != other.career) {
                return false
            }
            if (achievements != other.achievements) {
                return false
            }
            return stat == other.stat
        }

        /**
         * Example: typename hash 1, no career, an achievements hash of 5 and no stat give 31, 31 *
         * 31 + 5 = 966, then 31 * 966 = 29946.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (career?.hashCode() ?: 0)
            result = 31 * result + achievements.hashCode()
            result = 31 * result + (stat?.hashCode() ?: 0)
            return result
        }


        override fun toString(): String = "Roster(__typename=$typename, career=$career, achievements=$achievements, stat=$stat)"

        companion object RosterMapper {
            /**
             * The achievements slot here carries no arguments; the award filter is attached to the
             * roster field in TeamStatFragmentMapper.FIELDS instead.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("career", "career", null, true, null),
                ResponseField.forList("achievements", "achievements", null, false, null),
                ResponseField.forObject("stat", "stat", null, true, null)
            )

            /**
             * career and stat are read without !!, whereas achievements must be present and may
             * not contain null items; an empty achievements list is accepted.
             */
            operator fun invoke(reader: ResponseReader): Roster {
                return Roster(
                    typename = reader.readString(FIELDS[0])!!,
                    career = reader.readObject(FIELDS[1]) { reader ->
                        Career(reader)
                    },
                    achievements = reader.readList(FIELDS[2]) { reader ->
                        reader.readObject { reader -> Achievement(reader) }
                    }!!.map { it!! },
                    stat = reader.readObject(FIELDS[3]) { reader ->
                        Stat(reader)
                    }
                )
            }
        }
    }

    /**
     * One award held by a roster entry. type is a required PlayerAward, and value may be null.
     */
    class Achievement(
        val typename: String,
        val type: PlayerAward,
        val value: Value?
    ) {
        /**
         * type goes out as its rawValue string; a null value writes a null object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            writer.writeString(FIELDS[1], type.rawValue)
            writer.writeObject(FIELDS[2], value?.marshaller())
        }

        /**
         * type is compared as an enum constant, then value recurses into Value.equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Achievement) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (type != other.type) {
                return false
            }
            return value == other.value
        }

        /**
         * A null value adds 0, so an achievement with no value hashes to 31 * (31 * typename hash
         * + type hash).
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + (value?.hashCode() ?: 0)
            return result
        }


        override fun toString(): String = "Achievement(__typename=$typename, type=$type, value=$value)"

        companion object AchievementMapper {
            /**
             * type is declared with forEnum but is read and written as a string; value is the only
             * nullable slot.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null),
                ResponseField.forObject("value", "value", null, true, null)
            )

            /**
             * The !! runs before the let, so a missing type throws NullPointerException and
             * PlayerAward.safeValueOf is never called with null.
             */
            operator fun invoke(reader: ResponseReader): Achievement {
                return Achievement(
                    typename = reader.readString(FIELDS[0])!!,
                    type = reader.readString(FIELDS[1])!!
                        .let { PlayerAward.safeValueOf(it) },
                    value = reader.readObject(FIELDS[2]) { reader ->
                        Value(reader)
                    }
                )
            }
        }
    }

    /**
     * The value of an achievement. The three nullable properties are the type-specific shapes it
     * can take, filled from inline fragments on the same object.
     */
    class Value(
        val typename: String,
        val asStatTopScorer: AsStatTopScorer?,
        val asStatTopAssist: AsStatTopAssist?,
        val asStatToughGuy: AsStatToughGuy?
    ) {
        /**
         * Each of the three is passed to writeFragment on this same writer, so its fields sit
         * beside __typename; a null subtype passes null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            writer.writeFragment(asStatTopScorer?.marshaller())
            writer.writeFragment(asStatTopAssist?.marshaller())
            writer.writeFragment(asStatToughGuy?.marshaller())
        }

        /**
         * Compares all three subtypes, so two Values with the same typename but different counts
         * inside their filled subtype are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Value) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (asStatTopScorer != other.asStatTopScorer) {
                return false
            }
            if (asStatTopAssist != other.asStatTopAssist) {
                return false
            }
            return asStatToughGuy == other.asStatToughGuy
        }

        /**
         * The two subtypes that are absent each add 0. With only asStatToughGuy present, the
         * result is 31 * 31 * 31 * typename hash plus that subtype's hash.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (asStatTopScorer?.hashCode() ?: 0)
            result = 31 * result + (asStatTopAssist?.hashCode() ?: 0)
            result = 31 * result + (asStatToughGuy?.hashCode() ?: 0)
            return result
        }


        override fun toString(): String =
            "Value(__typename=$typename, asStatTopScorer=$asStatTopScorer, asStatTopAssist=$asStatTopAssist, asStatToughGuy=$asStatToughGuy)"

        companion object ValueMapper {
            // Inline fragments, each read only when the type name matches
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment(
                    "__typename", "__typename",
                    listOf(
                        ResponseField.Condition.typeCondition(arrayOf("statTopScorer"))
                    )
                ),
                ResponseField.forFragment(
                    "__typename", "__typename",
                    listOf(
                        ResponseField.Condition.typeCondition(arrayOf("statTopAssist"))
                    )
                ),
                ResponseField.forFragment(
                    "__typename", "__typename",
                    listOf(
                        ResponseField.Condition.typeCondition(arrayOf("statToughGuy"))
                    )
                )
            )

            /**
             * Example: for an object whose __typename is statTopAssist, only FIELDS[2]'s condition
             * names that type, so asStatTopAssist is filled and asStatTopScorer and asStatToughGuy
             * stay null. None of the three reads uses !!, so a typename matching no condition
             * leaves all three null.
             */
            operator fun invoke(reader: ResponseReader): Value {
                return Value(
                    typename = reader.readString(FIELDS[0])!!,
                    asStatTopScorer = reader.readFragment(FIELDS[1]) { reader ->
                        AsStatTopScorer(reader)
                    },
                    asStatTopAssist = reader.readFragment(FIELDS[2]) { reader ->
                        AsStatTopAssist(reader)
                    },
                    asStatToughGuy = reader.readFragment(FIELDS[3]) { reader ->
                        AsStatToughGuy(reader)
                    }
                )
            }
        }
    }

    /**
     * Shape of a value whose type is statTopScorer: the typename plus a required goal count.
     */
    class AsStatTopScorer(
        val typename: String,
        val goals: Int
    ) {
        /**
         * Writes typename and goals; invoke reads them back from the same slots.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            writer.writeInt(FIELDS[1], goals)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AsStatTopScorer) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            return goals == other.goals
        }

        /**
         * Example: a typename hash of 2 and 5 goals give 31 * 2 + 5 = 67.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + goals.hashCode()
            return result
        }


        override fun toString(): String = "AsStatTopScorer(__typename=$typename, goals=$goals)"

        companion object AsStatTopScorerMapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("goals", "goals", null, false, null)
            )

            /**
             * Runs only inside a statTopScorer fragment; a missing goals field throws
             * NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): AsStatTopScorer {
                return AsStatTopScorer(
                    typename = reader.readString(FIELDS[0])!!,
                    goals = reader.readInt(FIELDS[1])!!
                )
            }
        }
    }

    /**
     * Shape of a value whose type is statTopAssist: the typename plus a required assist count.
     */
    class AsStatTopAssist(
        val typename: String,
        val assists: Int
    ) {
        /**
         * Writes typename and assists; the slot indexes must stay in step with invoke.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            writer.writeInt(FIELDS[1], assists)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AsStatTopAssist) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            return assists == other.assists
        }

        /**
         * Example: a typename hash of 2 and 3 assists give 31 * 2 + 3 = 65.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + assists.hashCode()
            return result
        }


        override fun toString(): String = "AsStatTopAssist(__typename=$typename, assists=$assists)"

        companion object AsStatTopAssistMapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("assists", "assists", null, false, null)
            )

            /**
             * Runs only inside a statTopAssist fragment; both fields are asserted with !!.
             */
            operator fun invoke(reader: ResponseReader): AsStatTopAssist {
                return AsStatTopAssist(
                    typename = reader.readString(FIELDS[0])!!,
                    assists = reader.readInt(FIELDS[1])!!
                )
            }
        }
    }

    /**
     * Shape of a value whose type is statToughGuy: two required card counts.
     */
    class AsStatToughGuy(
        val typename: String,
        val redCards: Int,
        val yellowCards: Int
    ) {
        /**
         * Writes the red count before the yellow count, matching slots 1 and 2.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            writer.writeInt(FIELDS[1], redCards)
            writer.writeInt(FIELDS[2], yellowCards)
        }

        /**
         * Both counts must match; swapped counts (2 red, 1 yellow against 1 red, 2 yellow) are
         * unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AsStatToughGuy) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (redCards != other.redCards) {
                return false
            }
            return yellowCards == other.yellowCards
        }

        /**
         * Example: typename hash 1 with 2 red and 1 yellow cards gives 31 + 2 = 33, then 31 * 33 +
         * 1 = 1024.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + redCards.hashCode()
            result = 31 * result + yellowCards.hashCode()
            return result
        }


        override fun toString(): String = "AsStatToughGuy(__typename=$typename, redCards=$redCards, yellowCards=$yellowCards)"

        companion object AsStatToughGuyMapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("redCards", "redCards", null, false, null),
                ResponseField.forInt("yellowCards", "yellowCards", null, false, null)
            )

            /**
             * Either count missing throws NullPointerException, even when the other is present.
             */
            operator fun invoke(reader: ResponseReader): AsStatToughGuy {
                return AsStatToughGuy(
                    typename = reader.readString(FIELDS[0])!!,
                    redCards = reader.readInt(FIELDS[1])!!,
                    yellowCards = reader.readInt(FIELDS[2])!!
                )
            }
        }
    }

    /**
     * Per-player statistics with a single required matchesPlayed count.
     */
    class Stat(
        val typename: String,
        val matchesPlayed: Int
    ) {
        /**
         * Writes the count as an Int in slot 1.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            writer.writeInt(FIELDS[1], matchesPlayed)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Stat) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            return matchesPlayed == other.matchesPlayed
        }

        /**
         * Example: a typename hash of 10 and 4 matches played give 31 * 10 + 4 = 314.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + matchesPlayed.hashCode()
            return result
        }


        override fun toString(): String = "Stat(__typename=$typename, matchesPlayed=$matchesPlayed)"

        companion object StatMapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("matchesPlayed", "matchesPlayed", null, false, null)
            )

            /**
             * A present stat must carry matchesPlayed; only stat as a whole may be null in Roster.
             */
            operator fun invoke(reader: ResponseReader): Stat {
                return Stat(
                    typename = reader.readString(FIELDS[0])!!,
                    matchesPlayed = reader.readInt(FIELDS[1])!!
                )
            }
        }
    }

    /**
     * The career link of a roster entry; player may be null even when career is present.
     */
    class Career(
        val typename: String,
        val player: Player?
    ) {
        /**
         * A null player passes a null marshaller to writeObject.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            writer.writeObject(FIELDS[1], player?.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Career) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            return player == other.player
        }

        /**
         * A null player adds 0, so the hash is 31 * typename hash.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (player?.hashCode() ?: 0)
            return result
        }


        override fun toString(): String = "Career(__typename=$typename, player=$player)"

        companion object CareerMapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("player", "player", null, true, null)
            )

            /**
             * player is read without !!, matching the nullable flag on FIELDS[1].
             */
            operator fun invoke(reader: ResponseReader): Career {
                return Career(
                    typename = reader.readString(FIELDS[0])!!,
                    player = reader.readObject(FIELDS[1]) { reader ->
                        Player(reader)
                    }
                )
            }
        }
    }

    /**
     * A player with required id, three name strings and an avatar.
     */
    class Player(
        val typename: String,
        val id: String,
        val name: String,
        val firstName: String,
        val lastName: String,
        val avatar: Avatar
    ) {
        /**
         * Writes six slots in FIELDS order. avatar is non-null, so its marshaller is called
         * directly.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            // Same cast as elsewhere: it needs FIELDS[1] to stay the CustomScalar.ID entry.
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(FIELDS[2], name)
            writer.writeString(FIELDS[3], firstName)
            writer.writeString(FIELDS[4], lastName)
            writer.writeObject(FIELDS[5], avatar.marshaller())
        }

        /**
         * Compares id before the name strings, so players with different ids are told apart
         * quickly.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Player) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (name != other.name) {
                return false
            }
            if (firstName != other.firstName) {
                return false
            }
            if (lastName != other.lastName) {
                return false
            }
            return avatar == other.avatar
        }

        /**
         * Every property is non-null, so all six terms contribute. The order of the terms matters:
         * swapping firstName and lastName usually changes the hash.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + firstName.hashCode()
            result = 31 * result + lastName.hashCode()
            result = 31 * result + avatar.hashCode()
            return result
        }


        override fun toString(): String =
            "Player(__typename=$typename, id=$id, name=$name, firstName=$firstName, lastName=$lastName, avatar=$avatar)"

        companion object PlayerMapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("firstName", "firstName", null, false, null),
                ResponseField.forString("lastName", "lastName", null, false, null),
                ResponseField.forObject("avatar", "avatar", null, false, null)
            )

            /**
             * Every read is asserted, so a player object lacking any name part or avatar throws
             * NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): Player {
                return Player(
                    typename = reader.readString(FIELDS[0])!!,
                    id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
                    name = reader.readString(FIELDS[2])!!,
                    firstName = reader.readString(FIELDS[3])!!,
                    lastName = reader.readString(FIELDS[4])!!,
                    avatar = reader.readObject(FIELDS[5]) { reader ->
                        Avatar(reader)
                    }!!
                )
            }
        }
    }

    /**
     * A player's avatar. Like Home and Away, it pulls a LogoFragment from the same object as its
     * typename.
     */
    class Avatar(
        val typename: String,
        val fragments: Fragments
    ) {
        /**
         * The logo fragment is written into the same object as __typename, not under a separate
         * key.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], typename)
            fragments.marshaller().marshal(writer)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Avatar) {
                return false
            }
            if (typename != other.typename) {
                return false
            }
            return fragments == other.fragments
        }

        /**
         * Example: a typename hash of 1 and a fragments hash of 9 give 31 + 9 = 40.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }


        override fun toString(): String = "Avatar(__typename=$typename, fragments=$fragments)"

        /**
         * Holds the single LogoFragment spread into an avatar.
         */
        class Fragments(
            val logoFragment: LogoFragment
        ) {
            /**
             * Delegates the fragment's fields to LogoFragment's own marshaller through
             * writeFragment.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(logoFragment.marshaller())
            }

            /**
             * Here Fragments means Avatar.Fragments, distinct from the Home and Away versions
             * holding SideFragment.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                return logoFragment == other.logoFragment
            }

            /**
             * The hash equals logoFragment.hashCode() unchanged.
             */
            override fun hashCode(): Int {
                var result = logoFragment.hashCode()
                return result
            }


            override fun toString(): String = "Fragments(logoFragment=$logoFragment)"

            companion object FragmentsMapper {
                /**
                 * This is a single fragment slot without type conditions.
                 */
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * A missing LogoFragment throws NullPointerException, which aborts the enclosing
                 * Player and therefore the Career read.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        logoFragment = reader.readFragment(FIELDS[0]) { reader ->
                            LogoFragment.map(reader)
                        }!!
                    )
                }
            }
        }

        companion object AvatarMapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments(reader) resolves to Avatar.Fragments.FragmentsMapper.invoke, reading the
             * logo from the avatar's own reader.
             */
            operator fun invoke(reader: ResponseReader): Avatar {
                return Avatar(
                    typename = reader.readString(FIELDS[0])!!,
                    // The fragment data is read from the same object
                    fragments = Fragments(reader)
                )
            }
        }
    }

    /**
     * Entry point for parsing the whole fragment. The selections in QUERY_DOCUMENT, the FIELDS
     * arrays of every mapper and the constructor properties describe the same shape, so adding or
     * removing a field means changing all three together.
     */
    companion object TeamStatFragmentMapper {
        // GraphQL definition of this fragment
        private const val QUERY_DOCUMENT: String =
            "fragment TeamStatFragment on statTeam {\n  __typename\n  id\n  currentTournaments {\n    __typename\n    type\n    currentSeason {\n      __typename\n      id\n      name\n      tournament {\n        __typename\n        id\n      }\n      teamStanding(idTeams: [\$id]) {\n        __typename\n        total {\n          __typename\n          rank\n          groupName\n        }\n      }\n    }\n  }\n  lastFive {\n    __typename\n    match {\n      __typename\n      id\n      winner\n      home {\n        __typename\n        ... SideFragment\n      }\n      away {\n        __typename\n        ... SideFragment\n      }\n    }\n  }\n  roster(achievements: [TOP_ASSIST, TOP_SCORER, TOUGH_GUY]) {\n    __typename\n    career {\n      __typename\n      player {\n        __typename\n        id\n        name\n        firstName\n        lastName\n        avatar {\n          __typename\n          ... LogoFragment\n        }\n      }\n    }\n    achievements {\n      __typename\n      type\n      value {\n        __typename\n        ... on statTopScorer {\n          goals\n        }\n        ... on statTopAssist {\n          assists\n        }\n        ... on statToughGuy {\n          redCards\n          yellowCards\n        }\n      }\n    }\n    stat {\n      __typename\n      matchesPlayed\n    }\n  }\n}"

        /**
         * The roster entry carries the achievements argument as a list of three enum names,
         * matching roster(achievements: [TOP_ASSIST, TOP_SCORER, TOUGH_GUY]) in QUERY_DOCUMENT.
         * currentTournaments and lastFive are flagged nullable, and roster is not.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
            ResponseField.forList("currentTournaments", "currentTournaments", null, true, null),
            ResponseField.forList("lastFive", "lastFive", null, true, null),
            ResponseField.forList("roster", "roster", mapOf<String, Any>(
                "achievements" to listOf(
                    "TOP_ASSIST",
                    "TOP_SCORER",
                    "TOUGH_GUY"
                )
            ), false, null)
        )

        /**
         * Null handling differs by list. currentTournaments and lastFive use ?.map, so an absent
         * list stays null. roster uses !!, so an absent roster throws. In all three, a null item
         * throws: a lastFive of [m1, null] fails on the second element, while a null lastFive
         * yields null. An empty list yields an empty list.
         */
        operator fun invoke(reader: ResponseReader): TeamStatFragment {
            return TeamStatFragment(
                typename = reader.readString(FIELDS[0])!!,
                id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
                currentTournaments = reader.readList(FIELDS[2]) { reader ->
                    reader.readObject { reader -> CurrentTournament(reader) }
                }?.map { it!! },
                lastFive = reader.readList(FIELDS[3]) { reader ->
                    reader.readObject { reader -> LastFive(reader) }
                }?.map { it!! },
                roster = reader.readList(FIELDS[4]) { reader ->
                    reader.readObject { reader -> Roster(reader) }
                }!!.map { it!! }
            )
        }
    }
}
