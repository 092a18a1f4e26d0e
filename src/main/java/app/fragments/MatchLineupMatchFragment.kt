package app.fragments

import fragments.StatPlayerFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Model for the lineup match fragment: an optional list of events plus optional away and home
 * teams. Each nested type reads itself from a ResponseReader through invoke and writes itself back
 * through marshaller, using the same RESPONSE_FIELDS entries in both directions.
 */
public data class MatchLineupMatchFragment(
  public val event: List<Event?>?,
  public val away: Away?,
  public val home: Home?
) {
  /**
   * Fields are written in RESPONSE_FIELDS order (away, event, home), not constructor order. Each
   * index must stay paired with the field it names.
   */
  public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeObject(RESPONSE_FIELDS[0], this@MatchLineupMatchFragment.away?.marshaller())
    // A null event list is passed to the writer as null. A null entry inside the list is written
    // as a null object, so the list keeps its length and positions.
    writer.writeList(RESPONSE_FIELDS[1], this@MatchLineupMatchFragment.event) { value,
        listItemWriter ->
      value?.forEach { item ->
        listItemWriter.writeObject(item?.marshaller())
      }
    }
    writer.writeObject(RESPONSE_FIELDS[2], this@MatchLineupMatchFragment.home?.marshaller())
  }

  public companion object {
    /**
     * All three entries are declared optional by the true argument, so any of them may be absent
     * or null in a response.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forObject("away", "away", null, true, null),
      ResponseField.forList("event", "event", null, true, null),
      ResponseField.forObject("home", "home", null, true, null)
    )

    /**
     * Reads in the same index order the marshaller writes. Named arguments keep event, away and
     * home from being swapped, although the constructor lists event first.
     */
    public operator fun invoke(reader: ResponseReader): MatchLineupMatchFragment = reader.run {
      val away = readObject<Away>(RESPONSE_FIELDS[0]) { reader ->
        Away(reader)
      }
      // Entries are read as nullable objects, so a list of [event, null, event] yields three
      // elements with a null in the middle.
      val event = readList<Event>(RESPONSE_FIELDS[1]) { reader ->
        reader.readObject<Event> { reader ->
          Event(reader)
        }
      }
      val home = readObject<Home>(RESPONSE_FIELDS[2]) { reader ->
        Home(reader)
      }
      MatchLineupMatchFragment(
        event = event,
        away = away,
        home = home
      )
    }
  }

  public data class Event(
    public val event_value: EventValue?
  ) {
    /**
     * A null event_value is passed to the writer as null rather than being skipped.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Event.event_value?.marshaller())
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("event_value", "event_value", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): Event = reader.run {
        val event_value = readObject<EventValue>(RESPONSE_FIELDS[0]) { reader ->
          EventValue(reader)
        }
        Event(
          event_value = event_value
        )
      }
    }
  }

  public data class Away(
    public val fragments: Fragments
  ) {
    /**
     * Writes no field of its own. The fragment's fields go out at this object's level, which
     * mirrors invoke reading Fragments straight from the same reader.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      this@Away.fragments.marshaller().marshal(writer)
    }

    public companion object {
      /**
       * The away object's reader is passed on unchanged, so the fragment reads the away fields
       * directly.
       */
      public operator fun invoke(reader: ResponseReader): Away = Away(
        fragments = Fragments(reader)
      )
    }

    /**
     * Holds the team fragment that is spread on away. The fragment is required here, while away
     * itself is optional.
     */
    public data class Fragments(
      public val lineupStatTeamMatchFragment: LineupStatTeamMatchFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.lineupStatTeamMatchFragment.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! turns a null fragment result into a NullPointerException. An away object whose
         * fragment cannot be read therefore fails the whole parse instead of producing a partial
         * Away.
         */
        public operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          lineupStatTeamMatchFragment = reader.readFragment<LineupStatTeamMatchFragment>(
              RESPONSE_FIELDS[0]) { reader ->
            LineupStatTeamMatchFragment(reader)
          }!!
        )
      }
    }
  }

  /**
   * Same shape as Away, built from the home field, with the same null rules.
   */
  public data class Home(
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      this@Home.fragments.marshaller().marshal(writer)
    }

    public companion object {
      public operator fun invoke(reader: ResponseReader): Home = Home(
        fragments = Fragments(reader)
      )
    }

    public data class Fragments(
      public val lineupStatTeamMatchFragment: LineupStatTeamMatchFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.lineupStatTeamMatchFragment.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * As with Away, a null fragment result throws here.
         */
        public operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          lineupStatTeamMatchFragment = reader.readFragment<LineupStatTeamMatchFragment>(
              RESPONSE_FIELDS[0]) { reader ->
            LineupStatTeamMatchFragment(reader)
          }!!
        )
      }
    }
  }

  /**
   * Assist, GoalScorer, YellowCardPlayer, RedCardPlayer, YellowRedCardPlayer, PlayerIn and
   * PlayerOut each wrap one required StatPlayerFragment and follow the Away pattern. Only the
   * parent field differs.
   */
  public data class Assist(
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      this@Assist.fragments.marshaller().marshal(writer)
    }

    public companion object {
      public operator fun invoke(reader: ResponseReader): Assist = Assist(
        fragments = Fragments(reader)
      )
    }

    public data class Fragments(
      public val statPlayerFragment: StatPlayerFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.statPlayerFragment.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Throws on a null fragment. The enclosing assist field stays nullable, so absence is
         * expressed one level up, never here.
         */
        public operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          statPlayerFragment = reader.readFragment<StatPlayerFragment>(RESPONSE_FIELDS[0]) {
              reader ->
            StatPlayerFragment(reader)
          }!!
        )
      }
    }
  }

  public data class GoalScorer(
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      this@GoalScorer.fragments.marshaller().marshal(writer)
    }

    public companion object {
      public operator fun invoke(reader: ResponseReader): GoalScorer = GoalScorer(
        fragments = Fragments(reader)
      )
    }

    public data class Fragments(
      public val statPlayerFragment: StatPlayerFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.statPlayerFragment.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          statPlayerFragment = reader.readFragment<StatPlayerFragment>(RESPONSE_FIELDS[0]) {
              reader ->
            StatPlayerFragment(reader)
          }!!
        )
      }
    }
  }

  public data class YellowCardPlayer(
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      this@YellowCardPlayer.fragments.marshaller().marshal(writer)
    }

    public companion object {
      public operator fun invoke(reader: ResponseReader): YellowCardPlayer = YellowCardPlayer(
        fragments = Fragments(reader)
      )
    }

    public data class Fragments(
      public val statPlayerFragment: StatPlayerFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.statPlayerFragment.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          statPlayerFragment = reader.readFragment<StatPlayerFragment>(RESPONSE_FIELDS[0]) {
              reader ->
            StatPlayerFragment(reader)
          }!!
        )
      }
    }
  }

  public data class RedCardPlayer(
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      this@RedCardPlayer.fragments.marshaller().marshal(writer)
    }

    public companion object {
      public operator fun invoke(reader: ResponseReader): RedCardPlayer = RedCardPlayer(
        fragments = Fragments(reader)
      )
    }

    public data class Fragments(
      public val statPlayerFragment: StatPlayerFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.statPlayerFragment.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          statPlayerFragment = reader.readFragment<StatPlayerFragment>(RESPONSE_FIELDS[0]) {
              reader ->
            StatPlayerFragment(reader)
          }!!
        )
      }
    }
  }

  public data class YellowRedCardPlayer(
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      this@YellowRedCardPlayer.fragments.marshaller().marshal(writer)
    }

    public companion object {
      public operator fun invoke(reader: ResponseReader): YellowRedCardPlayer = YellowRedCardPlayer(
        fragments = Fragments(reader)
      )
    }

    public data class Fragments(
      public val statPlayerFragment: StatPlayerFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.statPlayerFragment.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          statPlayerFragment = reader.readFragment<StatPlayerFragment>(RESPONSE_FIELDS[0]) {
              reader ->
            StatPlayerFragment(reader)
          }!!
        )
      }
    }
  }

  public data class PlayerIn(
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      this@PlayerIn.fragments.marshaller().marshal(writer)
    }

    public companion object {
      public operator fun invoke(reader: ResponseReader): PlayerIn = PlayerIn(
        fragments = Fragments(reader)
      )
    }

    public data class Fragments(
      public val statPlayerFragment: StatPlayerFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.statPlayerFragment.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          statPlayerFragment = reader.readFragment<StatPlayerFragment>(RESPONSE_FIELDS[0]) {
              reader ->
            StatPlayerFragment(reader)
          }!!
        )
      }
    }
  }

  public data class PlayerOut(
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      this@PlayerOut.fragments.marshaller().marshal(writer)
    }

    public companion object {
      public operator fun invoke(reader: ResponseReader): PlayerOut = PlayerOut(
        fragments = Fragments(reader)
      )
    }

    public data class Fragments(
      public val statPlayerFragment: StatPlayerFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.statPlayerFragment.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          statPlayerFragment = reader.readFragment<StatPlayerFragment>(RESPONSE_FIELDS[0]) {
              reader ->
            StatPlayerFragment(reader)
          }!!
        )
      }
    }
  }

  /**
   * Details for StatRedCard events. The player may be null.
   */
  public data class AsStatRedCard(
    public val player: RedCardPlayer?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@AsStatRedCard.player?.marshaller())
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("player", "player", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): AsStatRedCard = reader.run {
        val player = readObject<RedCardPlayer>(RESPONSE_FIELDS[0]) { reader ->
          RedCardPlayer(reader)
        }
        AsStatRedCard(
          player = player
        )
      }
    }
  }

  /**
   * Both fields are optional, so an event with no assist reads as assist = null while goalScorer
   * may still be set.
   */
  public data class AsStatScoreChange(
    public val assist: Assist?,
    public val goalScorer: GoalScorer?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@AsStatScoreChange.assist?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[1], this@AsStatScoreChange.goalScorer?.marshaller())
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("assist", "assist", null, true, null),
        ResponseField.forObject("goalScorer", "goalScorer", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): AsStatScoreChange = reader.run {
        val assist = readObject<Assist>(RESPONSE_FIELDS[0]) { reader ->
          Assist(reader)
        }
        val goalScorer = readObject<GoalScorer>(RESPONSE_FIELDS[1]) { reader ->
          GoalScorer(reader)
        }
        AsStatScoreChange(
          assist = assist,
          goalScorer = goalScorer
        )
      }
    }
  }

  /**
   * Either side of the substitution may be null, independently of the other.
   */
  public data class AsStatSubstitution(
    public val playerIn: PlayerIn?,
    public val playerOut: PlayerOut?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@AsStatSubstitution.playerIn?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[1], this@AsStatSubstitution.playerOut?.marshaller())
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("playerIn", "playerIn", null, true, null),
        ResponseField.forObject("playerOut", "playerOut", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): AsStatSubstitution = reader.run {
        val playerIn = readObject<PlayerIn>(RESPONSE_FIELDS[0]) { reader ->
          PlayerIn(reader)
        }
        val playerOut = readObject<PlayerOut>(RESPONSE_FIELDS[1]) { reader ->
          PlayerOut(reader)
        }
        AsStatSubstitution(
          playerIn = playerIn,
          playerOut = playerOut
        )
      }
    }
  }

  public data class AsStatYellowCard(
    public val player: YellowCardPlayer?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@AsStatYellowCard.player?.marshaller())
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("player", "player", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): AsStatYellowCard = reader.run {
        val player = readObject<YellowCardPlayer>(RESPONSE_FIELDS[0]) { reader ->
          YellowCardPlayer(reader)
        }
        AsStatYellowCard(
          player = player
        )
      }
    }
  }

  public data class AsStatYellowRedCard(
    public val player: YellowRedCardPlayer?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@AsStatYellowRedCard.player?.marshaller())
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("player", "player", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): AsStatYellowRedCard = reader.run {
        val player = readObject<YellowRedCardPlayer>(RESPONSE_FIELDS[0]) { reader ->
          YellowRedCardPlayer(reader)
        }
        AsStatYellowRedCard(
          player = player
        )
      }
    }
  }

  /**
   * One slot per event type. Each slot is read through a type condition on __typename, so a single
   * event fills at most one slot.
   */
  public data class EventValue(
    public val asStatRedCard: AsStatRedCard?,
    public val asStatScoreChange: AsStatScoreChange?,
    public val asStatSubstitution: AsStatSubstitution?,
    public val asStatYellowCard: AsStatYellowCard?,
    public val asStatYellowRedCard: AsStatYellowRedCard?
  ) {
    /**
     * Only a non-null slot writes anything, and its fields are merged at this level rather than
     * nested under a name. When every slot is null, for example with an unrecognised __typename,
     * nothing is written.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      this@EventValue.asStatRedCard?.marshaller()?.marshal(writer)
      this@EventValue.asStatScoreChange?.marshaller()?.marshal(writer)
      this@EventValue.asStatSubstitution?.marshaller()?.marshal(writer)
      this@EventValue.asStatYellowCard?.marshaller()?.marshal(writer)
      this@EventValue.asStatYellowRedCard?.marshaller()?.marshal(writer)
    }

    public companion object {
      /**
       * All entries share the __typename key and differ only by their type condition. Indexes 0 to
       * 4 must line up with the readFragment calls below. Adding an event type needs a new entry,
       * a new slot and a new marshaller line.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("StatRedCard"))
        )),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("StatScoreChange"))
        )),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("StatSubstitution"))
        )),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("StatYellowCard"))
        )),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("StatYellowRedCard"))
        ))
      )

      /**
       * Each readFragment returns null when the event's __typename does not match its condition.
       * For example, a StatSubstitution event fills only asStatSubstitution and leaves the other
       * four slots null.
       */
      public operator fun invoke(reader: ResponseReader): EventValue = reader.run {
        val asStatRedCard = readFragment<AsStatRedCard>(RESPONSE_FIELDS[0]) { reader ->
          AsStatRedCard(reader)
        }
        val asStatScoreChange = readFragment<AsStatScoreChange>(RESPONSE_FIELDS[1]) { reader ->
          AsStatScoreChange(reader)
        }
        val asStatSubstitution = readFragment<AsStatSubstitution>(RESPONSE_FIELDS[2]) { reader ->
          AsStatSubstitution(reader)
        }
        val asStatYellowCard = readFragment<AsStatYellowCard>(RESPONSE_FIELDS[3]) { reader ->
          AsStatYellowCard(reader)
        }
        val asStatYellowRedCard = readFragment<AsStatYellowRedCard>(RESPONSE_FIELDS[4]) {
            reader ->
          AsStatYellowRedCard(reader)
        }
        EventValue(
          asStatRedCard = asStatRedCard,
          asStatScoreChange = asStatScoreChange,
          asStatSubstitution = asStatSubstitution,
          asStatYellowCard = asStatYellowCard,
          asStatYellowRedCard = asStatYellowRedCard
        )
      }
    }
  }
}
