package app.fragments

import api.graphql.PenaltyStatus
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

public data class MatchEvents(
  public val matchId: String?,
  public val label: String?
) {
  public data class Season1(
    public val __typename: String,
    public val tournament: Tournament1
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Season1.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Season1.tournament.marshaller())
    }

    public companion object {
      /**
       * The marshaller and invoke reach these by index, so reordering entries here changes which
       * field each call reads or writes.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("tournament", "tournament", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Season1 {
        // __typename and tournament are declared non-nullable, so !! throws a NullPointerException
        // when the response lacks them.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Nested objects are built from the child reader the callback passes in, not from the
        // outer reader.
        val tournament = reader.readObject<Tournament1>(RESPONSE_FIELDS[1]) { reader ->
          Tournament1(reader)
        }!!
        return Season1(__typename, tournament)
      }
    }
  }

  public data class Match(
    public val __typename: String,
    public val home: Home?,
    public val away: Away?,
    public val season: Season1
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Match.__typename)
      // A null home or away is written as a null object, the same shape invoke reads back as null.
      writer.writeObject(RESPONSE_FIELDS[1], this@Match.home?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@Match.away?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@Match.season.marshaller())
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("home", "home", null, true, null),
        ResponseField.forObject("away", "away", null, true, null),
        ResponseField.forObject("season", "season", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Match {
        // Only __typename and season are required. A missing home or away becomes null instead of
        // failing the whole match.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val home = reader.readObject<Home>(RESPONSE_FIELDS[1]) { reader ->
          Home(reader)
        }
        val away = reader.readObject<Away>(RESPONSE_FIELDS[2]) { reader ->
          Away(reader)
        }
        val season = reader.readObject<Season1>(RESPONSE_FIELDS[3]) { reader ->
          Season1(reader)
        }!!
        return Match(__typename, home, away, season)
      }
    }
  }

  public data class LastMatches(
    public val __typename: String,
    public val matches: List<Match?>?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LastMatches.__typename)
      // With a null list, the lambda writes no items. Null entries are written as null objects, so
      // list positions survive a round trip.
      writer.writeList(RESPONSE_FIELDS[1], this@LastMatches.matches) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("matches", "matches", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): LastMatches {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Both the list and its items are nullable: a missing list gives null, and a null entry
        // stays in place as a null Match.
        val matches = reader.readList<Match>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Match> { reader ->
            Match(reader)
          }
        }
        return LastMatches(__typename, matches)
      }
    }
  }

  public data class Player(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Player.__typename)
      // Fragment fields are written into this same writer, flat beside __typename, which mirrors
      // how Fragments(reader) reads them back.
      this@Player.fragments.marshaller().marshal(writer)
    }

    public data class Fragments(
      public val statPlayerFragment: StatPlayerFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.statPlayerFragment.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment field has no type condition, so it applies to every player. The !! turns
          // a missing fragment into a NullPointerException instead of a partial player.
          val statPlayerFragment = reader.readFragment<StatPlayerFragment>(RESPONSE_FIELDS[0]) { reader ->
            StatPlayerFragment(reader)
          }!!
          return Fragments(statPlayerFragment)
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Player {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragment fields are read from this same reader, not from a nested object, so the
        // player's fragment data sits beside __typename in one response object.
        val fragments = Fragments(reader)
        return Player(__typename, fragments)
      }
    }
  }

  public data class AsStatPenaltyShootout(
    public val __typename: String,
    public val team: String?,
    public val status: PenaltyStatus?,
    public val player: Player?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsStatPenaltyShootout.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@AsStatPenaltyShootout.team)
      writer.writeString(RESPONSE_FIELDS[2], this@AsStatPenaltyShootout.status?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[3], this@AsStatPenaltyShootout.player?.marshaller())
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("team", "team", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forObject("player", "player", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): AsStatPenaltyShootout {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val team = reader.readString(RESPONSE_FIELDS[1])
        // A null status stays null and skips safeValueOf. The marshaller writes back the enum's
        // rawValue, so a parsed status writes out as the string it came from.
        val status = reader.readString(RESPONSE_FIELDS[2])?.let { PenaltyStatus.safeValueOf(it) }
        val player = reader.readObject<Player>(RESPONSE_FIELDS[3]) { reader ->
          Player(reader)
        }
        return AsStatPenaltyShootout(__typename, team, status, player)
      }
    }
  }

  public data class GoalScorer(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@GoalScorer.__typename)
      this@GoalScorer.fragments.marshaller().marshal(writer)
    }

    public data class Fragments(
      public val statPlayerFragment: StatPlayerFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.statPlayerFragment.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public operator fun invoke(reader: ResponseReader): Fragments {
          // Same rule as the player fragment: no type condition, and a missing fragment throws
          // here.
          val statPlayerFragment = reader.readFragment<StatPlayerFragment>(RESPONSE_FIELDS[0]) { reader ->
            StatPlayerFragment(reader)
          }!!
          return Fragments(statPlayerFragment)
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): GoalScorer {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return GoalScorer(__typename, fragments)
      }
    }
  }
}
