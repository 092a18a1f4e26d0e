package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import api.graphql.CustomScalar

data class StatTeamStandingFragment(
    val __typename: String,
    val id: String,
    val name: String,
    val logo: Logo,
    val kit: Kit,
    val lastFive: List<LastFive?>?
) {
    val marshaller: ResponseFieldMarshaller
        get() {
            return ResponseFieldMarshaller { writer ->
                writer.c(fields[0], __typename)
                writer.h(fields[1] as ResponseField.CustomTypeField, id)
                writer.c(fields[2], name)
                writer.d(fields[3], logo.marshaller)
                writer.d(fields[4], kit.marshaller)
                // A null list reaches the lambda as null and writes no items; a null item is
                // passed on as a null marshaller.
                writer.f(fields[5], lastFive) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.a(item?.marshaller) }
                }
            }
        }

    data class Logo(
        val __typename: String,
        val main: String
    ) {
        val marshaller: ResponseFieldMarshaller
            get() {
                return ResponseFieldMarshaller { writer ->
                    writer.c(fields[0], __typename)
                    writer.c(fields[1], main)
                }
            }

        companion object {
            private val fields = arrayOf(
                ResponseField.i("__typename", "__typename", null, false, null),
                ResponseField.i("main", "main", null, false, null)
            )

            fun map(reader: ResponseReader): Logo {
                val typename = reader.f(fields[0])!!
                val main = reader.f(fields[1])!!

                return Logo(typename, main)
            }
        }
    }

    data class Kit(
        val __typename: String,
        val main: String
    ) {
        val marshaller: ResponseFieldMarshaller
            get() {
                return ResponseFieldMarshaller { writer ->
                    writer.c(fields[0], __typename)
                    writer.c(fields[1], main)
                }
            }

        companion object {
            private val fields = arrayOf(
                ResponseField.i("__typename", "__typename", null, false, null),
                ResponseField.i("main", "main", null, false, null)
            )

            fun map(reader: ResponseReader): Kit {
                val typename = reader.f(fields[0])!!
                val main = reader.f(fields[1])!!

                return Kit(typename, main)
            }
        }
    }

    data class LastFive(
        val __typename: String,
        val pointsDiff: Int
    ) {
        val marshaller: ResponseFieldMarshaller
            get() {
                return ResponseFieldMarshaller { writer ->
                    writer.c(fields[0], __typename)
                    writer.g(fields[1], pointsDiff)
                }
            }

        companion object {
            private val fields = arrayOf(
                ResponseField.i("__typename", "__typename", null, false, null),
                ResponseField.f("pointsDiff", "pointsDiff", null, false, null)
            )

            fun map(reader: ResponseReader): LastFive {
                val typename = reader.f(fields[0])!!
                // pointsDiff is kept as an Int, so only whole-number differences are held.
                val pointsDiff = reader.d(fields[1])!!

                return LastFive(typename, pointsDiff)
            }
        }
    }

    companion object {
        // GraphQL source of this fragment
        private const val fragmentSource =
            "fragment StatTeamStandingFragment on statTeam {\n" + "  __typename\n" + "  id\n" + "  name\n" + "  logo: picture(format: LOGO, productType: TRIBUNA) {\n" + "    __typename\n" + "    main\n" + "  }\n" + "  kit: picture(format: KIT, productType: TRIBUNA) {\n" + "    __typename\n" + "    main\n" + "  }\n" + "  lastFive {\n" + "    __typename\n" + "    pointsDiff\n" + "  }\n" + "}"

        /**
         * Entries are looked up by index in map and marshaller, so their order must stay
         * __typename, id, name, logo, kit, lastFive; reordering silently pairs values with the
         * wrong field.
         */
        private val fields = arrayOf(
            ResponseField.i("__typename", "__typename", null, false, null),
            ResponseField.b(
                "id", "id", null, false,
                CustomScalar.ID, null
            ),
            ResponseField.i("name", "name", null, false, null),
            ResponseField.h(
                "logo", "picture",
                mapOf(
                    "format" to "LOGO",
                    "productType" to "TRIBUNA"
                ), false, null
            ),
            ResponseField.h(
                "kit", "picture",
                mapOf(
                    "format" to "KIT",
                    "productType" to "TRIBUNA"
                ), false, null
            ),
            ResponseField.g(
                "lastFive", "lastFive", null, true,
                null
            )
        )

        fun map(reader: ResponseReader): StatTeamStandingFragment {
            // Every read except lastFive ends in !!, so a response missing a required field throws
            // a NullPointerException instead of producing a partial fragment.
            val typename = reader.f(fields[0])!!
            // The cast holds only while fields[1] is the entry built with CustomScalar.ID.
            val id = reader.b<String>(fields[1] as ResponseField.CustomTypeField)!!
            val name = reader.f(fields[2])!!
            val logo = reader.h(fields[3]) { reader -> Logo.map(reader) }!!
            val kit = reader.h(fields[4]) { reader -> Kit.map(reader) }!!
            // No !! here: both the list and each of its items may be null, as in the lastFive
            // type.
            val lastFive = reader.g(fields[5]) { listItemReader ->
                listItemReader.a { reader ->
                    LastFive.map(reader)
                }
            }

            return StatTeamStandingFragment(typename, id, name, logo, kit, lastFive)
        }
    }
}
