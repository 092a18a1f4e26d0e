package app.comments2

import app.fragments.BettingOdds

/**
 * Query with no variables. c hands the parsed Data back unchanged.
 */
class CountryQuery : f2.q_2<CountryQuery.Data, CountryQuery.Data, f2.o_2.c_2> {
    // Reads the response data
    override fun a(): h2.m_2<Data> =
        object : h2.m_2<Data> {
            override fun a(responseReader: h2.o_2): Data = Data.map(responseReader)
        }

    // Query document
    override fun b(): String = QUERY_DOCUMENT

    // Request body of this operation
    override fun e(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: f2.u_2,
    ): et.f_2 =
        h2.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    // This query takes no variables
    override fun f(): f2.o_2.c_2 = f2.o_2.b_5

    override fun name(): f2.p_2 = OPERATION_NAME

    // Operation id
    override fun d(): String = "f4d21ad3707b4c5747f0f2bcda281cd6e6d1fe0ec58272ff5631a249c91fe9d1"

    // Wraps the parsed data
    override fun c(data: Data?): Data? = data

    data class Data(
        val stat_countryActiveList: List<StatCountry?>,
    ) : f2.o_2.b_2 {
        // Writes the response data
        override fun a(): h2.n_2 =
            object : h2.n_2 {
                override fun a(writer: h2.p_2) {
                    // A null item passes null instead of a marshaller, so the position of nulls in
                    // the list is kept.
                    writer.f(
                        RESPONSE_FIELDS[0],
                        this@Data.stat_countryActiveList,
                    ) { statCountryActiveList, listItemWriter ->
                        /*
                         The list is nullable therefore we need to add this check
                         */
                        statCountryActiveList?.forEach { statCountryActiveListItem ->
                            listItemWriter.a(statCountryActiveListItem?.marshaller())
                        }
                    }
                }
            }

        companion object {
            private val RESPONSE_FIELDS: Array<f2.s_2> =
                arrayOf(
                    f2.s_2.g.g(
                        "stat_countryActiveList",
                        "stat_countryActiveList",
                        null,
                        false,
                        null,
                    ),
                )

            /**
             * The `!!` throws when stat_countryActiveList itself is null. Null entries inside it
             * are still allowed, because items are StatCountry?.
             */
            fun map(reader: h2.o_2): Data {
                return Data(
                    /*
                     The type of stat_countryActiveList is StatCountry and its sub selections
                     */
                    reader.g(
                        RESPONSE_FIELDS[0],
                    ) { listItemReader ->
                        listItemReader.a { itemReader -> StatCountry.map(itemReader) }
                    }!!,
                )
            }
        }
    }

    /**
     *
     * __typename
     */
    data class StatCountry(
        val __typename: String,
        val fragments: Fragments,
    ) {
        fun marshaller(): h2.n_2 =
            object : h2.n_2 {
                override fun a(writer: h2.p_2) {
                    writer.c(RESPONSE_FIELDS[0], this@StatCountry.__typename)
                    // __typename is written before the fragment fields, the same order map reads
                    // them in.
                    this@StatCountry.fragments.marshaller().a(writer)
                }
            }

        /**
         * The label is the response field name, not the class name, so logs show
         * Stat_countryActiveList.
         */
        override fun toString(): String =
            "Stat_countryActiveList(__typename=${__typename}, fragments=$fragments)"

        companion object {
            /**
             * Both entries describe __typename, but map and marshaller only ever use index 0. Keep
             * that index pointing at __typename.
             */
            private val RESPONSE_FIELDS: Array<f2.s_2> =
                arrayOf(
                    f2.s_2.g.i(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null,
                    ),
                    f2.s_2.g.i(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null,
                    ),
                )

            fun map(reader: h2.o_2): StatCountry {
                // Reads __typename through RESPONSE_FIELDS[0], then passes the same reader to
                // Fragments.map. The second __typename entry is never read here. The `!!` throws
                // NullPointerException when __typename is missing.
                return StatCountry(reader.f(RESPONSE_FIELDS[0])!!, Fragments.map(reader))
            }
        }

        /**
         *
         * __typename
         */
        data class Fragments(
            val countryFragment: BettingOdds,
        ) {
            fun marshaller(): h2.n_2 =
                object : h2.n_2 {
                    override fun a(writer: h2.p_2) {
                        writer.i(this@Fragments.countryFragment.marshaller())
                    }
                }

            companion object {
                private val RESPONSE_FIELDS: Array<f2.s_2> =
                    arrayOf(
                        f2.s_2.g.e(
                            "__typename",
                            "__typename",
                            null,
                        ),
                    )

                /**
                 * The `!!` makes every list item require the CountryFragment selection. A null
                 * result from reader.c throws instead of producing an item.
                 */
                fun map(reader: h2.o_2): Fragments {
                    return Fragments(
                        /*
                         The type of countryFragment is CountryFragment and its sub selections
                         */
                        reader.c(
                            RESPONSE_FIELDS[0],
                        ) { fragmentReader -> BettingOdds.map(fragmentReader) }!!,
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Must equal the operation name in QUERY_DOCUMENT, "query CountryQuery".
         */
        private val OPERATION_NAME: f2.p_2 =
            object : f2.p_2 {
                override fun name(): String = "CountryQuery"
            }

        // language=GraphQL
        private val QUERY_DOCUMENT: String = h2.k_2.a(
            """
            query CountryQuery {
              stat_countryActiveList {
                __typename
                ... CountryFragment
              }
            }
            fragment CountryFragment on statCountry {
              __typename
              name
              code
              iso2
              actual
              picture(productType: TRIBUNA, format: PNG) {
                __typename
                main
                metaInfo {
                  __typename
                  width
                  height
                  size
                }
              }
            }
            """.trimIndent(),
        )
    }
}
