/*
 * Converts a GraphQL BodyText fragment between response data and Kotlin values. Each companion
 * Mapper.map reads fields from a ResponseReader by position in its FIELDS array, and getMarshaller
 * writes the same fields back through a ResponseFieldMarshaller. The optional format object goes
 * through Format's own mapper and marshaller, which index Format's separate FIELDS array, so
 * indices must match the array of the class they appear in.
 */
package app.fragments

import api.graphql.CustomScalar
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class BodyTextFragment(
	val __typename: String,
	val text: String,
	val format: Format?
) {
	companion object Mapper {
		private const val QUERY_DOCUMENT =
			"fragment BodyTextFragment on BodyText {\n" +
			"  __typename\n" +
			"  text\n" +
			"  format {\n" +
			"    __typename\n" +
			"    bold\n" +
			"    italic\n" +
			"    color\n" +
			"  }\n" +
			"}"

		/**
		 * Indices 0 to 2 are shared by map and getMarshaller, and only format is marked nullable
		 * here.
		 */
		val FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, null),
			ResponseField.forString("text", "text", null, false, null),
			ResponseField.forObject("format", "format", null, true, null)
		)

		/**
		 * If __typename or text is missing, `!!` throws. A null format stays null and is never
		 * passed to Format.Mapper.map.
		 */
		fun map(reader: ResponseReader) = BodyTextFragment(
			__typename = reader.readString(FIELDS[0])!!,
			text = reader.readString(FIELDS[1])!!,
			format = reader.readObject(FIELDS[2]) {
			reader2 -> Format.Mapper.map(reader2)
		}
		)
	}

	fun getMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {writer ->
		writer.writeString(FIELDS[0], __typename)
		writer.writeString(FIELDS[1], text)
		// A null format passes a null marshaller, so the object is written as null.
		writer.writeObject(FIELDS[2], format?.getMarshaller())
	}

	data class Format(
		val __typename: String,
		val bold: Boolean?,
		val italic: Boolean?,
		val color: Any?
	) {
		fun getMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {writer ->
			writer.writeString(FIELDS[0], __typename)
			writer.writeBoolean(FIELDS[1], bold)
			writer.writeBoolean(FIELDS[2], italic)
			// The cast holds because FIELDS[3] was built with forCustomType, which uses the
			// COLORHEX scalar for color.
			writer.writeCustom(FIELDS[3] as ResponseField.CustomTypeField, color)
		}

		companion object Mapper {
			val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forBoolean("bold", "bold", null, true, null),
				ResponseField.forBoolean("italic", "italic", null, true, null),
				ResponseField.forCustomType("color", "color", null, true, CustomScalar.COLORHEX, null)
			)

			fun map(reader: ResponseReader): Format {
				//preserve order
				val f__typename = reader.readString(FIELDS[0])!!
				return Format(
					__typename = f__typename,
					bold = reader.readBoolean(FIELDS[1]),
					italic = reader.readBoolean(FIELDS[2]),
					color = reader.readCustomType<Any>(FIELDS[3] as ResponseField.CustomTypeField)
				)
			}
		}
	}
}
