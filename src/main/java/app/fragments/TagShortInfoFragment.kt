/*
 * Models a tag from a GraphQL response: its id, its title and a required nested object whose
 * optional value may match one of three stat fragments. Each nested level (TagShortInfoFragment,
 * Object_, Value, Fragments) has its own companion fields array, a map that reads through a
 * ResponseReader and a toMarshaller that writes the same fields. Reading flows downward: map calls
 * Object_.map, which calls Value.map, which calls Fragments.map. Inside each class the unqualified
 * name fields resolves to that class's own companion array, so indexes are local to each level.
 */
package app.fragments

import api.graphql.CustomScalar
import api.graphql.SubjectType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class TagShortInfoFragment(
        val __typename: String,
        val id: String,
        val title: String,
        val object_: Object_
) {
  fun toMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(fields[0], __typename)
    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
    writer.writeString(fields[2], title)
    // object_ is non-null, so its nested marshaller is always written.
    writer.writeObject(fields[3], object_.toMarshaller())
  }

  data class Object_(
      val __typename: String,
      val type: SubjectType,
      val value: Value?
  ) {
    fun toMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      // The enum is written as its rawValue string, the same string that map turns back into a
      // SubjectType with fromRawValue.
      writer.writeString(fields[1], type.rawValue)
      writer.writeObject(fields[2], value?.toMarshaller())
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.run { forString("__typename","__typename",null,false,null) },
          ResponseField.run { forEnum("type","type",null,false,null) },
          ResponseField.run { forObject("value","value",null,true,null) })

      fun map(reader: ResponseReader): Object_ = run {
        val __typename = reader.readString(fields[0])!!
        // A null read for type throws through !! before fromRawValue is reached.
        val type = SubjectType.fromRawValue(reader.readString(fields[1])!!)
        // The lambda maps value's sub-object with its nested reader. The result stays null when
        // the response has no value, unlike object in the outer map, which is forced with !!.
        val value = reader.readObject(fields[2])  {
          reader -> Value.map(reader)
        }
        Object_(__typename,type,value)
      }
    }
  }

  data class Value(
      val __typename: String,
      val fragments: Fragments
  ) {
    fun toMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      // Fragment fields are written into this same writer, not into a child object, because the
      // fragments are spread directly into value's selection.
      fragments.toMarshaller().marshal(writer)
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.run { forString("__typename","__typename",null,false,null) },
          ResponseField.run { forString("__typename","__typename",null,false,null) })

      fun map(reader: ResponseReader): Value = run {
        val __typename = reader.readString(fields[0])!!
        // Fragments.map gets this same reader, so the three fragments are read from value's own
        // fields.
        val fragments = Fragments.map(reader)
        Value(__typename,fragments)
      }
    }

    data class Fragments(
        val statPlayerShortInfoFragment: StatPlayerShortInfoFragment?,
        val statTeamShortInfoFragment: StatTeamShortInfoFragment?,
        val statTournamentShortInfoFragment: StatTournamentShortInfoFragment?
    ) {
      /**
       * A fragment that is null passes a null marshaller to writeFragment.
       */
      fun toMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(statPlayerShortInfoFragment?.marshaller())
        writer.writeFragment(statTeamShortInfoFragment?.marshaller())
        writer.writeFragment(statTournamentShortInfoFragment?.getMarshaller())
      }

      companion object {
        /**
         * Each entry carries a type condition naming one type, so a fragment is read only when the
         * response's __typename matches it. For example, a value with __typename statTeam fills
         * only statTeamShortInfoFragment and leaves the other two null.
         */
        private val fields: Array<ResponseField> = arrayOf(
            ResponseField.run { forFragment("__typename","__typename",listOf(ResponseField.Condition.typeCondition(arrayOf("statPlayer")))) },
            ResponseField.run { forFragment("__typename","__typename",listOf(ResponseField.Condition.typeCondition(arrayOf("statTeam")))) },
            ResponseField.run { forFragment("__typename","__typename",listOf(ResponseField.Condition.typeCondition(arrayOf("statTournament")))) })

        fun map(reader: ResponseReader): Fragments = run {
          val statPlayerShortInfoFragment = reader.readFragment(fields[0]) { reader ->
            StatPlayerShortInfoFragment.invoke(reader)}
          val statTeamShortInfoFragment = reader.readFragment(fields[1]) { reader ->
            StatTeamShortInfoFragment.map(reader)}
          val statTournamentShortInfoFragment = reader.readFragment(fields[2]) { reader ->
            StatTournamentShortInfoFragment.map(reader)}
          Fragments(statPlayerShortInfoFragment,statTeamShortInfoFragment,statTournamentShortInfoFragment)
        }
      }
    }
  }

  companion object {
    private val fields: Array<ResponseField> = arrayOf(
        ResponseField.run {
          forString("__typename","__typename",null,false,null)
        },
        ResponseField.run { forCustomType("id","id",null,false,CustomScalar.ID,null) },
        ResponseField.run { forString("title","title",null,false,null) },
        ResponseField.run {
          // object is declared non-optional, and map forces it with !!, so a tag without object
          // fails to parse.
          forObject("object","object",null,false,null)
        })

    /**
     * The text spreads the three stat fragments inside value, matching the three type conditions
     * in Fragments.fields.
     */
    private val fragmentDefinition: String = "fragment TagShortInfoFragment on Tag {\n  __typename\n  id\n  title\n  object {\n    __typename\n    type\n    value {\n      __typename\n      ...StatPlayerShortInfoFragment\n      ...StatTeamShortInfoFragment\n      ...StatTournamentShortInfoFragment\n    }\n  }\n}"

    fun map(reader: ResponseReader): TagShortInfoFragment = run {
      // Reads follow the order of fields, and __typename, id and title are each forced with !!, so
      // any of them being absent throws NullPointerException.
      val __typename = reader.readString(fields[0])!!
      val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
      val title = reader.readString(fields[2])!!
      val object_ = reader.readObject(fields[3]) {
        reader -> Object_.map(reader)
      }!!
      TagShortInfoFragment(__typename,id,title,object_)
    }
  }
}
