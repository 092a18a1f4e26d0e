/*
 * Reads and writes a statTournament fragment that holds an id and a required logo object. map
 * takes fields from the ResponseReader by index into FIELDS, decoding id as a String through the
 * custom ID scalar, and getMarshaller writes them back in the same order. Logo does the same for
 * its typename and main value using its own FIELDS array.
 */
package app.fragments

import api.graphql.CustomScalar
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class StatTournamentShortInfoFragment(
	val __typename: String,
	val id: String,
	val logo: Logo
) {
	companion object Mapper {
		private const val QUERY_DOCUMENT =
			"fragment StatTournamentShortInfoFragment on statTournament {\n" +
			"  __typename\n" +
			"  id\n" +
			"  logo {\n" +
			"    __typename\n" +
			"    main\n" +
			"  }\n" +
			"}"

		val FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, null),
			ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
			ResponseField.forObject("logo", "logo", null, false, null)
		)

		fun map(reader: ResponseReader) = StatTournamentShortInfoFragment(
			__typename = reader.readString(FIELDS[0])!!,
			id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
			logo = reader.readObject(FIELDS[2]) {
			reader2 -> Logo.Mapper.map(reader2)
		}!!
		)
	}

	fun getMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {writer ->
		writer.writeString(FIELDS[0], __typename)
		// The cast holds because FIELDS[1] was built with forCustomType, so it is a
		// CustomTypeField.
		writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
		writer.writeObject(FIELDS[2], logo.getMarshaller())
	}

	data class Logo(
		val __typename: String,
		val main: String
	) {
		fun getMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {writer ->
			writer.writeString(FIELDS[0], __typename)
			writer.writeString(FIELDS[1], main)
		}

		companion object Mapper {
			val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("main", "main", null, false, null)
			)

			fun map(reader: ResponseReader): Logo {
				//preserve order
				val f__typename = reader.readString(FIELDS[0])!!
				return Logo(
					__typename = f__typename,
					main = reader.readString(FIELDS[1])!!
				)
			}
		}
	}
}
