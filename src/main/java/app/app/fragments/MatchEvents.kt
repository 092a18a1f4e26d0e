package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import api.graphql.CustomScalar

class MatchEvents {

  public data class Tournament(
    public val __typename: String,
    public val id: String,
    public val name: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // The cast is needed because FIELDS is typed as plain ResponseField. Index 1 must stay a
      // forCustomType entry, or this cast and the one in read fail at runtime.
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(FIELDS[2], name)
    }

    public companion object {
      /**
       * read and marshaller pick entries by position, so reordering this array changes which
       * response key each value maps to.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      public fun read(reader: ResponseReader): Tournament {
        // Every field here is declared non-null, so !! turns a missing or null value into a
        // NullPointerException instead of a partly built object.
        val __typename = reader.readString(FIELDS[0])!!
        val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = reader.readString(FIELDS[2])!!
        return Tournament(__typename, id, name)
      }
    }
  }

  public data class Season(
    public val __typename: String,
    public val tournament: Tournament
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeObject(FIELDS[1], tournament.marshaller())
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("tournament", "tournament", null, false, null)
      )

      public fun read(reader: ResponseReader): Season {
        val __typename = reader.readString(FIELDS[0])!!
        // The nested tournament is read through its own sub-reader. Its field is declared
        // non-optional, so a null value throws at the !!.
        val tournament = reader.readObject<Tournament>(FIELDS[1]) { objectReader ->
          Tournament.read(objectReader)
        }!!
        return Season(__typename, tournament)
      }
    }
  }

  public data class Stat(
    public val __typename: String,
    public val matches: Int,
    public val win: Int,
    public val draw: Int,
    public val loss: Int
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeInt(FIELDS[1], matches)
      writer.writeInt(FIELDS[2], win)
      writer.writeInt(FIELDS[3], draw)
      writer.writeInt(FIELDS[4], loss)
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("matches", "matches", null, false, null),
        ResponseField.forInt("win", "win", null, false, null),
        ResponseField.forInt("draw", "draw", null, false, null),
        ResponseField.forInt("loss", "loss", null, false, null)
      )

      public fun read(reader: ResponseReader): Stat {
        val __typename = reader.readString(FIELDS[0])!!
        // Counts are stored as received. Nothing here checks that win + draw + loss equals
        // matches.
        val matches = reader.readInt(FIELDS[1])!!
        val win = reader.readInt(FIELDS[2])!!
        val draw = reader.readInt(FIELDS[3])!!
        val loss = reader.readInt(FIELDS[4])!!
        return Stat(__typename, matches, win, draw, loss)
      }
    }
  }

  public data class TotalStat(
    public val __typename: String,
    public val stat: Stat?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // With no stat, the marshaller argument is null, which writes an explicit null for this
      // optional field.
      writer.writeObject(FIELDS[1], stat?.marshaller())
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("stat", "stat", null, true, null)
      )

      public fun read(reader: ResponseReader): TotalStat {
        val __typename = reader.readString(FIELDS[0])!!
        // The stat object is optional and may be absent from the response.
        val stat = reader.readObject<Stat>(FIELDS[1]) { objectReader ->
          Stat.read(objectReader)
        }
        return TotalStat(__typename, stat)
      }
    }
  }

  public data class Home(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // The fragment's fields are written into this same writer, so they sit beside __typename and
      // not under a nested key.
      fragments.marshaller().marshal(writer)
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public fun read(reader: ResponseReader): Home {
        val __typename = reader.readString(FIELDS[0])!!
        // Fragment fields sit on the Home object itself, so the same reader is passed on rather
        // than a nested object reader.
        val fragments = Fragments.read(reader)
        return Home(__typename, fragments)
      }
    }

    public data class Fragments(
      public val statTeamMatchSummaryFragment: StatTeamMatchSummaryFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(statTeamMatchSummaryFragment.marshaller())
      }

      public companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public fun read(reader: ResponseReader): Fragments {
          // The fragment is keyed on __typename. The !! throws NullPointerException when no
          // fragment is produced for this type, so every Home must carry the summary fragment.
          val statTeamMatchSummaryFragment = reader.readFragment<StatTeamMatchSummaryFragment>(FIELDS[0]) { fragmentReader ->
            StatTeamMatchSummaryFragment.read(fragmentReader)
          }!!
          return Fragments(statTeamMatchSummaryFragment)
        }
      }
    }
  }

  public data class Away(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public fun read(reader: ResponseReader): Away {
        val __typename = reader.readString(FIELDS[0])!!
        // As with Home, the fragment is read from this object's own reader, not from a nested one.
        val fragments = Fragments.read(reader)
        return Away(__typename, fragments)
      }
    }

    public data class Fragments(
      public val statTeamMatchSummaryFragment: StatTeamMatchSummaryFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(statTeamMatchSummaryFragment.marshaller())
      }

      public companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public fun read(reader: ResponseReader): Fragments {
          // The !! makes the summary fragment mandatory for every Away value.
          val statTeamMatchSummaryFragment = reader.readFragment<StatTeamMatchSummaryFragment>(FIELDS[0]) { fragmentReader ->
            StatTeamMatchSummaryFragment.read(fragmentReader)
          }!!
          return Fragments(statTeamMatchSummaryFragment)
        }
      }
    }
  }

  /**
   * This is the same selection as Tournament but without id, so the two types are not
   * interchangeable.
   */
  public data class Tournament1(
    public val __typename: String,
    public val name: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], name)
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      public fun read(reader: ResponseReader): Tournament1 {
        val __typename = reader.readString(FIELDS[0])!!
        val name = reader.readString(FIELDS[1])!!
        return Tournament1(__typename, name)
      }
    }
  }
}
