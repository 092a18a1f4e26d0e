package app.comments2

import api.graphql.CustomScalar
import api.graphql.UserProfileInput
import app.fragments.UserAuthFragment

public class UpdateUserMutation(
  public val profile: UserProfileInput,
  public val userId: String
) : f2.n_2<UpdateUserMutation.Data, UpdateUserMutation.Data, f2.o_2.c_2> {
  public override fun d(): String = OPERATION_ID

  public override fun b(): String = QUERY_DOCUMENT

  public override fun c(`data`: UpdateUserMutation.Data?): UpdateUserMutation.Data? = data

  public override fun a(): h2.m_2<Data> = object : h2.m_2<Data> {
    public override fun a(responseReader: h2.o_2): Data = Data.mapper.parse(responseReader)
  }

  public override fun e(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: f2.u_2): et.f_2 =
      h2.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Kept out of Java serialization of this mutation.
   */
  @Transient
  private val variables: f2.o_2.c_2 = object : f2.o_2.c_2() {
    public override fun c(): Map<String, Any?> {
      // LinkedHashMap keeps the insertion order, so profile always comes before userId.
      val result = LinkedHashMap<String, Any?>()
      result["profile"] = profile

      result["userId"] = userId
      return result
    }

    public override fun b(): h2.f_2 {
      return object : h2.f_2 {
        public override fun a(writer: h2.g_2) {
          writer.e("profile", profile.marshaller())
          // userId goes out as CustomScalar.ID, matching the ID! type the document declares for
          // $userId.
          writer.d("userId", CustomScalar.ID, userId)
        }
      }
    }
  }

  public override fun f(): f2.o_2.c_2 = variables

  public override fun name(): f2.p_2 = OPERATION_NAME

  public override fun toString(): String = "UpdateUserMutation(profile=$profile, userId=$userId)"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateUserMutation) return false
    return profile == other.profile && userId == other.userId
  }

  /**
   * Uses the same two fields as equals, so equal mutations hash alike.
   */
  public override fun hashCode(): Int = profile.hashCode() * 31 + userId.hashCode()

  public data class Data(
    public val updateUserProfile: UpdateUserProfile
  ) : f2.o_2.b_2 {
    public override fun a(): h2.n_2 = object : h2.n_2 {
         public override fun a(writer: h2.p_2) {
           writer.d(FIELDS[0], updateUserProfile.marshaller())
         }
       }

    public companion object {
      /**
       * The arguments point at the operation variables by name, so renaming a variable means
       * changing this map, the document and the variables map together.
       */
      private val FIELDS: Array<f2.s_2> = arrayOf(f2.s_2.g.h("updateUserProfile",
            "updateUserProfile", mapOf<String, Any>("profile" to mapOf<String, Any>("kind" to "Variable", "variableName" to "profile"
  ),
      "userId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "userId"
  )
  ), false, null)  )

      public val mapper: DataMapper = DataMapper()
    }

    public class DataMapper {
      public fun parse(reader: h2.o_2): Data {
        // If the reader yields null here, the !! below throws a NullPointerException instead of
        // building Data.
        val updateUserProfile = reader.h(Data.FIELDS[0]){ reader1 -> UpdateUserProfile.mapper.parse(reader1) }
        return Data(
        updateUserProfile!!
        )
      }

    }
  }

  public data class UpdateUserProfile(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public fun marshaller(): h2.n_2 = object : h2.n_2 {
         public override fun a(writer: h2.p_2) {
           writer.c(FIELDS[0], __typename)
           // Fragment fields go into the same writer, mirroring the flat shape that the parser
           // reads.
           fragments.marshaller().a(writer)
         }
       }

    public companion object {
      private val FIELDS: Array<f2.s_2> = arrayOf(f2.s_2.g.i("__typename",
            "__typename", null, false, null), f2.s_2.g.i("__typename", "__typename", null, false,
            null)  )

      public val mapper: UpdateUserProfileMapper = UpdateUserProfileMapper()
    }

    public class UpdateUserProfileMapper {
      public fun parse(reader: h2.o_2): UpdateUserProfile {
        val __typename = reader.f(UpdateUserProfile.FIELDS[0])
        // The fragment is parsed from the same reader as __typename because the document spreads
        // UserAuthFragment directly inside updateUserProfile, so its fields sit at the same level.
        val fragments = Fragments.mapper.parse(reader)
        return UpdateUserProfile(
        __typename!!,
        fragments
        )
      }

    }

    public data class Fragments(
      public val userAuthFragment: UserAuthFragment
    ) {
      public fun marshaller(): h2.n_2 = object : h2.n_2 {
           public override fun a(writer: h2.p_2) {
             writer.i(userAuthFragment.marshaller())
           }
         }

      public companion object {
        private val FIELDS: Array<f2.s_2> = arrayOf(f2.s_2.g.e("__typename", "__typename",
              null)
  )

        public val mapper: FragmentsMapper = FragmentsMapper()
      }

      public class FragmentsMapper {
        public fun parse(reader: h2.o_2): Fragments {
          // A null result from the factory makes the !! below throw.
          val userAuthFragment = reader.c(Fragments.FIELDS[0]){ reader1 -> UserAuthFragment.FACTORY.invoke(reader1) }
          return Fragments(
          userAuthFragment!!
          )
        }

      }
    }
  }

  public companion object {
    /**
     * The dollar signs are escaped so Kotlin does not interpolate them; $profile and $userId must
     * stay in step with the keys in the variables map and the variableName entries in Data.FIELDS.
     */
    private val QUERY_DOCUMENT: String = h2.k_2.a("mutation UpdateUser(\$profile: UserProfileInput!, \$userId: ID!) {\n  updateUserProfile(profile: \$profile, userId: \$userId) {\n    __typename\n    ...UserAuthFragment\n  }\n}\nfragment UserAuthFragment on User {\n  __typename\n  id\n  name\n  nickname\n  realname\n  avatar {\n    __typename\n    main\n  }\n  roles {\n    __typename\n    ID\n  }\n  daysRegistered\n  banned {\n    __typename\n    type\n    value {\n      __typename\n      ... on TemporaryUserBan {\n        until\n      }\n      ... on PermanentUserBan {\n        type\n      }\n    }\n  }\n  bio\n  rating {\n    __typename\n    rating\n    position\n  }\n  location {\n    __typename\n    ... UserLocationFragment\n  }\n  createTime\n  email\n  commentsCount\n  likesReceivedCount\n  likesGivenCount\n}\nfragment UserLocationFragment on UserLocation {\n  __typename\n  country {\n    __typename\n    ... CountryFragment\n  }\n  city\n}\nfragment CountryFragment on statCountry {\n  __typename\n  name\n  code\n  iso2\n  actual\n  picture(productType: TRIBUNA, format: PNG) {\n    __typename\n    main\n    metaInfo {\n      __typename\n      width\n      height\n      size\n    }\n  }\n}")

    private const val OPERATION_ID: String =
        "1674850fbe3fed4785f6d890ab3bccd60fcdf039b953b8792cdddcce7ab65496"

    private val OPERATION_NAME: f2.p_2 = object : f2.p_2 {
      public override fun name(): String = "UpdateUser"
    }
  }
}
