/*
 * Reads a short team summary from a GraphQL response into typed objects and writes it back out in
 * the same shape. The outer map reads __typename and the id, then goes into the logo and kit
 * objects. Each of those is handled by a nested class with its own fields array, map and
 * marshaller. Values are looked up by index in these arrays, so map and marshaller must keep the
 * same order. Every field is declared non-optional, and a null anywhere fails at a !! check.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import api.graphql.CustomScalar

data class StatTeamShortInfoFragment(
  val __typename: String,
  val id: String,
  val logo: Logo,
  val kit: Kit,
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(fields[0], __typename)
    // The id is declared as a custom scalar, so the array entry is cast to CustomTypeField to
    // reach writeCustom. The cast only holds while index 1 stays the forCustomType entry.
    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
    // Logo and kit are written as nested objects through their own marshallers, matching the
    // readObject calls in map.
    writer.writeObject(fields[2], logo.marshaller())
    writer.writeObject(fields[3], kit.marshaller())
  }

  data class Logo(
    val __typename: String,
    val main: String,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeString(fields[1], main)
    }

    companion object {
      /**
       * These indices refer to keys inside the logo object, not to the outer team's keys.
       */
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "main",
          "main",
          null,
          false,
          null
        )
      )

      fun map(reader: ResponseReader): Logo {
        val __typename = reader.readString(fields[0])!!
        val main = reader.readString(fields[1])!!
        return Logo(
          __typename = __typename,
          main = main
        )
      }
    }
  }

  data class Kit(
    val __typename: String,
    val main: String,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeString(fields[1], main)
    }

    companion object {
      /**
       * Same layout as Logo's array, but applied to the kit object by the outer map.
       */
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "main",
          "main",
          null,
          false,
          null
        )
      )

      fun map(reader: ResponseReader): Kit {
        val __typename = reader.readString(fields[0])!!
        val main = reader.readString(fields[1])!!
        return Kit(
          __typename = __typename,
          main = main
        )
      }
    }
  }

  companion object {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString(
        "__typename",
        "__typename",
        null,
        false,
        null
      ),
      ResponseField.forCustomType(
        "id",
        "id",
        null,
        false,
        CustomScalar.ID,
        null
      ),
      ResponseField.forObject(
        "logo",
        "logo",
        null,
        false,
        null
      ),
      ResponseField.forObject(
        "kit",
        "kit",
        null,
        false,
        null
      )
    )

    /**
     * GraphQL fragment definition for [StatTeamShortInfoFragment].
     */
    val fragmentDefinition: String = """
        |fragment StatTeamShortInfoFragment on statTeam {
        |  __typename
        |  id
        |  logo {
        |    __typename
        |    main
        |  }
        |  kit {
        |    __typename
        |    main
        |  }
        |}""".trimMargin()

    fun map(reader: ResponseReader): StatTeamShortInfoFragment {
      val __typename = reader.readString(fields[0])!!
      // Reads the id through the CustomScalar.ID mapping as a String. As in the marshaller, the
      // cast depends on fields[1] being the custom-type entry.
      val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
      // readObject gives Logo.map a reader scoped to the nested logo object. A missing logo fails
      // at !! rather than producing an empty Logo.
      val logo = reader.readObject(fields[2]) { Logo.map(it) }!!
      val kit = reader.readObject(fields[3]) { Kit.map(it) }!!
      return StatTeamShortInfoFragment(
        __typename = __typename,
        id = id,
        logo = logo,
        kit = kit
      )
    }
  }
}
