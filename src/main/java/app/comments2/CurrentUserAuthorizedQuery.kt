package app.comments2

import app.fragments.UserAuthFragment

/**
 * Takes no constructor parameters and does not override equals, so two instances compare by
 * identity.
 */
class CurrentUserAuthorizedQuery : f2.q_2<CurrentUserAuthorizedQuery.Data, CurrentUserAuthorizedQuery.Data, f2.o_2.c_2> {
    override fun a(): h2.m_2<CurrentUserAuthorizedQuery.Data> {
        return object : h2.m_2<CurrentUserAuthorizedQuery.Data> {
            override fun a(responseReader: h2.o_2) = CurrentUserAuthorizedQuery.Data(responseReader)
        }
    }

    override fun b(): String = QUERY_DOCUMENT

    override fun e(
        autoPersist: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: f2.u_2
    ): et.f_2 {
        return h2.h_2.a(
            this,
            autoPersist,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * The document declares no variables, so the result does not depend on this instance.
     */
    override fun f(): f2.o_2.c_2 = f2.o_2.b_5

    override fun name(): f2.p_2 = OPERATION_NAME

    override fun d(): String {
        return "98b1bc262627c54bf44249cde9c7a27f895e664691eb6fa520b634705306d0db"
    }

    override fun c(data: Data?): Data? = data

    /**
     * currentUser may be null. In that case marshal writes null, and hashCode gives 0, Kotlin's
     * hash for null.
     */
    class Data(currentUser: CurrentUser?) : f2.o_2.b_2 {
        val currentUser = currentUser

        override fun a(): h2.n_2 {
            return object : h2.n_2 {
                override fun a(writer: h2.p_2) {
                    writer.d(
                        RESPONSE_FIELDS[0], currentUser?.let { currentUser ->
                            currentUser.marshal()
                        })
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is CurrentUserAuthorizedQuery.Data)
                return false
            if (currentUser != other.currentUser)
                return false

            return true
        }

        override fun hashCode(): Int {
            return currentUser.hashCode()
        }

        override fun toString(): String {
            return "Data(currentUser=$currentUser)"
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                f2.s_2.g.h(
                    "currentUser",
                    "currentUser", null, true, null
                )
            )

            operator fun invoke(reader: h2.o_2): Data {
                val currentUser =
                    reader.h(RESPONSE_FIELDS[0]) { reader ->
                        CurrentUser.invoke(reader)
                    }
                return Data(currentUser)
            }
        }
    }

    class CurrentUser(typename: String, fragments: Fragments) {
        val typename = typename

        val fragments = fragments

        fun marshal(): h2.n_2 {
            return object : h2.n_2 {
                override fun a(writer: h2.p_2) {
                    // __typename is written before the fragment fields, matching the read order in
                    // invoke.
                    writer.c(RESPONSE_FIELDS[0], typename)
                    fragments.marshal().a(writer)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is CurrentUserAuthorizedQuery.CurrentUser)
                return false
            if (typename != other.typename)
                return false
            if (fragments != other.fragments)
                return false

            return true
        }

        override fun hashCode(): Int {
            return typename.hashCode() * 31 + fragments.hashCode()
        }

        override fun toString(): String {
            return "CurrentUser(__typename=$typename, fragments=$fragments)"
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                f2.s_2.g.i(
                    "__typename", "__typename", null,
                    false, null
                ),
                f2.s_2.g.i(
                    "__typename", "__typename", null,
                    false, null
                )
            )

            operator fun invoke(reader: h2.o_2): CurrentUser {
                // Throws NullPointerException if __typename is null. The document always selects
                // it on currentUser.
                val typename = reader.f(RESPONSE_FIELDS[0])!!
                // Fragment fields come from the same reader because "... UserAuthFragment" spreads
                // them directly into currentUser.
                val fragments = Fragments(reader)
                return CurrentUser(
                    typename,
                    fragments
                )
            }
        }

        /**
         * Wraps one non-null UserAuthFragment, and equality and hash delegate to it.
         */
        class Fragments(userAuthFragment: UserAuthFragment) {
            val userAuthFragment = userAuthFragment

            fun marshal(): h2.n_2 {
                return object : h2.n_2 {
                    override fun a(writer: h2.p_2) {
                        writer.i(userAuthFragment.marshaller())
                    }
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other)
                    return true
                if (other !is CurrentUserAuthorizedQuery.CurrentUser.Fragments)
                    return false
                if (userAuthFragment != other.userAuthFragment)
                    return false

                return true
            }

            override fun hashCode(): Int {
                return userAuthFragment.hashCode()
            }

            override fun toString(): String {
                return "Fragments(userAuthFragment=$userAuthFragment)"
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    f2.s_2.g.e("__typename", "__typename", null)
                )

                /**
                 * A null from the reader makes the !! below throw, and the exception propagates
                 * out of CurrentUser's and Data's invoke.
                 */
                operator fun invoke(reader: h2.o_2): Fragments {
                    val userAuthFragment =
                        reader.c(RESPONSE_FIELDS[0]) { reader ->
                            UserAuthFragment.invoke(reader)
                        }
                    return Fragments(
                        userAuthFragment!!
                    )
                }
            }
        }
    }

    companion object {
        /**
         * UserAuthFragment spreads UserLocationFragment, which spreads CountryFragment, so all
         * three definitions must stay in this document. GraphQL rejects a spread with no
         * definition and a definition that nothing spreads. The space in "... UserAuthFragment" is
         * legal GraphQL whitespace. Under banned.value, until is selected only for
         * TemporaryUserBan and the inner type only for PermanentUserBan. picture takes fixed
         * literal arguments rather than variables, so changing them changes the query text itself.
         */
        private val QUERY_DOCUMENT = h2.k_2.a(
            "query CurrentUserAuthorized {\n" +
                    "  currentUser {\n" +
                    "    __typename\n" +
                    "    ... UserAuthFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment UserAuthFragment on User {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  name\n" +
                    "  nickname\n" +
                    "  realname\n" +
                    "  avatar {\n" +
                    "    __typename\n" +
                    "    main\n" +
                    "  }\n" +
                    "  roles {\n" +
                    "    __typename\n" +
                    "    ID\n" +
                    "  }\n" +
                    "  daysRegistered\n" +
                    "  banned {\n" +
                    "    __typename\n" +
                    "    type\n" +
                    "    value {\n" +
                    "      __typename\n" +
                    "      ... on TemporaryUserBan {\n" +
                    "        until\n" +
                    "      }\n" +
                    "      ... on PermanentUserBan {\n" +
                    "        type\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }\n" +
                    "  bio\n" +
                    "  rating {\n" +
                    "    __typename\n" +
                    "    rating\n" +
                    "    position\n" +
                    "  }\n" +
                    "  location {\n" +
                    "    __typename\n" +
                    "    ... UserLocationFragment\n" +
                    "  }\n" +
                    "  createTime\n" +
                    "  email\n" +
                    "  commentsCount\n" +
                    "  likesReceivedCount\n" +
                    "  likesGivenCount\n" +
                    "}\n" +
                    "fragment UserLocationFragment on UserLocation {\n" +
                    "  __typename\n" +
                    "  country {\n" +
                    "    __typename\n" +
                    "    ... CountryFragment\n" +
                    "  }\n" +
                    "  city\n" +
                    "}\n" +
                    "fragment CountryFragment on statCountry {\n" +
                    "  __typename\n" +
                    "  name\n" +
                    "  code\n" +
                    "  iso2\n" +
                    "  actual\n" +
                    "  picture(productType: TRIBUNA, format: PNG) {\n" +
                    "    __typename\n" +
                    "    main\n" +
                    "    metaInfo {\n" +
                    "      __typename\n" +
                    "      width\n" +
                    "      height\n" +
                    "      size\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        )

        /**
         * Must match the operation name in QUERY_DOCUMENT, CurrentUserAuthorized.
         */
        private val OPERATION_NAME = object : f2.p_2 {
            override fun name() = "CurrentUserAuthorized"
        }
    }
}
