/*
 * Defines a GraphQL query that fetches one player by ID and turns the JSON reply into a tree of
 * immutable Kotlin objects. The outer query class supplies the minified document, the single
 * playerId variable, request-body composition and the parse entry points. During parsing a
 * ResponseReader is handed to Data.map, which walks down through Player, its lists and its nested
 * objects; each companion mapper reads its own fields array in order. Wrapper classes ending in
 * Fragments read shared fragment selections from the same reader as their parent object, not from
 * a nested one. Every nested value class also has a marshaller that writes its values back out,
 * plus equals, hashCode and toString built from all of its properties.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.ByteString
import api.graphql.CustomScalar
import api.graphql.MatchResult
import api.graphql.PlayerPosition
import app.fragments.PlayerSeasonFragment
import app.fragments.PlayerStatTeamMatchFragment
import app.fragments.PlayerTeamFragment
import app.fragments.StatCareerFragment
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Query whose result type and wrapped type are both Data, because wrapData passes the parsed value
 * through unchanged. An instance carries nothing but playerId, so two queries for the same ID
 * behave identically and compare equal.
 */
class GetPlayerByIdQuery(
  val playerId: String
) : Query<GetPlayerByIdQuery.Data, GetPlayerByIdQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes the one variable as the ID custom scalar, using the same key "playerId" that the
    // document declares as $playerId:ID! and that Data's argument map refers to by name; renaming
    // it in one place alone breaks the binding.
    override fun marshaller(): InputFieldMarshaller {
      val marshaller = InputFieldMarshaller.Companion
      // ResponseFieldMarshaller-style companion invoke: the lambda is not run here but each time
      // the returned marshaller is asked to write, so later reads of playerId see the current
      // value.
      return marshaller { writer ->
        writer.writeCustom("playerId", CustomScalar.ID, this@GetPlayerByIdQuery.playerId)
      }
    }

    // Plain map view of the variables with a single entry; it uses the same key as the marshaller
    // above, and the two must stay in agreement.
    override fun valueMap(): Map<String, Any?> {
      val map = mutableMapOf<String, Any>()
      map["playerId"] = playerId
      return map
    }
  }

/**
 * Entry point for parsing: the mapper ignores everything but the reader and delegates straight to
 * Data.map, which starts the descent through the nested mappers.
 */
override fun responseFieldMapper(): ResponseFieldMapper<Data> {
  val mapper = ResponseFieldMapper.Companion
  return mapper { reader -> Data.map(reader) }
}

/**
 * Returns the companion's minified document, which is computed once when the companion is
 * initialised and shared by every instance.
 */
override fun queryDocument(): String = document

/**
 * Delegates to the library composer; autoPersistQueries and withQueryDocument are passed through
 * untouched, so callers decide whether the document text or only the operation id goes into the
 * body.
 */
override fun composeRequestBody(
  autoPersistQueries: Boolean,
  withQueryDocument: Boolean,
  scalarTypeAdapters: ScalarTypeAdapters
): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

/**
 * Hands out the shared anonymous variables object rather than building a new one per call.
 */
override fun variables(): Operation.Variables = variables

/**
 * Fixed literal returned as the operation id; it is not computed from the document at run time, so
 * editing the document text leaves this value as it is.
 */
override fun operationId(): String = "61766245505ec181f26e278c5a646ad4e2bd2c2c4eb07bbf5fd1825c7d0e50cb"

/**
 * Core parse overload: passes this operation to the library parser, which reads the data through
 * responseFieldMapper and Data.map using the given scalar adapters.
 */
override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<GetPlayerByIdQuery.Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
/**
 * Copies the bytes into a fresh okio Buffer so the BufferedSource overload can do the actual work.
 */
override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GetPlayerByIdQuery.Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)
/**
 * Convenience overloads that fill in ScalarTypeAdapters.DEFAULT; custom scalar handling such as
 * the ID fields then follows the library defaults.
 */
override fun parse(source: BufferedSource): Response<GetPlayerByIdQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
override fun parse(byteString: ByteString): Response<GetPlayerByIdQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
/**
 * Fixed flags false and true: no automatic persisted query, and the full document text is included
 * in the body.
 */
override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
/**
 * Same as the overload above, but with the default scalar adapters.
 */
override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

/**
 * Returns the shared companion OperationName, whose name is the literal "GetPlayerById" matching
 * the query name in the document.
 */
override fun name(): OperationName = operation

/**
 * Equality depends on playerId alone, so a query for "42" equals any other query for "42";
 * hashCode below uses the same single field to stay consistent with this.
 */
override fun equals(other: Any?): Boolean {
  if (this === other) return true
  if (other !is GetPlayerByIdQuery) return false
  if (playerId != other.playerId) return false
  return true
}

/**
 * Identity wrap: the Data produced by parsing is what callers receive, and a null input stays
 * null.
 */
override fun wrapData(data: Data?): Data? = data

/**
 * Mirrors equals by hashing playerId alone, so equal queries land in the same hash bucket.
 */
override fun hashCode(): Int = playerId.hashCode()

override fun toString(): String = "GetPlayerByIdQuery(playerId=$playerId)"

/**
 * Image holder with a required __typename and a required main string, read from the player's
 * avatar selection.
 */
class Avatar(
val __typename: String,
val main: String
) {
  /**
   * Writes the values in the same order and with the same ResponseField descriptors that
   * AvatarMapper reads, so a marshalled Avatar can be read back by map.
   */
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeString(fields[0], __typename)
      writer.writeString(fields[1], main)
    }
  }

  /**
   * Structural equality over both properties; the identity check first skips the field comparisons
   * when an object is compared with itself.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Avatar) return false
    if (__typename != other.__typename) return false
    if (main != other.main) return false
    return true
  }

  /**
   * Combines the two string hashes with multiplier 31. For example, __typename "A" hashes to 65
   * and main "b" to 98, giving 31 * 65 + 98 = 2113. Int arithmetic wraps silently on overflow, so
   * large hashes just turn negative.
   */
  override fun hashCode(): Int {
    var h = __typename.hashCode()
    val i = 31
    return i * h + main.hashCode()
  }

  override fun toString(): String
      = "Avatar(__typename=$__typename, main=$main)"

  /**
   * Companion mapper: the fields array declares both entries as non-null strings without
   * arguments, and the indices used by map and marshaller refer to this order.
   */
  companion object AvatarMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("main", "main", null, false, null)
    )

    /**
     * Reads __typename then main; the !! operators make a JSON null in either field throw a
     * NullPointerException instead of yielding a partial Avatar.
     */
    fun map(reader: ResponseReader): Avatar {
      val __typename = reader.readString(fields[0])!!
      val main = reader.readString(fields[1])!!
      return Avatar(__typename,main)
    }

  }
}

/**
 * Same shape as Avatar, but it backs the player's picture field, which the document requests with
 * productType TRIBUNA and format FULLHD; that argument map sits on PlayerMapper's descriptor, not
 * here.
 */
class Picture(
val __typename: String,
val main: String
) {
  /**
   * Writes __typename and main in descriptor order; the reader in PictureMapper expects that same
   * order.
   */
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeString(fields[0], __typename)
      writer.writeString(fields[1], main)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Picture) return false
    if (__typename != other.__typename) return false
    if (main != other.main) return false
    return true
  }

  /**
   * Same 31-based combination as Avatar: 31 * hash(__typename) + hash(main).
   */
  override fun hashCode(): Int {
    var h = __typename.hashCode()
    val i = 31
    return i * h + main.hashCode()
  }

  override fun toString(): String
      = "Picture(__typename=$__typename, main=$main)"

  companion object PictureMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("main", "main", null, false, null)
    )

    /**
     * Both reads are forced non-null with !!, so a missing main string fails the whole player
     * parse.
     */
    fun map(reader: ResponseReader): Picture {
      val __typename = reader.readString(fields[0])!!
      val main = reader.readString(fields[1])!!
      return Picture(__typename,main)
    }

  }
}

/**
 * Picture used inside Nationality; its data comes from the selection picture(productType: TRIBUNA,
 * format: PNG) rather than the FULLHD one used by Picture.
 */
class Picture1(
val __typename: String,
val main: String
) {
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeString(fields[0], __typename)
      writer.writeString(fields[1], main)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Picture1) return false
    if (__typename != other.__typename) return false
    if (main != other.main) return false
    return true
  }

  override fun hashCode(): Int {
    var h = __typename.hashCode()
    val i = 31
    return i * h + main.hashCode()
  }

  override fun toString(): String
      = "Picture1(__typename=$__typename, main=$main)"

  companion object Picture1Mapper {
    /**
     * Operator invoke lets callers write Picture1(reader) as shorthand; it simply forwards to map,
     * so both spellings build the object the same way.
     */
    operator fun invoke(reader: ResponseReader): Picture1 = map(reader)

    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("main", "main", null, false, null)
    )

    /**
     * Reads the two required strings in descriptor order and throws a NullPointerException if
     * either is null.
     */
    fun map(reader: ResponseReader): Picture1 {
      val __typename = reader.readString(fields[0])!!
      val main = reader.readString(fields[1])!!
      return Picture1(__typename,main)
    }

  }
}

/**
 * One entry of the player's nationality list, holding a required __typename and a required nested
 * Picture1.
 */
class Nationality(
val __typename: String,
val picture: Picture1
) {
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeString(fields[0], __typename)
      // The picture is written as a nested object through Picture1's own marshaller, so its fields
      // end up inside the picture key rather than beside __typename.
      writer.writeObject(fields[1], picture.marshaller())
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Nationality) return false
    if (__typename != other.__typename) return false
    if (picture != other.picture) return false
    return true
  }

  /**
   * Hash is 31 * hash(__typename) + picture.hashCode(), where the nested hash comes from
   * Picture1's own 31-based combination.
   */
  override fun hashCode(): Int {
    var h = __typename.hashCode()
    val i = 31
    h = i * h + picture.hashCode()
    return h
  }

  override fun toString(): String
      = "Nationality(__typename=$__typename, picture=$picture)"

  companion object NationalityMapper {
    /**
     * The picture descriptor carries the arguments productType TRIBUNA and format PNG, the same
     * values the document's nationality selection uses; if the document changes those arguments,
     * this map has to change with it.
     */
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("picture", "picture",
 
        mapOf(
        "productType" to "TRIBUNA", "format" to "PNG"), false, null)
    )

    /**
     * Reads __typename, then opens the nested picture object and hands that inner reader to
     * Picture1.map; the trailing !! turns a null picture into a NullPointerException.
     */
    fun map(reader: ResponseReader): Nationality {
      val __typename = reader.readString(fields[0])!!
      val picture = reader.readObject<Picture1>(fields[1]) { reader -> Picture1.map(reader) }!!
      return Nationality(__typename,picture)
    }

  }
}

/**
 * Wrapper around one PlayerSeasonFragment, holding the fragment fields selected with
 * ...PlayerSeasonFragment on a stat entry's season.
 */
class SeasonFragments(
val playerSeasonFragment: PlayerSeasonFragment
) {
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeFragment(playerSeasonFragment.marshaller())
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SeasonFragments) return false
    if (playerSeasonFragment != other.playerSeasonFragment) return false
    return true
  }

  /**
   * A single-property wrapper, so its hash is exactly the fragment's hash.
   */
  override fun hashCode(): Int {
    return playerSeasonFragment.hashCode()
  }

  /**
   * toString prints the generic label "Fragments", so log output looks the same for every wrapper
   * of this kind.
   */
  override fun toString(): String
      = "Fragments(playerSeasonFragment=$playerSeasonFragment)"

  companion object SeasonFragmentsMapper {
    /**
     * A single fragment descriptor keyed on __typename; readFragment uses it to decide how the
     * fragment fields are read from the current object.
     */
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forFragment("__typename", "__typename", null)
    )

    /**
     * Reads the fragment from the reader it is given, which is the parent's reader, so
     * PlayerSeasonFragment.map sees the same JSON object as the enclosing Season; the !! makes a
     * null fragment result throw.
     */
    fun map(reader: ResponseReader): SeasonFragments {
      val playerSeasonFragment = reader.readFragment<PlayerSeasonFragment>(fields[0]){ reader -> PlayerSeasonFragment.map(reader) }!!
      return SeasonFragments(playerSeasonFragment)
    }

  }
}

/**
 * A season object in a stat entry: its own __typename plus the PlayerSeasonFragment fields,
 * grouped under fragments.
 */
class Season(
val __typename: String,
val fragments: SeasonFragments
) {
  /**
   * Writes __typename, then runs the fragments marshaller on the same writer, so the fragment
   * fields sit beside __typename in one object instead of being nested.
   */
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeString(fields[0], __typename)
      fragments.marshaller().marshal(writer)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Season) return false
    if (__typename != other.__typename) return false
    if (fragments != other.fragments) return false
    return true
  }

  override fun hashCode(): Int {
    var h = __typename.hashCode()
    val i = 31
    h = i * h + fragments.hashCode()
    return h
  }

  override fun toString(): String
      = "Season(__typename=$__typename, fragments=$fragments)"

  companion object SeasonMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )

    /**
     * Reads __typename, then passes the same reader to SeasonFragments.map; the fragment fields
     * are read from this season object, and there is no separate readObject step.
     */
    fun map(reader: ResponseReader): Season {
      val __typename = reader.readString(fields[0])!!
      val fragments = SeasonFragments.map(reader)
      return Season(__typename,fragments)
    }

  }
}

/**
 * Wrapper around one PlayerTeamFragment for a stat entry's team selection (...PlayerTeamFragment).
 */
class TeamFragments(
val playerTeamFragment: PlayerTeamFragment
) {
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeFragment(playerTeamFragment.marshaller)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TeamFragments) return false
    if (playerTeamFragment != other.playerTeamFragment) return false
    return true
  }

  override fun hashCode(): Int {
    return playerTeamFragment.hashCode()
  }

  override fun toString(): String
      = "Fragments(playerTeamFragment=$playerTeamFragment)"

  companion object TeamFragmentsMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forFragment("__typename", "__typename", null)
    )

    /**
     * Reads PlayerTeamFragment from the parent's reader and forces the result non-null with !!.
     */
    fun map(reader: ResponseReader): TeamFragments {
      val playerTeamFragment = reader.readFragment<PlayerTeamFragment>(fields[0]){ reader -> PlayerTeamFragment.map(reader) }!!
      return TeamFragments(playerTeamFragment)
    }

  }
}

/**
 * Team object inside a stat entry: __typename plus the team fragment fields held by TeamFragments.
 */
class Team(
val __typename: String,
val fragments: TeamFragments
) {
  /**
   * Same pattern as Season: __typename first, then the fragment marshaller writes into the same
   * writer.
   */
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeString(fields[0], __typename)
      fragments.marshaller().marshal(writer)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Team) return false
    if (__typename != other.__typename) return false
    if (fragments != other.fragments) return false
    return true
  }

  override fun hashCode(): Int {
    var h = __typename.hashCode()
    val i = 31
    h = i * h + fragments.hashCode()
    return h
  }

  override fun toString(): String
      = "Team(__typename=$__typename, fragments=$fragments)"

  companion object TeamMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )

    /**
     * Reads __typename, then lets TeamFragments.map read the fragment fields from this same team
     * object.
     */
    fun map(reader: ResponseReader): Team {
      val __typename = reader.readString(fields[0])!!
      val fragments = TeamFragments.map(reader)
      return Team(__typename,fragments)
    }

  }
}

/**
 * One entry of the player's stat list: optional season and team objects plus three required
 * counters.
 */
class Stat(
val __typename: String,
val season: Season?,
val matchesPlayed: Int,
val goalsScored: Int,
val assists: Int,
val team: Team?
) {
  /**
   * The nullable season and team are passed as null marshallers when absent, which writes an
   * explicit null for those keys rather than skipping them.
   */
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeString(fields[0], __typename)
      writer.writeObject(fields[1], season?.marshaller())
      writer.writeInt(fields[2], matchesPlayed)
      writer.writeInt(fields[3], goalsScored)
      writer.writeInt(fields[4], assists)
      writer.writeObject(fields[5], team?.marshaller())
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Stat) return false
    if (__typename != other.__typename) return false
    if (season != other.season) return false
    if (matchesPlayed != other.matchesPlayed) return false
    if (goalsScored != other.goalsScored) return false
    if (assists != other.assists) return false
    if (team != other.team) return false
    return true
  }

  /**
   * Rolling hash h = 31 * h + part over every property in declaration order, with 0 for a null
   * season or team. For example, from h = 10 with season null and matchesPlayed 3, the steps give
   * 31 * 10 + 0 = 310, then 31 * 310 + 3 = 9613. Int overflow wraps without error.
   */
  override fun hashCode(): Int {
    var h = __typename.hashCode()
    val i = 31
    h = i * h + (season?.hashCode() ?: 0)
    h = i * h + matchesPlayed
    h = i * h + goalsScored
    h = i * h + assists
    h = i * h + (team?.hashCode() ?: 0)
    return h
  }

  override fun toString(): String
      = "Stat(__typename=$__typename, season=$season, matchesPlayed=$matchesPlayed, goalsScored=$goalsScored, assists=$assists, team=$team)"

  companion object StatMapper {
    /**
     * season and team are declared nullable (true) and the three counters non-null (false), which
     * matches where map applies !! below.
     */
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("season", "season", null, true, null),
      ResponseField.forInt("matchesPlayed", "matchesPlayed", null, false, null),
      ResponseField.forInt("goalsScored", "goalsScored", null, false, null),
      ResponseField.forInt("assists", "assists", null, false, null),
      ResponseField.forObject("team", "team", null, true, null)
    )

    /**
     * Reads the values in descriptor order; season and team can come back null, while the counters
     * are forced with !! and throw if the JSON holds null.
     */
    fun map(reader: ResponseReader): Stat {
      val __typename = reader.readString(fields[0])!!
      val season = reader.readObject<Season>(fields[1]) { reader -> Season.map(reader) }
      val matchesPlayed = reader.readInt(fields[2])!!
      val goalsScored = reader.readInt(fields[3])!!
      val assists = reader.readInt(fields[4])!!
      val team = reader.readObject<Team>(fields[5]) { reader -> Team.map(reader) }
      return Stat(__typename,season, matchesPlayed, goalsScored, assists, team)
    }

  }
}

/**
 * Wrapper around StatCareerFragment, the fragment selected on the player's totalStat.
 */
class TotalStatFragments(
val statCareerFragment: StatCareerFragment
) {
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeFragment(statCareerFragment.marshaller())
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TotalStatFragments) return false
    if (statCareerFragment != other.statCareerFragment) return false
    return true
  }

  override fun hashCode(): Int {
    return statCareerFragment.hashCode()
  }

  override fun toString(): String
      = "Fragments(statCareerFragment=$statCareerFragment)"

  companion object TotalStatFragmentsMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forFragment("__typename", "__typename", null)
    )

    /**
     * Reads StatCareerFragment from the parent reader, so its matchesPlayed, goalsScored and
     * related fields come from the totalStat object itself.
     */
    fun map(reader: ResponseReader): TotalStatFragments {
      val statCareerFragment = reader.readFragment<StatCareerFragment>(fields[0]){ reader -> StatCareerFragment.map(reader) }!!
      return TotalStatFragments(statCareerFragment)
    }

  }
}

/**
 * The player's totals: __typename plus the StatCareerFragment data in fragments.
 */
class TotalStat(
val __typename: String,
val fragments: TotalStatFragments
) {
  /**
   * __typename first, then the fragment fields written into the same object by the wrapper's
   * marshaller.
   */
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeString(fields[0], __typename)
      fragments.marshaller().marshal(writer)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TotalStat) return false
    if (__typename != other.__typename) return false
    if (fragments != other.fragments) return false
    return true
  }

  override fun hashCode(): Int {
    var h = __typename.hashCode()
    val i = 31
    h = i * h + fragments.hashCode()
    return h
  }

  override fun toString(): String
      = "TotalStat(__typename=$__typename, fragments=$fragments)"

  companion object TotalStatMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )

    /**
     * Reads __typename and then the fragment from the same reader; a null fragment result throws
     * inside TotalStatFragments.map.
     */
    fun map(reader: ResponseReader): TotalStat {
      val __typename = reader.readString(fields[0])!!
      val fragments = TotalStatFragments.map(reader)
      return TotalStat(__typename,fragments)
    }

  }
}

/**
 * Wrapper around PlayerStatTeamMatchFragment for the home side of a match.
 */
class HomeFragments(
val playerStatTeamMatchFragment: PlayerStatTeamMatchFragment
) {
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeFragment(playerStatTeamMatchFragment.getMarshaller())
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HomeFragments) return false
    if (playerStatTeamMatchFragment != other.playerStatTeamMatchFragment) return false
    return true
  }

  override fun hashCode(): Int {
    return playerStatTeamMatchFragment.hashCode()
  }

  override fun toString(): String
      = "Fragments(playerStatTeamMatchFragment=$playerStatTeamMatchFragment)"

  companion object HomeFragmentsMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forFragment("__typename", "__typename", null)
    )

    /**
     * Reads PlayerStatTeamMatchFragment from the parent reader; a null result throws because of
     * !!.
     */
    fun map(reader: ResponseReader): HomeFragments {
      val playerStatTeamMatchFragment = reader.readFragment<PlayerStatTeamMatchFragment>(fields[0]){ reader -> PlayerStatTeamMatchFragment.map(reader) }!!
      return HomeFragments(playerStatTeamMatchFragment)
    }

  }
}

/**
 * Home side of a match: __typename plus the PlayerStatTeamMatchFragment data.
 */
class Home(
val __typename: String,
val fragments: HomeFragments
) {
  /**
   * Writes __typename, then lets the fragments marshaller add the fragment fields to the same
   * object.
   */
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeString(fields[0], __typename)
      fragments.marshaller().marshal(writer)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Home) return false
    if (__typename != other.__typename) return false
    if (fragments != other.fragments) return false
    return true
  }

  override fun hashCode(): Int {
    var h = __typename.hashCode()
    val i = 31
    h = i * h + fragments.hashCode()
    return h
  }

  override fun toString(): String
      = "Home(__typename=$__typename, fragments=$fragments)"

  companion object HomeMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )

    /**
     * Reads __typename, then reads the fragment data from the same home object through
     * HomeFragments.map.
     */
    fun map(reader: ResponseReader): Home {
      val __typename = reader.readString(fields[0])!!
      val fragments = HomeFragments.map(reader)
      return Home(__typename,fragments)
    }

  }
}

/**
 * Same structure as HomeFragments, kept as a separate type for the away side; both wrap the same
 * fragment type.
 */
class AwayFragments(
val playerStatTeamMatchFragment: PlayerStatTeamMatchFragment
) {
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeFragment(playerStatTeamMatchFragment.getMarshaller())
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AwayFragments) return false
    if (playerStatTeamMatchFragment != other.playerStatTeamMatchFragment) return false
    return true
  }

  override fun hashCode(): Int {
    return playerStatTeamMatchFragment.hashCode()
  }

  override fun toString(): String
      = "Fragments(playerStatTeamMatchFragment=$playerStatTeamMatchFragment)"

  companion object AwayFragmentsMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forFragment("__typename", "__typename", null)
    )

    /**
     * Reads PlayerStatTeamMatchFragment from the away object's reader and forces it non-null.
     */
    fun map(reader: ResponseReader): AwayFragments {
      val playerStatTeamMatchFragment = reader.readFragment<PlayerStatTeamMatchFragment>(fields[0]){ reader -> PlayerStatTeamMatchFragment.map(reader) }!!
      return AwayFragments(playerStatTeamMatchFragment)
    }

  }
}

/**
 * Away side of a match, built just like Home.
 */
class Away(
val __typename: String,
val fragments: AwayFragments
) {
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeString(fields[0], __typename)
      fragments.marshaller().marshal(writer)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Away) return false
    if (__typename != other.__typename) return false
    if (fragments != other.fragments) return false
    return true
  }

  override fun hashCode(): Int {
    var h = __typename.hashCode()
    val i = 31
    h = i * h + fragments.hashCode()
    return h
  }

  override fun toString(): String
      = "Away(__typename=$__typename, fragments=$fragments)"

  companion object AwayMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )

    /**
     * Reads __typename, then hands the same reader to AwayFragments.map.
     */
    fun map(reader: ResponseReader): Away {
      val __typename = reader.readString(fields[0])!!
      val fragments = AwayFragments.map(reader)
      return Away(__typename,fragments)
    }

  }
}

/**
 * Wrapper around PlayerSeasonFragment for the season of a match, separate from the stat entry's
 * SeasonFragments even though both hold the same fragment type.
 */
class MatchSeasonFragments(
val playerSeasonFragment: PlayerSeasonFragment
) {
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeFragment(playerSeasonFragment.marshaller())
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MatchSeasonFragments) return false
    if (playerSeasonFragment != other.playerSeasonFragment) return false
    return true
  }

  override fun hashCode(): Int {
    return playerSeasonFragment.hashCode()
  }

  override fun toString(): String
      = "Fragments(playerSeasonFragment=$playerSeasonFragment)"

  companion object MatchSeasonFragmentsMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forFragment("__typename", "__typename", null)
    )

    /**
     * Reads the season fragment from the match season's own reader and forces it non-null.
     */
    fun map(reader: ResponseReader): MatchSeasonFragments {
      val playerSeasonFragment = reader.readFragment<PlayerSeasonFragment>(fields[0]){ reader -> PlayerSeasonFragment.map(reader) }!!
      return MatchSeasonFragments(playerSeasonFragment)
    }

  }
}

/**
 * Season of a match; unlike the stat entry's season it is non-nullable in Match.
 */
class MatchSeason(
val __typename: String,
val fragments: MatchSeasonFragments
) {
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeString(fields[0], __typename)
      fragments.marshaller().marshal(writer)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MatchSeason) return false
    if (__typename != other.__typename) return false
    if (fragments != other.fragments) return false
    return true
  }

  override fun hashCode(): Int {
    var h = __typename.hashCode()
    val i = 31
    h = i * h + fragments.hashCode()
    return h
  }

  /**
   * toString uses the label "Season1", so logs show that text rather than the class name.
   */
  override fun toString(): String
      = "Season1(__typename=$__typename, fragments=$fragments)"

  companion object MatchSeasonMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )

    /**
     * Reads __typename, then the season fragment from the same reader.
     */
    fun map(reader: ResponseReader): MatchSeason {
      val __typename = reader.readString(fields[0])!!
      val fragments = MatchSeasonFragments.map(reader)
      return MatchSeason(__typename,fragments)
    }

  }
}

/**
 * A match inside lastMatches: required id, timestamp and season, with an optional winner enum and
 * optional home and away sides.
 */
class Match(
val __typename: String,
val id: String,
val winner: MatchResult?,
val home: Home?,
val away: Away?,
val scheduledAtStamp: Int,
val season: MatchSeason
) {
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeString(fields[0], __typename)
      // id is written as the ID custom scalar, which needs the cast to CustomTypeField; this works
      // because MatchMapper declares fields[1] with forCustomType.
      writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
      // The enum is written as its raw string, and a null winner writes null.
      writer.writeString(fields[2], winner?.rawValue)
      writer.writeObject(fields[3], home?.marshaller())
      writer.writeObject(fields[4], away?.marshaller())
      writer.writeInt(fields[5], scheduledAtStamp)
      // season is non-null, so its marshaller is always called and written as a nested object.
      writer.writeObject(fields[6], season.marshaller())
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Match) return false
    if (__typename != other.__typename) return false
    if (id != other.id) return false
    if (winner != other.winner) return false
    if (home != other.home) return false
    if (away != other.away) return false
    if (scheduledAtStamp != other.scheduledAtStamp) return false
    if (season != other.season) return false
    return true
  }

  /**
   * Rolling 31-based hash in declaration order; the nullable winner, home and away each contribute
   * 0 when null, and scheduledAtStamp is added as its plain Int value.
   */
  override fun hashCode(): Int {
    var h = __typename.hashCode()
    val i = 31
    h = i * h + id.hashCode()
    h = i * h + (winner?.hashCode() ?: 0)
    h = i * h + (home?.hashCode() ?: 0)
    h = i * h + (away?.hashCode() ?: 0)
    h = i * h + scheduledAtStamp
    h = i * h + season.hashCode()
    return h
  }

  override fun toString(): String
      = "Match(__typename=$__typename, id=$id, winner=$winner, home=$home, away=$away, scheduledAtStamp=$scheduledAtStamp, season=$season)"

  companion object MatchMapper {
    /**
     * Descriptor order here fixes the index each read and write uses; winner is an enum field read
     * as a string, and season is the only required object.
     */
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
      ResponseField.forEnum("winner", "winner", null, true, null),
      ResponseField.forObject("home", "home", null, true, null),
      ResponseField.forObject("away", "away", null, true, null),
      ResponseField.forInt("scheduledAtStamp", "scheduledAtStamp", null, false, null),
      ResponseField.forObject("season", "season", null, false, null)
    )

    /**
     * Reads the values in descriptor order and builds the Match; a null __typename, id,
     * scheduledAtStamp or season throws through !!.
     */
    fun map(reader: ResponseReader): Match {
      val __typename = reader.readString(fields[0])!!
      // ID is read through the custom type path as a String; the cast matches the forCustomType
      // descriptor at index 1.
      val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
      // A null winner stays null; a present string is converted with MatchResult.fromRawValue.
      val winner = reader.readString(fields[2])?.let {
        MatchResult.fromRawValue(it) }
      val home = reader.readObject<Home>(fields[3]) { reader -> Home.map(reader) }
      val away = reader.readObject<Away>(fields[4]) { reader -> Away.map(reader) }
      val scheduledAtStamp = reader.readInt(fields[5])!!
      // The match season is opened as a nested object and required; a null season throws a
      // NullPointerException.
      val season = reader.readObject<MatchSeason>(fields[6]) { reader -> MatchSeason.map(reader) }!!
      return Match(__typename,id, winner, home, away, scheduledAtStamp, season)
    }

  }
}

/**
 * Wrapper around PlayerTeamFragment for the team in a lastMatches entry.
 */
class MatchTeamFragments(
val playerTeamFragment: PlayerTeamFragment
) {
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeFragment(playerTeamFragment.marshaller)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MatchTeamFragments) return false
    if (playerTeamFragment != other.playerTeamFragment) return false
    return true
  }

  override fun hashCode(): Int {
    return playerTeamFragment.hashCode()
  }

  override fun toString(): String
      = "Fragments(playerTeamFragment=$playerTeamFragment)"

  companion object MatchTeamFragmentsMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forFragment("__typename", "__typename", null)
    )

    /**
     * Reads the team fragment from the same reader as the enclosing MatchTeam.
     */
    fun map(reader: ResponseReader): MatchTeamFragments {
      val playerTeamFragment = reader.readFragment<PlayerTeamFragment>(fields[0]){ reader -> PlayerTeamFragment.map(reader) }!!
      return MatchTeamFragments(playerTeamFragment)
    }

  }
}

/**
 * Team in a lastMatches entry: __typename plus PlayerTeamFragment data.
 */
class MatchTeam(
val __typename: String,
val fragments: MatchTeamFragments
) {
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeString(fields[0], __typename)
      fragments.marshaller().marshal(writer)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MatchTeam) return false
    if (__typename != other.__typename) return false
    if (fragments != other.fragments) return false
    return true
  }

  override fun hashCode(): Int {
    var h = __typename.hashCode()
    val i = 31
    h = i * h + fragments.hashCode()
    return h
  }

  /**
   * toString labels this "Team1", not the class name.
   */
  override fun toString(): String
      = "Team1(__typename=$__typename, fragments=$fragments)"

  companion object MatchTeamMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )

    /**
     * Reads __typename, then the fragment fields from the same team object.
     */
    fun map(reader: ResponseReader): MatchTeam {
      val __typename = reader.readString(fields[0])!!
      val fragments = MatchTeamFragments.map(reader)
      return MatchTeam(__typename,fragments)
    }

  }
}

/**
 * Per-match counters for the player; every counter is nullable, so a value the server does not
 * send stays null instead of defaulting to zero.
 */
class MatchStat(
val __typename: String,
val goalsScored: Int?,
val assists: Int?,
val offsides: Int?,
val shotsOnGoal: Int?,
val yellowCards: Int?,
val yellowRedCards: Int?,
val redCards: Int?,
val shotsFacedSaved: Int?,
val goalsConceded: Int?,
val foulsCommitted: Int?
) {
  /**
   * Writes __typename and then the ten counters in descriptor order; a null counter writes null.
   */
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeString(fields[0], __typename)
      writer.writeInt(fields[1], goalsScored)
      writer.writeInt(fields[2], assists)
      writer.writeInt(fields[3], offsides)
      writer.writeInt(fields[4], shotsOnGoal)
      writer.writeInt(fields[5], yellowCards)
      writer.writeInt(fields[6], yellowRedCards)
      writer.writeInt(fields[7], redCards)
      writer.writeInt(fields[8], shotsFacedSaved)
      writer.writeInt(fields[9], goalsConceded)
      writer.writeInt(fields[10], foulsCommitted)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MatchStat) return false
    if (__typename != other.__typename) return false
    if (goalsScored != other.goalsScored) return false
    if (assists != other.assists) return false
    if (offsides != other.offsides) return false
    if (shotsOnGoal != other.shotsOnGoal) return false
    if (yellowCards != other.yellowCards) return false
    if (yellowRedCards != other.yellowRedCards) return false
    if (redCards != other.redCards) return false
    if (shotsFacedSaved != other.shotsFacedSaved) return false
    if (goalsConceded != other.goalsConceded) return false
    if (foulsCommitted != other.foulsCommitted) return false
    return true
  }

  /**
   * Nullable counters contribute 0 when null, and Int.hashCode of 0 is also 0, so a stat with
   * goalsScored null and one with goalsScored 0 hash the same; equals still tells them apart.
   */
  override fun hashCode(): Int {
    var h = __typename.hashCode()
    val i = 31
    h = i * h + (goalsScored?.hashCode() ?: 0)
    h = i * h + (assists?.hashCode() ?: 0)
    h = i * h + (offsides?.hashCode() ?: 0)
    h = i * h + (shotsOnGoal?.hashCode() ?: 0)
    h = i * h + (yellowCards?.hashCode() ?: 0)
    h = i * h + (yellowRedCards?.hashCode() ?: 0)
    h = i * h + (redCards?.hashCode() ?: 0)
    h = i * h + (shotsFacedSaved?.hashCode() ?: 0)
    h = i * h + (goalsConceded?.hashCode() ?: 0)
    h = i * h + (foulsCommitted?.hashCode() ?: 0)
    return h
  }

  override fun toString(): String
      = "Stat1(__typename=$__typename, goalsScored=$goalsScored, assists=$assists, offsides=$offsides, shotsOnGoal=$shotsOnGoal, yellowCards=$yellowCards, yellowRedCards=$yellowRedCards, redCards=$redCards, shotsFacedSaved=$shotsFacedSaved, goalsConceded=$goalsConceded, foulsCommitted=$foulsCommitted)"

  companion object MatchStatMapper {
    /**
     * Every counter descriptor is marked nullable (true); only __typename is required.
     */
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("goalsScored", "goalsScored", null, true, null),
      ResponseField.forInt("assists", "assists", null, true, null),
      ResponseField.forInt("offsides", "offsides", null, true, null),
      ResponseField.forInt("shotsOnGoal", "shotsOnGoal", null, true, null),
      ResponseField.forInt("yellowCards", "yellowCards", null, true, null),
      ResponseField.forInt("yellowRedCards", "yellowRedCards", null, true, null),
      ResponseField.forInt("redCards", "redCards", null, true, null),
      ResponseField.forInt("shotsFacedSaved", "shotsFacedSaved", null, true, null),
      ResponseField.forInt("goalsConceded", "goalsConceded", null, true, null),
      ResponseField.forInt("foulsCommitted", "foulsCommitted", null, true, null)
    )

    /**
     * Reads the ten counters with no !!, so null values pass straight into the constructor; only a
     * null __typename throws.
     */
    fun map(reader: ResponseReader): MatchStat {
      val __typename = reader.readString(fields[0])!!
      val goalsScored = reader.readInt(fields[1])
      val assists = reader.readInt(fields[2])
      val offsides = reader.readInt(fields[3])
      val shotsOnGoal = reader.readInt(fields[4])
      val yellowCards = reader.readInt(fields[5])
      val yellowRedCards = reader.readInt(fields[6])
      val redCards = reader.readInt(fields[7])
      val shotsFacedSaved = reader.readInt(fields[8])
      val goalsConceded = reader.readInt(fields[9])
      val foulsCommitted = reader.readInt(fields[10])
      return MatchStat(__typename,goalsScored, assists, offsides, shotsOnGoal, yellowCards, yellowRedCards, redCards, shotsFacedSaved, goalsConceded, foulsCommitted)
    }

  }
}

/**
 * One element of lastMatches: optional match, team and per-match stat.
 */
class LastMatch(
val __typename: String,
val match: Match?,
val team: MatchTeam?,
val stat: MatchStat?
) {
  /**
   * Each nested object is written through its own marshaller, and an absent one writes null.
   */
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeString(fields[0], __typename)
      writer.writeObject(fields[1], match?.marshaller())
      writer.writeObject(fields[2], team?.marshaller())
      writer.writeObject(fields[3], stat?.marshaller())
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LastMatch) return false
    if (__typename != other.__typename) return false
    if (match != other.match) return false
    if (team != other.team) return false
    if (stat != other.stat) return false
    return true
  }

  /**
   * Rolling 31-based hash with 0 for each null nested object.
   */
  override fun hashCode(): Int {
    var h = __typename.hashCode()
    val i = 31
    h = i * h + (match?.hashCode() ?: 0)
    h = i * h + (team?.hashCode() ?: 0)
    h = i * h + (stat?.hashCode() ?: 0)
    return h
  }

  override fun toString(): String
      = "LastMatch(__typename=$__typename, match=$match, team=$team, stat=$stat)"

  companion object LastMatchMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("match", "match", null, true, null),
      ResponseField.forObject("team", "team", null, true, null),
      ResponseField.forObject("stat", "stat", null, true, null)
    )

    /**
     * Each nested object is opened with readObject and mapped by its own mapper; none is forced
     * non-null, so a missing match, team or stat leaves that property null.
     */
    fun map(reader: ResponseReader): LastMatch {
      val __typename = reader.readString(fields[0])!!
      val match = reader.readObject<Match>(fields[1]) { reader -> Match.map(reader) }
      val team = reader.readObject<MatchTeam>(fields[2]) { reader -> MatchTeam.map(reader) }
      val stat = reader.readObject<MatchStat>(fields[3]) { reader -> MatchStat.map(reader)  }
      return LastMatch(__typename,match, team, stat)
    }

  }
}

/**
 * Wrapper around PlayerTeamFragment for the team of a statByYearTeam item.
 */
class ItemTeamFragments(
val playerTeamFragment: PlayerTeamFragment
) {
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeFragment(playerTeamFragment.marshaller)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ItemTeamFragments) return false
    if (playerTeamFragment != other.playerTeamFragment) return false
    return true
  }

  override fun hashCode(): Int {
    return playerTeamFragment.hashCode()
  }

  override fun toString(): String
      = "Fragments(playerTeamFragment=$playerTeamFragment)"

  companion object ItemTeamFragmentsMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forFragment("__typename", "__typename", null)
    )

    /**
     * Reads the team fragment from the item team's reader and forces it non-null.
     */
    fun map(reader: ResponseReader): ItemTeamFragments {
      val playerTeamFragment = reader.readFragment<PlayerTeamFragment>(fields[0]){ reader -> PlayerTeamFragment.map(reader) }!!
      return ItemTeamFragments(playerTeamFragment)
    }

  }
}

/**
 * Team of a year item: __typename plus PlayerTeamFragment data.
 */
class ItemTeam(
val __typename: String,
val fragments: ItemTeamFragments
) {
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeString(fields[0], __typename)
      fragments.marshaller().marshal(writer)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ItemTeam) return false
    if (__typename != other.__typename) return false
    if (fragments != other.fragments) return false
    return true
  }

  override fun hashCode(): Int {
    var h = __typename.hashCode()
    val i = 31
    h = i * h + fragments.hashCode()
    return h
  }

  /**
   * toString uses the label "Team3".
   */
  override fun toString(): String
      = "Team3(__typename=$__typename, fragments=$fragments)"

  companion object ItemTeamMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )

    /**
     * Reads __typename, then the fragment from the same reader.
     */
    fun map(reader: ResponseReader): ItemTeam {
      val __typename = reader.readString(fields[0])!!
      val fragments = ItemTeamFragments.map(reader)
      return ItemTeam(__typename,fragments)
    }

  }
}

/**
 * Season of a year item with plain name and shortName strings, selected directly rather than
 * through PlayerSeasonFragment.
 */
class ItemSeason(
val __typename: String,
val name: String,
val shortName: String
) {
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeString(fields[0], __typename)
      writer.writeString(fields[1], name)
      writer.writeString(fields[2], shortName)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ItemSeason) return false
    if (__typename != other.__typename) return false
    if (name != other.name) return false
    if (shortName != other.shortName) return false
    return true
  }

  override fun hashCode(): Int {
    var h = __typename.hashCode()
    val i = 31
    h = i * h + name.hashCode()
    h = i * h + shortName.hashCode()
    return h
  }

  /**
   * toString uses the label "Season2".
   */
  override fun toString(): String
      = "Season2(__typename=$__typename, name=$name, shortName=$shortName)"

  companion object ItemSeasonMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forString("shortName", "shortName", null, false, null)
    )

    /**
     * All three strings are required; any null throws through !!.
     */
    fun map(reader: ResponseReader): ItemSeason {
      val __typename = reader.readString(fields[0])!!
      val name = reader.readString(fields[1])!!
      val shortName = reader.readString(fields[2])!!
      return ItemSeason(__typename,name, shortName)
    }

  }
}

/**
 * One item within a year's team group: optional team and season plus three required counters.
 */
class Item(
val __typename: String,
val team: ItemTeam?,
val season: ItemSeason?,
val matchesPlayed: Int,
val goalsScored: Int,
val assists: Int
) {
  /**
   * Nested objects are written first, then the counters, in descriptor order.
   */
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeString(fields[0], __typename)
      writer.writeObject(fields[1], team?.marshaller())
      writer.writeObject(fields[2], season?.marshaller())
      writer.writeInt(fields[3], matchesPlayed)
      writer.writeInt(fields[4], goalsScored)
      writer.writeInt(fields[5], assists)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Item) return false
    if (__typename != other.__typename) return false
    if (team != other.team) return false
    if (season != other.season) return false
    if (matchesPlayed != other.matchesPlayed) return false
    if (goalsScored != other.goalsScored) return false
    if (assists != other.assists) return false
    return true
  }

  /**
   * Rolling 31-based hash; null team or season contributes 0, counters are added as plain Int
   * values.
   */
  override fun hashCode(): Int {
    var h = __typename.hashCode()
    val i = 31
    h = i * h + (team?.hashCode() ?: 0)
    h = i * h + (season?.hashCode() ?: 0)
    h = i * h + matchesPlayed
    h = i * h + goalsScored
    h = i * h + assists
    return h
  }

  override fun toString(): String
      = "Item(__typename=$__typename, team=$team, season=$season, matchesPlayed=$matchesPlayed, goalsScored=$goalsScored, assists=$assists)"

  companion object ItemMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("team", "team", null, true, null),
      ResponseField.forObject("season", "season", null, true, null),
      ResponseField.forInt("matchesPlayed", "matchesPlayed", null, false, null),
      ResponseField.forInt("goalsScored", "goalsScored", null, false, null),
      ResponseField.forInt("assists", "assists", null, false, null)
    )

    /**
     * Reads the optional objects without !! and the counters with !!, so a null counter fails the
     * parse while a missing team does not.
     */
    fun map(reader: ResponseReader): Item {
      val __typename = reader.readString(fields[0])!!
      val team = reader.readObject<ItemTeam>(fields[1]) { reader -> ItemTeam.map(reader)  }
      val season = reader.readObject<ItemSeason>(fields[2]) { reader -> ItemSeason.map(reader)   }
      val matchesPlayed = reader.readInt(fields[3])!!
      val goalsScored = reader.readInt(fields[4])!!
      val assists = reader.readInt(fields[5])!!
      return Item(__typename,team, season, matchesPlayed, goalsScored, assists)
    }

  }
}

/**
 * A group of items in a year entry; items is nullable as a whole list.
 */
class YearTeams(
val __typename: String,
val items: List<Item>?
) {
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeString(fields[0], __typename)
      // The list lambda walks the items and writes each as an object through its marshaller; when
      // items is null, list?.forEach writes no elements.
      writer.writeList(fields[1], items, { list, listItemWriter ->  list?.forEach { listItem -> listItemWriter.writeObject(listItem?.marshaller() )} })
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is YearTeams) return false
    if (__typename != other.__typename) return false
    if (items != other.items) return false
    return true
  }

  /**
   * A null items list contributes 0; otherwise the list's own hash is used, which depends on
   * element order and each Item's hash.
   */
  override fun hashCode(): Int {
    var h = __typename.hashCode()
    val i = 31
    h = i * h + (items?.hashCode() ?: 0)
    return h
  }

  override fun toString(): String
      = "Team2(__typename=$__typename, items=$items)"

  /**
   * The companion is named TeamMapper, the same name as Team's companion; they belong to different
   * classes, so there is no clash.
   */
  companion object TeamMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("items", "items", null, true, null)
    )

    fun map(reader: ResponseReader): YearTeams {
      val __typename = reader.readString(fields[0])!!
      // readList calls the lambda once per element, and each element is opened with readObject and
      // mapped by Item.map; elements can come back null at this stage.
      val items = reader.readList<Item>(fields[1]) { reader -> reader.readObject { reader -> Item.map(reader)  } }
      // Converts List<Item?> to List<Item> with !!, so a null element throws a
      // NullPointerException, while a null list stays null.
      return YearTeams(__typename,items?.map { it!! })
    }

  }
}

/**
 * Per-year breakdown: a required year string and an optional list of team groups.
 */
class StatByYearTeam(
val __typename: String,
val year: String,
val teams: List<YearTeams>?
) {
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeString(fields[0], __typename)
      writer.writeString(fields[1], year)
      // Each team group is written as an object; a null list writes no elements.
      writer.writeList(fields[2], teams, { list, listItemWriter ->  list?.forEach { listItem -> listItemWriter.writeObject(listItem?.marshaller() )} })
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StatByYearTeam) return false
    if (__typename != other.__typename) return false
    if (year != other.year) return false
    if (teams != other.teams) return false
    return true
  }

  /**
   * 31-based hash over __typename, year and teams, with 0 for a null teams list.
   */
  override fun hashCode(): Int {
    var h = __typename.hashCode()
    val i = 31
    h = i * h + year.hashCode()
    h = i * h + (teams?.hashCode() ?: 0)
    return h
  }

  override fun toString(): String
      = "StatByYearTeam(__typename=$__typename, year=$year, teams=$teams)"

  companion object StatByYearTeamMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("year", "year", null, false, null),
      ResponseField.forList("teams", "teams", null, true, null)
    )

    /**
     * Reads __typename and year as required strings, then the team groups as a list of objects.
     */
    fun map(reader: ResponseReader): StatByYearTeam {
      val __typename = reader.readString(fields[0])!!
      val year = reader.readString(fields[1])!!
      val teams = reader.readList<YearTeams>(fields[2]) { reader -> reader.readObject { reader -> YearTeams.map(reader)  } }
      // A null element in teams throws when !! is applied, while a null list is kept as null.
      return StatByYearTeam(__typename,year, teams?.map { it!! })
    }

  }
}

/**
 * Team a player is loaned out to, with a required ID and name.
 */
class TeamLoanOut(
val __typename: String,
val id: String,
val name: String
) {
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeString(fields[0], __typename)
      // Writes id as the ID custom scalar through the CustomTypeField cast at index 1.
      writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
      writer.writeString(fields[2], name)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TeamLoanOut) return false
    if (__typename != other.__typename) return false
    if (id != other.id) return false
    if (name != other.name) return false
    return true
  }

  /**
   * Rolling 31-based hash over the three required strings.
   */
  override fun hashCode(): Int {
    var h = __typename.hashCode()
    val i = 31
    h = i * h + id.hashCode()
    h = i * h + name.hashCode()
    return h
  }

  override fun toString(): String
      = "TeamLoanOut(__typename=$__typename, id=$id, name=$name)"

  companion object TeamLoanOutMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
      ResponseField.forString("name", "name", null, false, null)
    )

    /**
     * Reads the ID through the custom type path and forces all three values non-null.
     */
    fun map(reader: ResponseReader): TeamLoanOut {
      val __typename = reader.readString(fields[0])!!
      val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
      val name = reader.readString(fields[2])!!
      return TeamLoanOut(__typename,id, name)
    }

  }
}

/**
 * Team a player is loaned in from; same shape and reading rules as TeamLoanOut.
 */
class TeamLoanIn(
val __typename: String,
val id: String,
val name: String
) {
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeString(fields[0], __typename)
      writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
      writer.writeString(fields[2], name)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TeamLoanIn) return false
    if (__typename != other.__typename) return false
    if (id != other.id) return false
    if (name != other.name) return false
    return true
  }

  override fun hashCode(): Int {
    var h = __typename.hashCode()
    val i = 31
    h = i * h + id.hashCode()
    h = i * h + name.hashCode()
    return h
  }

  override fun toString(): String
      = "TeamLoanIn(__typename=$__typename, id=$id, name=$name)"

  companion object TeamLoanInMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
      ResponseField.forString("name", "name", null, false, null)
    )

    /**
     * Same read order as TeamLoanOut: __typename, ID, then name, all required.
     */
    fun map(reader: ResponseReader): TeamLoanIn {
      val __typename = reader.readString(fields[0])!!
      val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
      val name = reader.readString(fields[2])!!
      return TeamLoanIn(__typename,id, name)
    }

  }
}

/**
 * Wrapper around StatCareerFragment for a career entry's stat.
 */
class CareerStatFragments(
val statCareerFragment: StatCareerFragment
) {
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeFragment(statCareerFragment.marshaller())
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CareerStatFragments) return false
    if (statCareerFragment != other.statCareerFragment) return false
    return true
  }

  override fun hashCode(): Int {
    return statCareerFragment.hashCode()
  }

  override fun toString(): String
      = "Fragments(statCareerFragment=$statCareerFragment)"

  companion object CareerStatFragmentsMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forFragment("__typename", "__typename", null)
    )

    /**
     * Reads StatCareerFragment from the career stat's own reader and forces it non-null.
     */
    fun map(reader: ResponseReader): CareerStatFragments {
      val statCareerFragment = reader.readFragment<StatCareerFragment>(fields[0]){ reader -> StatCareerFragment.map(reader) }!!
      return CareerStatFragments(statCareerFragment)
    }

  }
}

/**
 * Stat of a career entry: __typename plus the career fragment data.
 */
class CareerStat(
val __typename: String,
val fragments: CareerStatFragments
) {
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeString(fields[0], __typename)
      fragments.marshaller().marshal(writer)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CareerStat) return false
    if (__typename != other.__typename) return false
    if (fragments != other.fragments) return false
    return true
  }

  override fun hashCode(): Int {
    var h = __typename.hashCode()
    val i = 31
    h = i * h + fragments.hashCode()
    return h
  }

  /**
   * toString uses the label "Stat2".
   */
  override fun toString(): String
      = "Stat2(__typename=$__typename, fragments=$fragments)"

  companion object CareerStatMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )

    /**
     * Reads __typename, then the fragment from the same reader.
     */
    fun map(reader: ResponseReader): CareerStat {
      val __typename = reader.readString(fields[0])!!
      val fragments = CareerStatFragments.map(reader)
      return CareerStat(__typename,fragments)
    }

  }
}

/**
 * Wrapper around PlayerTeamFragment for a career entry's team.
 */
class CareerTeamFragments(
val playerTeamFragment: PlayerTeamFragment
) {
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeFragment(playerTeamFragment.marshaller)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CareerTeamFragments) return false
    if (playerTeamFragment != other.playerTeamFragment) return false
    return true
  }

  override fun hashCode(): Int {
    return playerTeamFragment.hashCode()
  }

  override fun toString(): String
      = "Fragments(playerTeamFragment=$playerTeamFragment)"

  companion object CareerTeamFragmentsMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forFragment("__typename", "__typename", null)
    )

    /**
     * Reads the team fragment from the career team's reader and forces it non-null.
     */
    fun map(reader: ResponseReader): CareerTeamFragments {
      val playerTeamFragment = reader.readFragment<PlayerTeamFragment>(fields[0]){ reader -> PlayerTeamFragment.map(reader) }!!
      return CareerTeamFragments(playerTeamFragment)
    }

  }
}

/**
 * Team of a career entry: __typename plus PlayerTeamFragment data.
 */
class CareerTeam(
val __typename: String,
val fragments: CareerTeamFragments
) {
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeString(fields[0], __typename)
      fragments.marshaller().marshal(writer)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CareerTeam) return false
    if (__typename != other.__typename) return false
    if (fragments != other.fragments) return false
    return true
  }

  override fun hashCode(): Int {
    var h = __typename.hashCode()
    val i = 31
    h = i * h + fragments.hashCode()
    return h
  }

  /**
   * toString uses the label "Team4".
   */
  override fun toString(): String
      = "Team4(__typename=$__typename, fragments=$fragments)"

  companion object CareerTeamMapper {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )

    /**
     * Reads __typename, then the fragment from the same reader.
     */
    fun map(reader: ResponseReader): CareerTeam {
      val __typename = reader.readString(fields[0])!!
      val fragments = CareerTeamFragments.map(reader)
      return CareerTeam(__typename,fragments)
    }

  }
}

/**
 * One career entry: optional team, loan teams and stat, with a required jersey number string and a
 * required active Int.
 */
class Career(
val __typename: String,
val team: CareerTeam?,
val jerseyNumber: String,
val teamLoanOut: TeamLoanOut?,
val teamLoanIn: TeamLoanIn?,
val active: Int,
val stat: CareerStat?
) {
  /**
   * Values are written in descriptor order; the optional objects write null when absent.
   */
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeString(fields[0], __typename)
      writer.writeObject(fields[1], team?.marshaller())
      writer.writeString(fields[2], jerseyNumber)
      writer.writeObject(fields[3], teamLoanOut?.marshaller())
      writer.writeObject(fields[4], teamLoanIn?.marshaller())
      writer.writeInt(fields[5], active)
      writer.writeObject(fields[6], stat?.marshaller())
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Career) return false
    if (__typename != other.__typename) return false
    if (team != other.team) return false
    if (jerseyNumber != other.jerseyNumber) return false
    if (teamLoanOut != other.teamLoanOut) return false
    if (teamLoanIn != other.teamLoanIn) return false
    if (active != other.active) return false
    if (stat != other.stat) return false
    return true
  }

  /**
   * Rolling 31-based hash in declaration order, with 0 for each null object; active is added as
   * its Int value.
   */
  override fun hashCode(): Int {
    var h = __typename.hashCode()
    val i = 31
    h = i * h + (team?.hashCode() ?: 0)
    h = i * h + jerseyNumber.hashCode()
    h = i * h + (teamLoanOut?.hashCode() ?: 0)
    h = i * h + (teamLoanIn?.hashCode() ?: 0)
    h = i * h + active
    h = i * h + (stat?.hashCode() ?: 0)
    return h
  }

  override fun toString(): String
      = "Career(__typename=$__typename, team=$team, jerseyNumber=$jerseyNumber, teamLoanOut=$teamLoanOut, teamLoanIn=$teamLoanIn, active=$active, stat=$stat)"

  companion object CareerMapper {
    /**
     * jerseyNumber and active are the only required fields besides __typename; the four objects
     * are nullable.
     */
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("team", "team", null, true, null),
      ResponseField.forString("jerseyNumber", "jerseyNumber", null, false, null),
      ResponseField.forObject("teamLoanOut", "teamLoanOut", null, true, null),
      ResponseField.forObject("teamLoanIn", "teamLoanIn", null, true, null),
      ResponseField.forInt("active", "active", null, false, null),
      ResponseField.forObject("stat", "stat", null, true, null)
    )

    /**
     * Reads in descriptor order; jerseyNumber and active are forced with !!, the objects may be
     * null.
     */
    fun map(reader: ResponseReader): Career {
      val __typename = reader.readString(fields[0])!!
      val team = reader.readObject<CareerTeam>(fields[1]) { reader -> CareerTeam.map(reader)  }
      val jerseyNumber = reader.readString(fields[2])!!
      val teamLoanOut = reader.readObject<TeamLoanOut>(fields[3]) { reader -> TeamLoanOut.map(reader)  }
      val teamLoanIn = reader.readObject<TeamLoanIn>(fields[4]) { reader -> TeamLoanIn.map(reader)  }
      val active = reader.readInt(fields[5])!!
      val stat = reader.readObject<CareerStat>(fields[6]) { reader -> CareerStat.map(reader) }
      return Career(__typename,team, jerseyNumber, teamLoanOut, teamLoanIn, active, stat)
    }

  }
}

/**
 * Root object of the reply. Scalars, avatar, picture and totalStat are required, and the five
 * lists are nullable as whole lists but hold non-null elements once mapped.
 */
class Player(
val __typename: String,
val id: String,
val name: String,
val firstName: String,
val lastName: String,
val fieldPosition: PlayerPosition,
val dateOfBirth: String,
val avatar: Avatar,
val picture: Picture,
val nationality: List<Nationality>?,
val stat: List<Stat>?,
val totalStat: TotalStat,
val lastMatches: List<LastMatch>?,
val statByYearTeam: List<StatByYearTeam>?,
val careers: List<Career>?
) {
  /**
   * Writes the fifteen values in descriptor order; lists go through writeList with a per-element
   * object write, and a null list writes no elements.
   */
  fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeString(fields[0], __typename)
      // id is written as the ID custom scalar through the CustomTypeField cast that matches index
      // 1 in PlayerMapper.
      writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
      writer.writeString(fields[2], name)
      writer.writeString(fields[3], firstName)
      writer.writeString(fields[4], lastName)
      // The enum is written as its raw string value.
      writer.writeString(fields[5], fieldPosition.rawValue)
      writer.writeString(fields[6], dateOfBirth)
      writer.writeObject(fields[7], avatar.marshaller())
      writer.writeObject(fields[8], picture.marshaller())
      writer.writeList(fields[9], nationality, { list, listItemWriter ->  list?.forEach { listItem -> listItemWriter.writeObject(listItem?.marshaller() )} })
      writer.writeList(fields[10], stat, { list, listItemWriter ->  list?.forEach { listItem -> listItemWriter.writeObject(listItem?.marshaller() )} })
      writer.writeObject(fields[11], totalStat.marshaller())
      writer.writeList(fields[12], lastMatches, { list, listItemWriter ->  list?.forEach { listItem -> listItemWriter.writeObject(listItem?.marshaller() )} })
      writer.writeList(fields[13], statByYearTeam, { list, listItemWriter ->  list?.forEach { listItem -> listItemWriter.writeObject(listItem?.marshaller() )} })
      writer.writeList(fields[14], careers, { list, listItemWriter ->  list?.forEach { listItem -> listItemWriter.writeObject(listItem?.marshaller() )} })
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Player) return false
    if (__typename != other.__typename) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (firstName != other.firstName) return false
    if (lastName != other.lastName) return false
    if (fieldPosition != other.fieldPosition) return false
    if (dateOfBirth != other.dateOfBirth) return false
    if (avatar != other.avatar) return false
    if (picture != other.picture) return false
    if (nationality != other.nationality) return false
    if (stat != other.stat) return false
    if (totalStat != other.totalStat) return false
    if (lastMatches != other.lastMatches) return false
    if (statByYearTeam != other.statByYearTeam) return false
    if (careers != other.careers) return false
    return true
  }

  /**
   * Rolling 31-based hash over all fifteen properties in declaration order, with 0 for each null
   * list; any list's hash depends on element order.
   */
  override fun hashCode(): Int {
    var h = __typename.hashCode()
    val i = 31
    h = i * h + id.hashCode()
    h = i * h + name.hashCode()
    h = i * h + firstName.hashCode()
    h = i * h + lastName.hashCode()
    h = i * h + fieldPosition.hashCode()
    h = i * h + dateOfBirth.hashCode()
    h = i * h + avatar.hashCode()
    h = i * h + picture.hashCode()
    h = i * h + (nationality?.hashCode() ?: 0)
    h = i * h + (stat?.hashCode() ?: 0)
    h = i * h + totalStat.hashCode()
    h = i * h + (lastMatches?.hashCode() ?: 0)
    h = i * h + (statByYearTeam?.hashCode() ?: 0)
    h = i * h + (careers?.hashCode() ?: 0)
    return h
  }

  override fun toString(): String
      = "Player(__typename=$__typename, id=$id, name=$name, firstName=$firstName, lastName=$lastName, fieldPosition=$fieldPosition, dateOfBirth=$dateOfBirth, avatar=$avatar, picture=$picture, nationality=$nationality, stat=$stat, totalStat=$totalStat, lastMatches=$lastMatches, statByYearTeam=$statByYearTeam, careers=$careers)"

  companion object PlayerMapper {
    /**
     * The picture descriptor carries productType TRIBUNA and format FULLHD, mirroring the
     * arguments on the player's picture selection in the document; nationality's own picture uses
     * PNG instead.
     */
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forString("firstName", "firstName", null, false, null),
      ResponseField.forString("lastName", "lastName", null, false, null),
      ResponseField.forEnum("fieldPosition", "fieldPosition", null, false, null),
      ResponseField.forString("dateOfBirth", "dateOfBirth", null, false, null),
      ResponseField.forObject("avatar", "avatar", null, false, null),
      ResponseField.forObject("picture", "picture", 
  
        mapOf(
        "productType" to "TRIBUNA", "format" to "FULLHD"), false, null),
      ResponseField.forList("nationality", "nationality", null, true, null),
      ResponseField.forList("stat", "stat", null, true, null),
      ResponseField.forObject("totalStat", "totalStat", null, false, null),
      ResponseField.forList("lastMatches", "lastMatches", null, true, null),
      ResponseField.forList("statByYearTeam", "statByYearTeam", null, true, null),
      ResponseField.forList("careers", "careers", null, true, null)
    )

    /**
     * Reads the fifteen values in descriptor order; any null among the required scalars, avatar,
     * picture or totalStat throws through !!.
     */
    fun map(reader: ResponseReader): Player {
      val __typename = reader.readString(fields[0])!!
      val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
      val name = reader.readString(fields[2])!!
      val firstName = reader.readString(fields[3])!!
      val lastName = reader.readString(fields[4])!!
      // The enum string is required (!!) and then converted with
      // PlayerPosition.Companion.safeValueOf.
      val fieldPosition = PlayerPosition.Companion.safeValueOf(reader.readString(fields[5])!!)
      val dateOfBirth = reader.readString(fields[6])!!
      val avatar = reader.readObject(fields[7]) { reader -> Avatar.map(reader) }!!
      val picture = reader.readObject<Picture>(fields[8]) { reader -> Picture.map(reader) }!!
      // nationality has its nulls stripped with !! right away, while the other four lists are read
      // raw here and converted in the constructor call below; either way a null element throws.
      val nationality = reader.readList<Nationality>(fields[9]) { reader -> reader.readObject { reader -> Nationality.map(reader)  } }?.map { it!! }
      val stat = reader.readList<Stat>(fields[10]) { reader -> reader.readObject { reader -> Stat.map(reader)  } }
      val totalStat = reader.readObject<TotalStat>(fields[11]) { reader -> TotalStat.map(reader) }!!
      val lastMatches = reader.readList<LastMatch>(fields[12]) { reader -> reader.readObject { reader -> LastMatch.map(reader)  } }
      val statByYearTeam = reader.readList<StatByYearTeam>(fields[13]) { reader -> reader.readObject { reader -> StatByYearTeam.map(reader)  } }
      val careers = reader.readList<Career>(fields[14]) { reader -> reader.readObject { reader -> Career.map(reader)  } }
      // Applies !! to each element of stat, lastMatches, statByYearTeam and careers while keeping
      // a null list as null.
      return Player(__typename,id, name, firstName, lastName, fieldPosition, dateOfBirth, avatar, picture, nationality, stat?.map { it!! }, totalStat, lastMatches?.map { it!! }, statByYearTeam?.map { it!! }, careers?.map { it!! })
    }

  }
}

/**
 * Top-level result of the query; player is null when the reply carries no player for the given ID.
 */
class Data(
val player: Player?
) : Operation.Data {
  override fun marshaller(): ResponseFieldMarshaller {
    val marshaller = ResponseFieldMarshaller.Companion
    return marshaller { writer->
      writer.writeObject(fields[0], player?.marshaller())
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Data) return false
    if (player != other.player) return false
    return true
  }

  override fun hashCode(): Int {
    return (player?.hashCode() ?: 0)
  }

  override fun toString(): String
      = "Data(player=$player)"

  companion object DataMapper {
    /**
     * The player field's id argument is a map with kind "Variable" and variableName "playerId", so
     * the argument refers to the query variable by name and must match the key used by the
     * variables marshaller and valueMap.
     */
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forObject("player", "player",
 
        mapOf(
        "id" to
        mapOf(
        "kind" to "Variable", "variableName" to "playerId")), true, null)
    )

    /**
     * Opens the player object and hands its reader to Player.map; no !! is used, so a null player
     * is kept.
     */
    fun map(reader: ResponseReader): Data {
      val player = reader.readObject<Player>(fields[0]) { reader -> Player.map(reader) }
      return Data(player)
    }

  }
}

/**
 * Shared per-class state: the document text and the operation name, created once and used by every
 * query instance.
 */
companion object {
  /**
   * The query text, followed by definitions of the four fragments it spreads, is minified once
   * here; the field names and arguments in it must agree with the descriptor arrays in the nested
   * mappers.
   */
  private val document: String = QueryDocumentMinifier.minify("query GetPlayerById(\$playerId:ID!) {\n  player(id: \$playerId) {\n    __typename\n    id\n    name\n    firstName\n    lastName\n    fieldPosition\n    dateOfBirth\n    avatar {\n      __typename\n      main\n    }\n    picture(productType: TRIBUNA, format: FULLHD) {\n      __typename\n      main\n    }\n    nationality {\n      __typename\n      picture(productType: TRIBUNA, format: PNG) {\n        __typename\n        main\n      }\n    }\n    stat {\n      __typename\n      season {\n        __typename\n        ...PlayerSeasonFragment\n      }\n      matchesPlayed\n      goalsScored\n      assists\n      team {\n        __typename\n        ...PlayerTeamFragment\n      }\n    }\n    totalStat {\n      __typename\n      ...StatCareerFragment\n    }\n    lastMatches {\n      __typename\n      match {\n        __typename\n        id\n        winner\n        home {\n          __typename\n          ...PlayerStatTeamMatchFragment\n        }\n        away {\n          __typename\n          ...PlayerStatTeamMatchFragment\n        }\n        scheduledAtStamp\n        season {\n          __typename\n          ...PlayerSeasonFragment\n        }\n      }\n      team {\n        __typename\n        ...PlayerTeamFragment\n      }\n      stat {\n        __typename\n        goalsScored\n        assists\n        offsides\n        shotsOnGoal\n        yellowCards\n        yellowRedCards\n        redCards\n        shotsFacedSaved\n        goalsConceded\n        foulsCommitted\n      }\n    }\n    statByYearTeam {\n      __typename\n      year\n      teams {\n        __typename\n        items {\n          __typename\n          team {\n            __typename\n            ...PlayerTeamFragment\n          }\n          season {\n            __typename\n            name\n            shortName\n          }\n          matchesPlayed\n          goalsScored\n          assists\n        }\n      }\n    }\n    careers {\n      __typename\n      team {\n        __typename\n        ...PlayerTeamFragment\n      }\n      jerseyNumber\n      teamLoanOut {\n        __typename\n        id\n        name\n      }\n      teamLoanIn {\n        __typename\n        id\n        name\n      }\n      active\n      stat {\n        __typename\n        ...StatCareerFragment\n      }\n    }\n  }\n}\nfragment StatCareerFragment on statBaseStatistic {\n  __typename\n  matchesPlayed\n  goalsScored\n  assists\n  avgGoalsConceded\n  cleanSheet\n}\nfragment PlayerSeasonFragment on statSeason {\n  __typename\n  name\n  shortName\n  tournament {\n    __typename\n    name\n  }\n}\nfragment PlayerTeamFragment on statTeam {\n  __typename\n  id\n  name\n  logo {\n    __typename\n    main\n  }\n  kit {\n    __typename\n    main\n  }\n  type\n}\nfragment PlayerStatTeamMatchFragment on statTeamMatch {\n  __typename\n  score\n  team {\n    __typename\n    ...PlayerTeamFragment\n  }\n}")

  /**
   * OperationName whose name matches the query name in the document.
   */
  private val operation: OperationName = object : OperationName {
    override fun name(): String = "GetPlayerById"
  }
}
}
