/*
 * Maps one match fragment of a GraphQL response into typed Kotlin objects and writes it back out
 * again. Each nested class pairs a companion map, which pulls values from an Apollo ResponseReader
 * by the indices of its FIELDS array, with a marshaller that pushes the same values to a writer by
 * the same indices. Reading goes top-down: the match reads its home and away teams and a list of
 * events, and each event reads a value that becomes one of five event kinds. Team and player data
 * is handed to LineupStatTeamMatchFragment or StatPlayerFragment. The FIELDS arrays,
 * QUERY_DOCUMENT and the constructor properties must stay in step, because indices, not names,
 * link them.
 */
package app.fragments

import fragments.StatPlayerFragment
import api.graphql.CustomScalar
import api.graphql.MatchEventType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Root of the fragment. __typename and id come from required fields, while home, away, the events
 * list and each event in it may be null because those schema fields are marked optional.
 */
data class MatchLineupMatchFragment(
  val __typename: String,
  val id: String,
  val home: Home?,
  val away: Away?,
  val events: List<Event?>?
) {
  /**
   * Builds a writer callback that emits the fields in FIELDS order; nested objects delegate to
   * their own marshaller, and a null child is passed on as null.
   */
  fun marshaller(): ResponseFieldMarshaller {
    val fieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(FIELDS[0], __typename)
      // The cast is needed because FIELDS is typed as plain ResponseField while writeCustom takes
      // the custom-scalar subtype; it succeeds only because FIELDS[1] was built with
      // forCustomType.
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeObject(FIELDS[2], home?.marshaller())
      writer.writeObject(FIELDS[3], away?.marshaller())
      // The list callback receives the whole events list, and each entry, null or not, is written
      // as one list item, so positions line up with what map reads back.
      writer.writeList(FIELDS[4], events) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
    }
    return fieldMarshaller
  }

  /**
   * Wraps the home team: its own __typename plus a Fragments holder whose data is spread from
   * LineupStatTeamMatchFragment into the same JSON object, not nested under a key.
   */
  data class Home(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      val fieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        // Fragment fields share the parent's writer, so they land in the same object as __typename
        // rather than under a separate key.
        fragments.marshaller().marshal(writer)
      }
      return fieldMarshaller
    }

    /**
     * Holds the named fragment selected on this object; the fragment is required, so map fails if
     * the reader yields none.
     */
    data class Fragments(
      val lineupStatTeamMatchFragment: LineupStatTeamMatchFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        val fieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(lineupStatTeamMatchFragment.marshaller())
        }
        return fieldMarshaller
      }

      companion object {
        /**
         * The single forFragment entry carries no type condition, so the fragment applies whatever
         * the object's concrete type is.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename",
              "__typename", null)
        )


        /**
         * The !! turns a missing fragment into a NullPointerException instead of a half-built
         * object.
         */
        fun map(reader:ResponseReader): Fragments {
          val fieldValue0 = reader.readFragment(FIELDS[0]) { reader ->
            LineupStatTeamMatchFragment.map(reader)
          }!!
          return Fragments(
            lineupStatTeamMatchFragment = fieldValue0
          )
        }
      }
    }

    companion object {
      /**
       * map and marshaller use only FIELDS[0]; the spread part is described by the separate FIELDS
       * array inside Fragments.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename",
            null, false, null),
        ResponseField.forString("__typename", "__typename",
            null, false, null)
      )

      /**
       * Reads __typename first, then lets Fragments.map read the remaining fields from the same
       * reader, because a fragment spread is not a separate JSON object.
       */
      fun map(reader:ResponseReader): Home {
        val fieldValue0 = reader.readString(FIELDS[0])!!
        val fieldValue1 = Fragments.map(reader)
        return Home(
          __typename = fieldValue0,fragments=fieldValue1
        )
      }
    }
  }

  /**
   * Same shape and read path as Home, for the away team; it is a separate type because it is a
   * separate selection in QUERY_DOCUMENT.
   */
  data class Away(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      val fieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
      return fieldMarshaller
    }

    data class Fragments(
      val lineupStatTeamMatchFragment: LineupStatTeamMatchFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        val fieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(lineupStatTeamMatchFragment.marshaller())
        }
        return fieldMarshaller
      }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename",
              "__typename", null)
        )


        fun map(reader:ResponseReader): Fragments {
          val fieldValue0 = reader.readFragment(FIELDS[0]) { reader ->
            LineupStatTeamMatchFragment.map(reader)
          }!!
          return Fragments(
            lineupStatTeamMatchFragment = fieldValue0
          )
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename",
            null, false, null),
        ResponseField.forString("__typename", "__typename",
            null, false, null)
      )

      fun map(reader:ResponseReader): Away {
        val fieldValue0 = reader.readString(FIELDS[0])!!
        val fieldValue1 = Fragments.map(reader)
        return Away(
          __typename = fieldValue0,fragments=fieldValue1
        )
      }
    }
  }

  /**
   * Scoring player of a score-change event; its data is a StatPlayerFragment spread into the same
   * object, read and written the same way as the team wrappers above.
   */
  data class GoalScorer(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      val fieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
      return fieldMarshaller
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        val fieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(statPlayerFragment.marshaller())
        }
        return fieldMarshaller
      }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename",
              "__typename", null)
        )


        fun map(reader:ResponseReader): Fragments {
          // StatPlayerFragment.map reads straight from this reader, so the player's fields must
          // sit at this object's own level.
          val fieldValue0 = reader.readFragment(FIELDS[0]) { reader ->
            StatPlayerFragment.map(reader)
          }!!
          return Fragments(
            statPlayerFragment = fieldValue0
          )
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename",
            null, false, null),
        ResponseField.forString("__typename", "__typename",
            null, false, null)
      )

      fun map(reader:ResponseReader): GoalScorer {
        val fieldValue0 = reader.readString(FIELDS[0])!!
        val fieldValue1 = Fragments.map(reader)
        return GoalScorer(
          __typename = fieldValue0,fragments=fieldValue1
        )
      }
    }
  }

  /**
   * Assisting player of a score-change event, nullable at the AsStatScoreChange level and
   * structured exactly like GoalScorer.
   */
  data class Assist(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      val fieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
      return fieldMarshaller
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        val fieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(statPlayerFragment.marshaller())
        }
        return fieldMarshaller
      }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename",
              "__typename", null)
        )


        fun map(reader:ResponseReader): Fragments {
          val fieldValue0 = reader.readFragment(FIELDS[0]) { reader ->
            StatPlayerFragment.map(reader)
          }!!
          return Fragments(
            statPlayerFragment = fieldValue0
          )
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename",
            null, false, null),
        ResponseField.forString("__typename", "__typename",
            null, false, null)
      )

      fun map(reader:ResponseReader): Assist {
        val fieldValue0 = reader.readString(FIELDS[0])!!
        val fieldValue1 = Fragments.map(reader)
        return Assist(
          __typename = fieldValue0,fragments=fieldValue1
        )
      }
    }
  }

  /**
   * Fields selected only when the event value's __typename is statScoreChange. Every field except
   * __typename is optional in the schema, so a goal with no known assist still maps, with assist
   * null.
   */
  data class AsStatScoreChange(
    val __typename: String,
    val period: Int?,
    val matchTime: Int?,
    val team: String?,
    val goalScorer: GoalScorer?,
    val assist: Assist?
  ) {
    /**
     * Writes six values by FIELDS indices 0 to 5; a null goalScorer or assist is passed as a null
     * object marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
      val fieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeInt(FIELDS[1], period)
        writer.writeInt(FIELDS[2], matchTime)
        writer.writeString(FIELDS[3], team)
        writer.writeObject(FIELDS[4], goalScorer?.marshaller())
        writer.writeObject(FIELDS[5], assist?.marshaller())
      }
      return fieldMarshaller
    }

    companion object {
      /**
       * The fourth argument of each factory is the optional flag, and it is false only for
       * __typename; that is why map applies !! to index 0 alone.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename",
            "__typename", null, false, null),
        ResponseField.forInt("period",
            "period", null, true, null),
        ResponseField.forInt("matchTime", "matchTime",
            null, true, null),
        ResponseField.forString("team",
            "team", null, true, null),
        ResponseField.forObject("goalScorer", "goalScorer",
            null, true, null),
        ResponseField.forObject("assist", "assist",
            null, true, null)
      )


      /**
       * Example: for a value with period 2 and matchTime 67 but no assist object, fieldValue1 is
       * 2, fieldValue2 is 67 and fieldValue5 comes back null.
       */
      fun map(reader:ResponseReader): AsStatScoreChange {
        val fieldValue0 = reader.readString(FIELDS[0])!!
        val fieldValue1 = reader.readInt(FIELDS[1])
        val fieldValue2 = reader.readInt(FIELDS[2])
        val fieldValue3 = reader.readString(FIELDS[3])
        // Each nested object is read through its own map, using the reader handed to the lambda
        // for that object.
        val fieldValue4 = reader.readObject(FIELDS[4]){reader ->
          GoalScorer.map(reader)
        }
        val fieldValue5 = reader.readObject(FIELDS[5]){reader ->
          Assist.map(reader)
        }
        return AsStatScoreChange(
          __typename = fieldValue0,
          period = fieldValue1,
          matchTime = fieldValue2,
          team = fieldValue3,
          goalScorer = fieldValue4,
          assist = fieldValue5
        )
      }
    }
  }

  /**
   * Player booked in a yellow-card event. Player1 and Player2 have the same layout but are
   * separate types, tied to the red-card and yellow-red-card branches.
   */
  data class Player(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      val fieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
      return fieldMarshaller
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        val fieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(statPlayerFragment.marshaller())
        }
        return fieldMarshaller
      }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename",
              "__typename", null)
        )


        fun map(reader:ResponseReader): Fragments {
          val fieldValue0 = reader.readFragment(FIELDS[0]) { reader ->
            StatPlayerFragment.map(reader)
          }!!
          return Fragments(
            statPlayerFragment = fieldValue0
          )
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename",
            null, false, null),
        ResponseField.forString("__typename", "__typename",
            null, false, null)
      )

      fun map(reader:ResponseReader): Player {
        val fieldValue0 = reader.readString(FIELDS[0])!!
        val fieldValue1 = Fragments.map(reader)
        return Player(
          __typename = fieldValue0,fragments=fieldValue1
        )
      }
    }
  }

  /**
   * Selected when __typename is statYellowCard; it carries only matchTime, team and the booked
   * player, and has no period field, unlike the score change.
   */
  data class AsStatYellowCard(
    val __typename: String,
    val matchTime: Int?,
    val team: String?,
    val player: Player?
  ) {
    /**
     * Writes matchTime, team and player at indices 1 to 3; the red-card and yellow-red-card
     * marshallers use the same index layout.
     */
    fun marshaller(): ResponseFieldMarshaller {
      val fieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeInt(FIELDS[1], matchTime)
        writer.writeString(FIELDS[2], team)
        writer.writeObject(FIELDS[3], player?.marshaller())
      }
      return fieldMarshaller
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename",
            "__typename", null, false, null),
        ResponseField.forInt("matchTime", "matchTime",
            null, true, null),
        ResponseField.forString("team",
            "team", null, true, null),
        ResponseField.forObject("player", "player",
            null, true, null)
      )


      /**
       * Reads in FIELDS order. Only __typename is forced non-null, so a card with no recorded time
       * keeps matchTime null rather than becoming zero.
       */
      fun map(reader:ResponseReader): AsStatYellowCard {
        val fieldValue0 = reader.readString(FIELDS[0])!!
        val fieldValue1 = reader.readInt(FIELDS[1])
        val fieldValue2 = reader.readString(FIELDS[2])
        val fieldValue3 = reader.readObject(FIELDS[3]){reader ->
          Player.map(reader)
        }
        return AsStatYellowCard(
          __typename = fieldValue0,
          matchTime = fieldValue1,
          team = fieldValue2,
          player = fieldValue3
        )
      }
    }
  }

  /**
   * Player sent off in a red-card event, laid out like Player.
   */
  data class Player1(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      val fieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
      return fieldMarshaller
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        val fieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(statPlayerFragment.marshaller())
        }
        return fieldMarshaller
      }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename",
              "__typename", null)
        )


        fun map(reader:ResponseReader): Fragments {
          val fieldValue0 = reader.readFragment(FIELDS[0]) { reader ->
            StatPlayerFragment.map(reader)
          }!!
          return Fragments(
            statPlayerFragment = fieldValue0
          )
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename",
            null, false, null),
        ResponseField.forString("__typename", "__typename",
            null, false, null)
      )

      fun map(reader:ResponseReader): Player1 {
        val fieldValue0 = reader.readString(FIELDS[0])!!
        val fieldValue1 = Fragments.map(reader)
        return Player1(
          __typename = fieldValue0,fragments=fieldValue1
        )
      }
    }
  }

  /**
   * Selected when __typename is statRedCard; it has the same fields and read order as
   * AsStatYellowCard, but its player is a Player1.
   */
  data class AsStatRedCard(
    val __typename: String,
    val matchTime: Int?,
    val team: String?,
    val player: Player1?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      val fieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeInt(FIELDS[1], matchTime)
        writer.writeString(FIELDS[2], team)
        writer.writeObject(FIELDS[3], player?.marshaller())
      }
      return fieldMarshaller
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename",
            "__typename", null, false, null),
        ResponseField.forInt("matchTime", "matchTime",
            null, true, null),
        ResponseField.forString("team",
            "team", null, true, null),
        ResponseField.forObject("player", "player",
            null, true, null)
      )


      fun map(reader:ResponseReader): AsStatRedCard {
        val fieldValue0 = reader.readString(FIELDS[0])!!
        val fieldValue1 = reader.readInt(FIELDS[1])
        val fieldValue2 = reader.readString(FIELDS[2])
        val fieldValue3 = reader.readObject(FIELDS[3]){reader ->
          Player1.map(reader)
        }
        return AsStatRedCard(
          __typename = fieldValue0,
          matchTime = fieldValue1,
          team = fieldValue2,
          player = fieldValue3
        )
      }
    }
  }

  /**
   * Player in a yellow-red-card event, laid out like Player.
   */
  data class Player2(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      val fieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
      return fieldMarshaller
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        val fieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(statPlayerFragment.marshaller())
        }
        return fieldMarshaller
      }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename",
              "__typename", null)
        )


        fun map(reader:ResponseReader): Fragments {
          val fieldValue0 = reader.readFragment(FIELDS[0]) { reader ->
            StatPlayerFragment.map(reader)
          }!!
          return Fragments(
            statPlayerFragment = fieldValue0
          )
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename",
            null, false, null),
        ResponseField.forString("__typename", "__typename",
            null, false, null)
      )

      fun map(reader:ResponseReader): Player2 {
        val fieldValue0 = reader.readString(FIELDS[0])!!
        val fieldValue1 = Fragments.map(reader)
        return Player2(
          __typename = fieldValue0,fragments=fieldValue1
        )
      }
    }
  }

  /**
   * Selected when __typename is statYellowRedCard; it has the same fields as the other card kinds,
   * with a Player2 player.
   */
  data class AsStatYellowRedCard(
    val __typename: String,
    val matchTime: Int?,
    val team: String?,
    val player: Player2?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      val fieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeInt(FIELDS[1], matchTime)
        writer.writeString(FIELDS[2], team)
        writer.writeObject(FIELDS[3], player?.marshaller())
      }
      return fieldMarshaller
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename",
            "__typename", null, false, null),
        ResponseField.forInt("matchTime", "matchTime",
            null, true, null),
        ResponseField.forString("team",
            "team", null, true, null),
        ResponseField.forObject("player", "player",
            null, true, null)
      )


      fun map(reader:ResponseReader): AsStatYellowRedCard {
        val fieldValue0 = reader.readString(FIELDS[0])!!
        val fieldValue1 = reader.readInt(FIELDS[1])
        val fieldValue2 = reader.readString(FIELDS[2])
        val fieldValue3 = reader.readObject(FIELDS[3]){reader ->
          Player2.map(reader)
        }
        return AsStatYellowRedCard(
          __typename = fieldValue0,
          matchTime = fieldValue1,
          team = fieldValue2,
          player = fieldValue3
        )
      }
    }
  }

  /**
   * Player coming on in a substitution, with StatPlayerFragment data in the same object.
   */
  data class PlayerIn(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      val fieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
      return fieldMarshaller
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        val fieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(statPlayerFragment.marshaller())
        }
        return fieldMarshaller
      }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename",
              "__typename", null)
        )


        fun map(reader:ResponseReader): Fragments {
          val fieldValue0 = reader.readFragment(FIELDS[0]) { reader ->
            StatPlayerFragment.map(reader)
          }!!
          return Fragments(
            statPlayerFragment = fieldValue0
          )
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename",
            null, false, null),
        ResponseField.forString("__typename", "__typename",
            null, false, null)
      )

      fun map(reader:ResponseReader): PlayerIn {
        val fieldValue0 = reader.readString(FIELDS[0])!!
        val fieldValue1 = Fragments.map(reader)
        return PlayerIn(
          __typename = fieldValue0,fragments=fieldValue1
        )
      }
    }
  }

  /**
   * Player going off in a substitution, structured like PlayerIn.
   */
  data class PlayerOut(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      val fieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
      return fieldMarshaller
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        val fieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(statPlayerFragment.marshaller())
        }
        return fieldMarshaller
      }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename",
              "__typename", null)
        )


        fun map(reader:ResponseReader): Fragments {
          val fieldValue0 = reader.readFragment(FIELDS[0]) { reader ->
            StatPlayerFragment.map(reader)
          }!!
          return Fragments(
            statPlayerFragment = fieldValue0
          )
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename",
            null, false, null),
        ResponseField.forString("__typename", "__typename",
            null, false, null)
      )

      fun map(reader:ResponseReader): PlayerOut {
        val fieldValue0 = reader.readString(FIELDS[0])!!
        val fieldValue1 = Fragments.map(reader)
        return PlayerOut(
          __typename = fieldValue0,fragments=fieldValue1
        )
      }
    }
  }

  /**
   * Selected when __typename is statSubstitution. playerIn and playerOut are independent and
   * nullable, so a substitution can map with only one side known.
   */
  data class AsStatSubstitution(
    val __typename: String,
    val matchTime: Int?,
    val team: String?,
    val playerIn: PlayerIn?,
    val playerOut: PlayerOut?
  ) {
    /**
     * Writes five values by index; the incoming player goes to FIELDS[3] and the outgoing one to
     * FIELDS[4], the same slots map reads them from.
     */
    fun marshaller(): ResponseFieldMarshaller {
      val fieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeInt(FIELDS[1], matchTime)
        writer.writeString(FIELDS[2], team)
        writer.writeObject(FIELDS[3], playerIn?.marshaller())
        writer.writeObject(FIELDS[4], playerOut?.marshaller())
      }
      return fieldMarshaller
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename",
            "__typename", null, false, null),
        ResponseField.forInt("matchTime", "matchTime",
            null, true, null),
        ResponseField.forString("team",
            "team", null, true, null),
        ResponseField.forObject("playerIn", "playerIn",
            null, true, null),
        ResponseField.forObject("playerOut", "playerOut",
            null, true, null)
      )


      /**
       * Reads five values by index: __typename, matchTime and team, then the incoming and outgoing
       * player objects.
       */
      fun map(reader:ResponseReader): AsStatSubstitution {
        val fieldValue0 = reader.readString(FIELDS[0])!!
        val fieldValue1 = reader.readInt(FIELDS[1])
        val fieldValue2 = reader.readString(FIELDS[2])
        val fieldValue3 = reader.readObject(FIELDS[3]){reader ->
          PlayerIn.map(reader)
        }
        val fieldValue4 = reader.readObject(FIELDS[4]){reader ->
          PlayerOut.map(reader)
        }
        return AsStatSubstitution(
          __typename = fieldValue0,
          matchTime = fieldValue1,
          team = fieldValue2,
          playerIn = fieldValue3,
          playerOut = fieldValue4
        )
      }
    }
  }

  /**
   * The event's value, which can be one of several kinds: __typename names the concrete kind, and
   * one nullable property per kind holds the fields selected for it.
   */
  data class Value(
    val __typename: String,
    val asStatScoreChange: AsStatScoreChange?,
    val asStatYellowCard: AsStatYellowCard?,
    val asStatRedCard: AsStatRedCard?,
    val asStatYellowRedCard: AsStatYellowRedCard?,
    val asStatSubstitution: AsStatSubstitution?
  ) {
    /**
     * Writes __typename, then all five branches as fragments into the same object; the branches
     * that do not match the type are null.
     */
    fun marshaller(): ResponseFieldMarshaller {
      val fieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeFragment(asStatScoreChange?.marshaller())
        writer.writeFragment(asStatYellowCard?.marshaller())
        writer.writeFragment(asStatRedCard?.marshaller())
        writer.writeFragment(asStatYellowRedCard?.marshaller())
        writer.writeFragment(asStatSubstitution?.marshaller())
      }
      return fieldMarshaller
    }

    companion object {
      /**
       * Each forFragment entry after index 0 has a type condition naming one concrete schema type;
       * the reader fills that branch only when the object's __typename is in the condition's list.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename",
            "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("statScoreChange")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("statYellowCard")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("statRedCard")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("statYellowRedCard")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("statSubstitution"))))
      )


      /**
       * Example: a value whose __typename is statRedCard leaves fieldValue1, 2, 4 and 5 null and
       * fills fieldValue3 through AsStatRedCard.map, which reads matchTime, team and player from
       * this same object.
       */
      fun map(reader:ResponseReader): Value {
        val fieldValue0 = reader.readString(FIELDS[0])!!
        val fieldValue1 = reader.readFragment(FIELDS[1]){reader ->
          AsStatScoreChange.map(reader)
        }
        val fieldValue2 = reader.readFragment(FIELDS[2]){reader ->
          AsStatYellowCard.map(reader)
        }
        val fieldValue3 = reader.readFragment(FIELDS[3]){reader ->
          AsStatRedCard.map(reader)
        }
        val fieldValue4 = reader.readFragment(FIELDS[4]){reader ->
          AsStatYellowRedCard.map(reader)
        }
        val fieldValue5 = reader.readFragment(FIELDS[5]){reader ->
          AsStatSubstitution.map(reader)
        }
        return Value(
          __typename = fieldValue0,
          asStatScoreChange = fieldValue1,
          asStatYellowCard = fieldValue2,
          asStatRedCard = fieldValue3,
          asStatYellowRedCard = fieldValue4,
          asStatSubstitution = fieldValue5
        )
      }
    }
  }

  /**
   * One timeline entry of the match. id, type and unix_time are required, and value is null when
   * the response has none.
   */
  data class Event(
    val __typename: String,
    val id: String,
    val type: MatchEventType,
    val unix_time: Int,
    val value: Value?
  ) {

    /**
     * Writes the five event fields in FIELDS order; value is nested through Value.marshaller,
     * which carries non-null data only in the branch that was read.
     */
    fun marshaller(): ResponseFieldMarshaller {
      val fieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeString(FIELDS[1], id)
        // The enum goes out as its raw string, the same form that map reads back and passes to
        // safeValueOf.
        writer.writeString(FIELDS[2], type.rawValue)
        writer.writeInt(FIELDS[3], unix_time)
        writer.writeObject(FIELDS[4], value?.marshaller())
      }
      return fieldMarshaller
    }

    companion object {
      /**
       * forEnum with optional false makes type a required field; unix_time is an Int that is read
       * and written as a plain number.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename",
            null, false, null),
        ResponseField.forString("id",
            "id", null, false, null),
        ResponseField.forEnum("type", "type",
            null, false, null),
        ResponseField.forInt("unix_time", "unix_time",
            null, false, null),
        ResponseField.forObject("value", "value",
            null, true, null)
      )


      /**
       * The !! on indices 0 to 3 means an event missing __typename, id, type or unix_time throws
       * during reading instead of producing a partial Event.
       */
      fun map(reader:ResponseReader): Event {
        val fieldValue0 = reader.readString(FIELDS[0])!!
        val fieldValue1 = reader.readString(FIELDS[1])!!
        // The raw string goes through MatchEventType.Companion.safeValueOf, so what an
        // unrecognised event type becomes is settled there, not here.
        val fieldValue2 = MatchEventType.Companion.safeValueOf(reader.readString(FIELDS[2])!!)
        val fieldValue3 = reader.readInt(FIELDS[3])!!
        val fieldValue4 = reader.readObject(FIELDS[4]){reader ->
          Value.map(reader)
        }
        return Event(
          __typename = fieldValue0,
          id = fieldValue1,
          type = fieldValue2,
          unix_time = fieldValue3,
          value = fieldValue4
        )
      }
    }
  }

  companion object {
    /**
     * Index order here is the contract for map and marshaller: 0 is __typename, 1 id, 2 home, 3
     * away and 4 events. The events entry carries the radarType argument as a reference to the
     * variable named events, matching events(radarType: $events) in QUERY_DOCUMENT.
     */
    private val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename",
          "__typename", null, false, null),
      ResponseField.forCustomType("id",
          "id", null, false, CustomScalar.ID, null),
      ResponseField.forObject("home",
          "home", null, true, null),
      ResponseField.forObject("away",
          "away", null, true, null),
      ResponseField.forList("events",
          "events",
          mapOf("radarType" to mapOf("kind" to
        "Variable", "variableName" to "events")), true, null)
    )

    /**
     * Fragment text that this type mirrors; each selection and inline fragment in it matches one
     * FIELDS entry and one nested class. The escaped \$events keeps Kotlin from treating it as a
     * string template.
     */
    private const val QUERY_DOCUMENT: String= "fragment MatchLineupMatchFragment on statMatch {\n  __typename\n  id\n  home {\n    __typename\n    ...LineupStatTeamMatchFragment\n  }\n  away {\n    __typename\n    ...LineupStatTeamMatchFragment\n  }\n  events(radarType: \$events) {\n    __typename\n    id\n    type\n    unix_time\n    value {\n      __typename\n      ... on statScoreChange {\n        period\n        matchTime\n        team\n        goalScorer {\n          __typename\n          ...StatPlayerFragment\n        }\n        assist {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statYellowCard {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statRedCard {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statYellowRedCard {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statSubstitution {\n        matchTime\n        team\n        playerIn {\n          __typename\n          ...StatPlayerFragment\n        }\n        playerOut {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n    }\n  }\n}"

    /**
     * Entry point: reads the match, then the nested teams and the event list. The !! on __typename
     * and id makes a response lacking either fail here.
     */
    fun map(reader:ResponseReader): MatchLineupMatchFragment {
      val fieldValue0 = reader.readString(FIELDS[0])!!
      // id is read as the ID custom scalar and typed as String; it needs the same cast as in
      // marshaller.
      val fieldValue1 = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
      val fieldValue2 = reader.readObject(FIELDS[2]){reader ->
        Home.map(reader)
      }
      val fieldValue3 = reader.readObject(FIELDS[3]){reader ->
        Away.map(reader)
      }
      // Each list element is read as an object through Event.map; readObject may give null for an
      // element, which is why events is List<Event?>.
      val fieldValue4 = reader.readList(FIELDS[4]){reader ->
        reader.readObject { reader -> Event.map(reader) }
      }
      return MatchLineupMatchFragment(
        __typename = fieldValue0,
        id = fieldValue1,
        home = fieldValue2,
        away = fieldValue3,
        events = fieldValue4
      )
    }
  }
}
