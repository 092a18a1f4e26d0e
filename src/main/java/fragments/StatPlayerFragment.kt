/*
 * Converts a player's GraphQL fragment between Apollo's response reader and writer and Kotlin data
 * classes. Each class has a companion Mapper whose fields array describes its response keys, a map
 * function that reads them by index, and a marshaller that writes them back by the same indexes.
 * Reading starts in StatPlayerFragment.map and goes down into the Avatar, Career and Team mappers,
 * while writing goes back out through the nested marshallers. FRAGMENT_DEFINITION lists the same
 * selection, so adding a field means changing that text, the fields array, the constructor, map
 * and marshaller together.
 */
package fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import api.graphql.CustomScalar

/**
 * Only careers is nullable here, matching the one nullable entry in the outer fields array.
 */
data class StatPlayerFragment(
  val __typename: String,
  val id: String,
  val firstName: String,
  val lastName: String,
  val avatar: Avatar,
  val careers: List<Career>?
) {
  /**
   * The fields used here are the outer Mapper's array, so each write index must match that array's
   * order rather than the nested classes' arrays.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      // The cast is needed for writeCustom and throws ClassCastException if fields[1] is ever
      // declared with something other than forCustomType.
      writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
      writer.writeString(fields[2], firstName)
      writer.writeString(fields[3], lastName)
      writer.writeObject(fields[4], avatar.marshaller())
      // A null careers list gives a null items, so the lambda writes no elements; a null element
      // would pass a null marshaller to writeObject.
      writer.writeList(fields[5], careers, { items, listItemWriter ->
        items?.forEach { listItem ->
          listItemWriter.writeObject(listItem?.marshaller())
        }
      })
    }
  }

  data class Avatar(
    val __typename: String,
    val main: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        writer.writeString(fields[1], main)
      }
    }

    companion object Mapper {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("main", "main", null, false, null)
      )

      /**
       * Both keys are non-nullable in fields, and the !! throws NullPointerException if the reader
       * returns null for either.
       */
      fun map(reader: ResponseReader): Avatar {
        val __typename = reader.readString(fields[0])!!
        val main = reader.readString(fields[1])!!
        return Avatar(__typename, main)
      }
    }
  }

  data class Career(
    val __typename: String,
    val team: Team?,
    val active: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        // team may be null, so the safe call writes a null object instead of calling marshaller.
        writer.writeObject(fields[1], team?.marshaller())
        writer.writeInt(fields[2], active)
      }
    }

    companion object Mapper {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("team", "team", null, true, null),
        ResponseField.forInt("active", "active", null, false, null)
      )

      fun map(reader: ResponseReader): Career {
        val __typename = reader.readString(fields[0])!!
        // There is no !! here because team is declared nullable, so an absent team stays null in
        // Career.
        val team = reader.readObject<Team>(fields[1]) { reader ->
          Team.map(reader)
        }
        // readInt returns a nullable Int, and !! unwraps it into the non-null active.
        val active = reader.readInt(fields[2])!!
        return Career(__typename, team, active)
      }
    }
  }

  data class Team(
    val __typename: String,
    val id: String,
    val type: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
        writer.writeString(fields[2], type)
      }
    }

    companion object Mapper {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
        ResponseField.forString("type", "type", null, false, null)
      )

      fun map(reader: ResponseReader): Team {
        val __typename = reader.readString(fields[0])!!
        // The id goes through readCustomType with the same cast as the outer id, so Team ids and
        // player ids are read the same way.
        val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
        val type = reader.readString(fields[2])!!
        return Team(__typename, id, type)
      }
    }
  }

  companion object Mapper {
    /**
     * The position of each entry is the index that map and marshaller use: 0 __typename, 1 id, 2
     * firstName, 3 lastName, 4 avatar, 5 careers.
     */
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
      ResponseField.forString("firstName", "firstName", null, false, null),
      ResponseField.forString("lastName", "lastName", null, false, null),
      ResponseField.forObject("avatar", "avatar", null, false, null),
      ResponseField.forList("careers", "careers", null, true, null)
    )

    /**
     * The selection text mirrors the nested fields arrays: avatar has two keys, careers has three,
     * and team has three.
     */
    val FRAGMENT_DEFINITION: String = ("fragment StatPlayerFragment on statPlayer {\n"
        + "  __typename\n"
        + "  id\n"
        + "  firstName\n"
        + "  lastName\n"
        + "  avatar {\n"
        + "    __typename\n"
        + "    main\n"
        + "  }\n"
        + "  careers {\n"
        + "    __typename\n"
        + "    team {\n"
        + "      __typename\n"
        + "      id\n"
        + "      type\n"
        + "    }\n"
        + "    active\n"
        + "  }\n"
        + "}")

    fun map(reader: ResponseReader): StatPlayerFragment {
      val __typename = reader.readString(fields[0])!!
      // The id is declared as CustomScalar.ID, so it goes through the custom-type path and needs the
      // CustomTypeField cast; a plain readString would not apply the ID mapping.
      val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
      val firstName = reader.readString(fields[2])!!
      val lastName = reader.readString(fields[3])!!
      // Avatar is required, so !! turns a missing avatar object into a NullPointerException.
      val avatar = reader.readObject<Avatar>(fields[4]) { reader ->
        Avatar.map(reader)
      }!!
      // Each list item is read as an object through Career.map, giving a nullable list of nullable
      // Career values.
      val careers = reader.readList<Career>(fields[5]) { reader ->
        reader.readObject<Career> { reader ->
          Career.map(reader)
        }
      }
      // A null careers list stays null, but any null element inside it makes it!! throw a
      // NullPointerException.
      return StatPlayerFragment(__typename, id, firstName, lastName, avatar, careers?.map { it!! })
    }
  }
}
