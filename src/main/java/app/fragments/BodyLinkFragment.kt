/*
 * Maps one GraphQL BodyLink object, with an optional nested format, between Apollo's streaming
 * response reader and writer and plain Kotlin values. The companion's map builds an instance by
 * reading the fields in FIELDS order, and marshaller writes them back in that same order. Format
 * follows the same pattern one level down and is read and written from inside the outer field at
 * index 3. Both classes compare, hash and print by value over all their properties.
 */
package app.fragments

import api.graphql.CustomScalar
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Holds one parsed link: three required strings and a format that is null when the response
 * carries no format object.
 */
class BodyLinkFragment(
    val __typename: String,
    val text: String,
    val href: String,
    val format: Format?
) {
    /**
     * Builds a new marshaller on each access, so it writes the property values current at that
     * time, using the same FIELDS indices that map reads.
     */
    open val marshaller: ResponseFieldMarshaller
        get() = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                writer.writeString(FIELDS[1], text)
                writer.writeString(FIELDS[2], href)
                // A null format passes a null marshaller, which writes the format field as null
                // rather than omitting it.
                writer.writeObject(FIELDS[3], format?.marshaller)
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BodyLinkFragment) return false
        if (__typename != other.__typename) return false
        if (text != other.text) return false
        if (href != other.href) return false
        if (format != other.format) return false

        return true
    }

    /**
     * Combines fields in declaration order with the usual 31 multiplier, and a null format adds 0,
     * so equal instances hash equally as equals requires.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + href.hashCode()
        result = 31 * result + (format?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String = "BodyLinkFragment(__typename=$__typename, text=$text, href=$href, format=$format)"

    /**
     * Named companion that acts as the reader-side factory, so callers use BodyLinkFragment.map or
     * BodyLinkFragment.FIELDS.
     */
    companion object BodyLinkFragmentMapper {
        // Response fields, in the order they are read and written
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("text", "text", null, false, null),
            ResponseField.forString("href", "href", null, false, null),
            ResponseField.forObject("format", "format", null, true, null)
        )

        // GraphQL definition of this fragment
        private val QUERY_DOCUMENT: String = """
    |fragment BodyLinkFragment on BodyLink {
    |  __typename
    |  text
    |  href
    |  format {
    |    __typename
    |    bold
    |    italic
    |    color
    |  }
    |}
    """.trimMargin().trimIndent()

        /**
         * Reads each field in FIELDS order and passes the nested object to Format.map through
         * readObject, which gives null when the response has no format object.
         */
        fun map(reader: ResponseReader): BodyLinkFragment {
            // The three strings are declared non-nullable in FIELDS, so a null from the reader
            // throws NullPointerException here instead of building a partial fragment.
            val __typename = reader.readString(FIELDS[0])!!
            val text = reader.readString(FIELDS[1])!!
            val href = reader.readString(FIELDS[2])!!
            val format = reader.readObject<Format>(FIELDS[3]) { reader ->
                Format.map(reader)
            }
            return BodyLinkFragment(
                __typename = __typename,
                text = text,
                href = href,
                format = format
            )
        }
    }

    /**
     * Text styling for the link; every field except __typename may be null when the server leaves
     * it out.
     */
    class Format(
        val __typename: String,
        val bold: Boolean?,
        val italic: Boolean?,
        val color: Any?
    ) {
        /**
         * Inside Format, FIELDS resolves to FormatMapper.FIELDS, not the outer list, so indices 0
         * to 3 refer to __typename, bold, italic and color.
         */
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeBoolean(FIELDS[1], bold)
                writer.writeBoolean(FIELDS[2], italic)
                // The cast is needed because writeCustom takes a CustomTypeField, and index 3 is
                // the only entry built with forCustomType.
                writer.writeCustom(FIELDS[3] as ResponseField.CustomTypeField, color)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Format) return false
            if (__typename != other.__typename) return false
            if (bold != other.bold) return false
            if (italic != other.italic) return false
            if (color != other.color) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (bold?.hashCode() ?: 0)
            result = 31 * result + (italic?.hashCode() ?: 0)
            result = 31 * result + (color?.hashCode() ?: 0)

            return result
        }

        override fun toString(): String = "Format(__typename=$__typename, bold=$bold, italic=$italic, color=$color)"

        companion object FormatMapper {
            /**
             * Order must match both map and marshaller; color is typed with CustomScalar.COLORHEX,
             * so its value goes through that scalar's type mapping.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("bold", "bold", null, true, null),
                ResponseField.forBoolean("italic", "italic", null, true, null),
                ResponseField.forCustomType("color", "color", null, true, CustomScalar.COLORHEX, null)
            )

            fun map(reader: ResponseReader): Format {
                val __typename = reader.readString(FIELDS[0])!!
                val bold = reader.readBoolean(FIELDS[1])
                val italic = reader.readBoolean(FIELDS[2])
                // Read as Any, so whatever type the COLORHEX mapping produces is stored unchanged,
                // and equals and hashCode on Format rely on that type's own equality.
                val color = reader.readCustomType<Any>(FIELDS[3] as ResponseField.CustomTypeField)
                return Format(
                    __typename = __typename,
                    bold = bold,
                    italic = italic,
                    color = color
                )
            }
        }
    }
}
