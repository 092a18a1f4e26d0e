package app.comments2

import api.graphql.CustomScalar

/**
 * The only input is userId, and it is sent as the single request variable.
 */
data class ShadowBanMutation(
    val userId: String,
) : f2.n_2<ShadowBanMutation.Data, ShadowBanMutation.Data, f2.o_2.c_2> {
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

    @Transient
    private val variables: f2.o_2.c_2 =
        object : f2.o_2.c_2() {
            // Writes the variables into the request
            override fun b(): h2.f_2 =
                object : h2.f_2 {
                    override fun a(writer: h2.g_2) {
                        // "userId" must match $userId in QUERY_DOCUMENT and "variableName" in
                        // RESPONSE_FIELDS[1]. A mismatch leaves the argument unbound. The value is
                        // written as CustomScalar.ID, matching the declared ID! type.
                        writer.d("userId", CustomScalar.ID, this@ShadowBanMutation.userId)
                    }
                }

            // Variable values by name
            override fun c(): Map<String, Any?> =
                LinkedHashMap<String, Any?>().apply {
                    // LinkedHashMap keeps insertion order. Here it holds the single entry, keyed
                    // by the same name as the writer uses.
                    this["userId"] = this@ShadowBanMutation.userId
                }
        }

    override fun f(): f2.o_2.c_2 = variables

    override fun name(): f2.p_2 = OPERATION_NAME

    // Operation id
    override fun d(): String = "9a0a8633f3698ef7d5b0b497e6dca743d9bde488845297195bb186bdb0bf8640"

    // Wraps the parsed data
    override fun c(data: Data?): Data? = data

    data class Data(
        val userMutations: UserMutations,
    ) : f2.o_2.b_2 {
        // Writes the response data
        override fun a(): h2.n_2 =
            object : h2.n_2 {
                override fun a(writer: h2.p_2) {
                    writer.d(RESPONSE_FIELDS[0], this@Data.userMutations.marshaller())
                }
            }

        companion object {
            private val RESPONSE_FIELDS: Array<f2.s_2> =
                arrayOf(
                    f2.s_2.g.h(
                        "userMutations",
                        "userMutations",
                        null,
                        false,
                        null,
                    ),
                )

            /**
             * The `!!` throws when userMutations is null, so a response without it cannot produce
             * a Data.
             */
            fun map(reader: h2.o_2): Data {
                return Data(
                    /*
                     The type of userMutations is userMutations and its sub selections
                     */
                    reader.h(
                        RESPONSE_FIELDS[0],
                    ) { objectReader -> UserMutations.map(objectReader) }!!,
                )
            }
        }
    }

    /**
     *
     * __typename
     *  shadowBan(input: {userID: $userId}): shadowBan
     */
    data class UserMutations(
        val __typename: String,
        val shadowBan: ShadowBan,
    ) {
        fun marshaller(): h2.n_2 =
            object : h2.n_2 {
                override fun a(writer: h2.p_2) {
                    // Writes follow RESPONSE_FIELDS order: index 0 is __typename, index 1 is
                    // shadowBan. Reordering the array would pair values with the wrong fields.
                    writer.c(RESPONSE_FIELDS[0], this@UserMutations.__typename)
                    writer.d(RESPONSE_FIELDS[1], this@UserMutations.shadowBan.marshaller())
                }
            }

        companion object {
            private val RESPONSE_FIELDS: Array<f2.s_2> =
                arrayOf(
                    f2.s_2.g.i(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null,
                    ),
                    f2.s_2.g.h(
                        "shadowBan",
                        "shadowBan",
                        mapOf(
                            "input" to
                                mapOf(
                                    "userID" to
                                        mapOf(
                                            "kind" to "Variable",
                                            "variableName" to "userId",
                                        ),
                                ),
                        ),
                        false,
                        null,
                    ),
                )

            fun map(reader: h2.o_2): UserMutations {
                return UserMutations(
                    reader.f(RESPONSE_FIELDS[0])!!,
                    /*
                     The type of shadowBan is shadowBan and its sub selections
                     */
                    reader.h(
                        RESPONSE_FIELDS[1],
                    ) { objectReader -> ShadowBan.map(objectReader) }!!,
                )
            }
        }
    }

    /**
     *
     * __typename
     * success
     */
    data class ShadowBan(
        val __typename: String,
        val success: Boolean,
    ) {
        fun marshaller(): h2.n_2 =
            object : h2.n_2 {
                override fun a(writer: h2.p_2) {
                    writer.c(RESPONSE_FIELDS[0], this@ShadowBan.__typename)
                    writer.a(RESPONSE_FIELDS[1], this@ShadowBan.success)
                }
            }

        companion object {
            private val RESPONSE_FIELDS: Array<f2.s_2> =
                arrayOf(
                    f2.s_2.g.i(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null,
                    ),
                    f2.s_2.g.a(
                        "success",
                        "success",
                        null,
                        false,
                        null,
                    ),
                )

            fun map(reader: h2.o_2): ShadowBan {
                // Both fields are non-null. The `!!` throws NullPointerException when __typename
                // or success is absent, so a missing result fails the parse rather than reading as
                // false.
                return ShadowBan(reader.f(RESPONSE_FIELDS[0])!!, reader.e(RESPONSE_FIELDS[1])!!)
            }
        }
    }

    companion object {
        /**
         * Must equal the operation name in QUERY_DOCUMENT, "mutation ShadowBan".
         */
        private val OPERATION_NAME: f2.p_2 =
            object : f2.p_2 {
                override fun name(): String = "ShadowBan"
            }

        // language=GraphQL
        private val QUERY_DOCUMENT: String = h2.k_2.a(
            """
            mutation ShadowBan(${'$'}userId: ID!) {
              userMutations {
                __typename
                shadowBan(input: {userID: ${'$'}userId}) {
                  __typename
                  success
                }
              }
            }
            """.trimIndent(),
        )
    }
}
