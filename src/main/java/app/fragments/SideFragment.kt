/*
 * Reads a statTeamMatch fragment response into nested immutable models and writes it back out.
 * Each class pairs a companion Mapper with a marshaller. The Mapper's map reads fields from a
 * ResponseReader by position in its RESPONSE_FIELDS array, and the marshaller writes the same
 * fields through the same descriptors. Parsing flows from SideFragment.map to Team.Mapper.map,
 * which reads logo and kit as nested objects. Each of those hands the same reader to its Fragments
 * mapper so LogoFragment parses the shared fields. Index positions used in map and in marshaller
 * must stay aligned with their RESPONSE_FIELDS entries.
 */
package app.fragments

import api.graphql.CustomScalar
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class SideFragment(
  val __typename: String,
  val team: Team?
) {
  /**
   * The writer lambda runs when the returned marshaller is invoked, not when marshaller() is
   * called. A null team writes a null object rather than omitting the field, which matches the
   * nullable descriptor at index 1.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(SideFragment.RESPONSE_FIELDS[0], __typename)
      writer.writeObject(SideFragment.RESPONSE_FIELDS[1], team?.marshaller())
    }
  }

   companion object Mapper {
    /**
     * Index 0 is the non-nullable __typename and index 1 is the nullable team object. Both map and
     * marshaller address these by position, so reordering this array breaks both.
     */
    private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
        false, null), ResponseField.forObject("team", "team", null, true, null))

    /**
     * GraphQL text of this fragment. It spreads LogoFragment inside logo and kit, so it is only a
     * complete document when sent together with that fragment's definition.
     */
    private val FRAGMENT_DEFINITION =
            "fragment SideFragment on statTeamMatch {\n" +
                    "  __typename\n" +
                    "  team {\n" +
                    "    __typename\n" +
                    "    id\n" +
                    "    name\n" +
                    "    logo {\n" +
                    "      __typename\n" +
                    "      ... LogoFragment\n" +
                    "    }\n" +
                    "    kit {\n" +
                    "      __typename\n" +
                    "      ... LogoFragment\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"

    /**
     * __typename is forced non-null with !!, so a response missing it throws NullPointerException,
     * while an absent team simply yields team = null.
     */
    fun map(reader: ResponseReader): SideFragment {
      val __typename = reader.readString(SideFragment.RESPONSE_FIELDS[0])!!
      val team = reader.readObject<Team>(SideFragment.RESPONSE_FIELDS[1]) { reader ->
        Team.Mapper.map(reader)
      }
      return SideFragment(__typename, team)
    }
  }

  data class Logo(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(SideFragment.Logo.RESPONSE_FIELDS[0], __typename)
        // The fragment's fields go into the same writer as __typename, so LogoFragment's fields
        // are flattened into this object rather than nested under a new key.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val logoFragment: LogoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(logoFragment.marshaller())
        }
      }

      companion object Mapper {
        /**
         * The fragment descriptor makes readFragment pass the current object's reader to
         * LogoFragment.map. The !! below turns a fragment that yields null into a
         * NullPointerException.
         */
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename",
            "__typename", null))

        fun map(reader: ResponseReader): SideFragment.Logo.Fragments {
          val logoFragment = reader.readFragment<LogoFragment>(SideFragment.Logo.Fragments.RESPONSE_FIELDS[0]) { reader ->
            LogoFragment.map(reader)
          }!!
          return Fragments(logoFragment)
        }
      }
    }

    companion object Mapper {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forString("__typename", "__typename", null,
          false, null))

      /**
       * __typename is read first, then the Fragments mapper reads LogoFragment from the same
       * reader, so Logo holds both the type name and the shared fragment data.
       */
      fun map(reader: ResponseReader): SideFragment.Logo {
        val __typename = reader.readString(SideFragment.Logo.RESPONSE_FIELDS[0])!!
        val fragments = SideFragment.Logo.Fragments.Mapper.map(reader)
        return Logo(__typename, fragments)
      }
    }
  }

  /**
   * Kit mirrors Logo field for field and also wraps LogoFragment, but each has its own Fragments
   * class and descriptors, so changes to one are not picked up by the other.
   */
  data class Kit(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(SideFragment.Kit.RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val logoFragment: LogoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(logoFragment.marshaller())
        }
      }

      companion object Mapper {
        private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename",
            "__typename", null))

        fun map(reader: ResponseReader): SideFragment.Kit.Fragments {
          val logoFragment = reader.readFragment<LogoFragment>(SideFragment.Kit.Fragments.RESPONSE_FIELDS[0]) { reader ->
            LogoFragment.map(reader)
          }!!
          return Fragments(logoFragment)
        }
      }
    }

    companion object Mapper {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forString("__typename", "__typename", null,
          false, null))

      fun map(reader: ResponseReader): SideFragment.Kit {
        val __typename = reader.readString(SideFragment.Kit.RESPONSE_FIELDS[0])!!
        val fragments = SideFragment.Kit.Fragments.Mapper.map(reader)
        return Kit(__typename, fragments)
      }
    }
  }

  data class Team(
    val __typename: String,
    val id: String,
    val name: String,
    val logo: SideFragment.Logo,
    val kit: SideFragment.Kit
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(SideFragment.Team.RESPONSE_FIELDS[0], __typename)
        // The cast is needed to reach writeCustom, and it succeeds only while index 1 is built
        // with forCustomType using CustomScalar.ID.
        writer.writeCustom(SideFragment.Team.RESPONSE_FIELDS[1] as
                ResponseField.CustomTypeField, id)
        writer.writeString(SideFragment.Team.RESPONSE_FIELDS[2], name)
        writer.writeObject(SideFragment.Team.RESPONSE_FIELDS[3], logo.marshaller())
        writer.writeObject(SideFragment.Team.RESPONSE_FIELDS[4], kit.marshaller())
      }
    }

    companion object Mapper {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forCustomType("id", "id", null, false,
          CustomScalar.ID, null), ResponseField.forString("name", "name", null, false, null),
          ResponseField.forObject("logo", "logo", null, false, null),
          ResponseField.forObject("kit", "kit", null, false, null))

      /**
       * Fields are read in descriptor order: typename, id, name, logo, kit. Every read ends in !!,
       * so any absent value, including a null logo or kit, throws instead of building a partial
       * Team.
       */
      fun map(reader: ResponseReader): SideFragment.Team {
        val __typename = reader.readString(SideFragment.Team.RESPONSE_FIELDS[0])!!
        // The value comes through whatever adapter handles CustomScalar.ID and is taken as a
        // String here.
        val id = reader.readCustomType<String>(SideFragment.Team.RESPONSE_FIELDS[1] as
                ResponseField.CustomTypeField)!!
        val name = reader.readString(SideFragment.Team.RESPONSE_FIELDS[2])!!
        val logo = reader.readObject<SideFragment.Logo>(SideFragment.Team.RESPONSE_FIELDS[3]) { reader ->
          SideFragment.Logo.Mapper.map(reader)
        }!!
        val kit = reader.readObject<SideFragment.Kit>(SideFragment.Team.RESPONSE_FIELDS[4]) { reader ->
          SideFragment.Kit.Mapper.map(reader)
        }!!
        return Team(__typename, id, name, logo, kit)
      }
    }
  }
}
