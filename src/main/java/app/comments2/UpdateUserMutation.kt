/*
 * Defines a GraphQL mutation that sends a profile input and a user ID and reads back the updated
 * user through UserAuthFragment. Apollo takes the request values from variables() and turns them
 * into a request body through OperationRequestBodyComposer. Responses go through
 * SimpleOperationResponseParser, which calls responseFieldMapper(), then Data.mapper, then
 * UpdateUserProfile.mapper, then Fragments.mapper, and finally UserAuthFragment.FACTORY. The
 * marshallers walk the same tree the other way, writing parsed objects back into a ResponseWriter.
 * The only state is the two constructor values, which variables(), equals and hashCode all read.
 */
package app.comments2

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.ByteString
import api.graphql.CustomScalar
import api.graphql.UserProfileInput
import app.fragments.UserAuthFragment
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

public class UpdateUserMutation(
  public val profile: UserProfileInput,
  public val userId: String
) : Mutation<UpdateUserMutation.Data, UpdateUserMutation.Data, Operation.Variables> {
  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the data unchanged because the raw and the wrapped data types are both Data.
   */
  public override fun wrapData(`data`: UpdateUserMutation.Data?): UpdateUserMutation.Data? = data

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    public override fun map(responseReader: ResponseReader): Data = Data.mapper.parse(responseReader)
  }

  public override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Marked transient so it is left out when an instance is serialized; the object reads profile
   * and userId from the enclosing instance each time it is used.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    public override fun valueMap(): Map<String, Any?> {
      // LinkedHashMap keeps insertion order, so profile always comes before userId, the same order
      // the mutation declares its variables.
      val result = LinkedHashMap<String, Any?>()
      result["profile"] = profile

      result["userId"] = userId
      return result
    }

    public override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        public override fun marshal(writer: InputFieldWriter) {
          // profile is written as a nested input object through its own marshaller, while userId
          // is written through the ID custom scalar, so the ScalarTypeAdapters entry for
          // CustomScalar.ID decides how it is encoded.
          writer.writeObject("profile", profile.marshaller())
          writer.writeCustom("userId", CustomScalar.ID, userId)
        }
      }
    }
  }

  public override fun variables(): Operation.Variables = variables

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<UpdateUserMutation.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  /**
   * Wraps the bytes in a Buffer and delegates to the BufferedSource overload, so both inputs go
   * through the same parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<UpdateUserMutation.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(source: BufferedSource): Response<UpdateUserMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<UpdateUserMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * Both shorter overloads fix autoPersistQueries to false and withQueryDocument to true, so the
   * full minified document is always sent.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  public override fun name(): OperationName = OPERATION_NAME

  public override fun toString(): String = "UpdateUserMutation(profile=$profile, userId=$userId)"

  /**
   * Compares the same two fields that hashCode combines, which keeps equal operations in the same
   * hash bucket.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateUserMutation) return false
    return profile == other.profile && userId == other.userId
  }

  /**
   * For example, a profile hash of 2 and a userId hash of 5 give 2 * 31 + 5 = 67.
   */
  public override fun hashCode(): Int = profile.hashCode() * 31 + userId.hashCode()

  public data class Data(
    public val updateUserProfile: UpdateUserProfile
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
         public override fun marshal(writer: ResponseWriter) {
           writer.writeObject(FIELDS[0], updateUserProfile.marshaller())
         }
       }

    public companion object {
      /**
       * The arguments map each GraphQL argument to a Variable reference by name, so the values
       * come from variables() when the request is sent; the false flag marks the field as
       * non-optional.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("updateUserProfile",
            "updateUserProfile", mapOf<String, Any>("profile" to mapOf<String, Any>("kind" to "Variable", "variableName" to "profile"
  ),
      "userId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "userId"
  )
  ), false, null)  )

      public val mapper: DataMapper = DataMapper()
    }

    public class DataMapper {
      public fun parse(reader: ResponseReader): Data {
        // If the reader returns null for a missing or null updateUserProfile, the !! throws a
        // NullPointerException instead of building Data.
        val updateUserProfile = reader.readObject(Data.FIELDS[0]){ reader1 -> UpdateUserProfile.mapper.parse(reader1) }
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
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
         public override fun marshal(writer: ResponseWriter) {
           writer.writeString(FIELDS[0], __typename)
           // The fragment writes into the same writer, so its fields sit at the same level as
           // __typename and are not nested under a key.
           fragments.marshaller().marshal(writer)
         }
       }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
            "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false,
            null)  )

      public val mapper: UpdateUserProfileMapper = UpdateUserProfileMapper()
    }

    public class UpdateUserProfileMapper {
      public fun parse(reader: ResponseReader): UpdateUserProfile {
        // A null __typename makes the !! below throw, because the field is declared non-optional.
        val __typename = reader.readString(UpdateUserProfile.FIELDS[0])
        // Reads from the same reader rather than a nested one, because a fragment spread shares
        // its parent's selection.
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
      public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
           public override fun marshal(writer: ResponseWriter) {
             writer.writeFragment(userAuthFragment.marshaller())
           }
         }

      public companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename",
              null)
  )

        public val mapper: FragmentsMapper = FragmentsMapper()
      }

      public class FragmentsMapper {
        public fun parse(reader: ResponseReader): Fragments {
          // UserAuthFragment.FACTORY builds the fragment from the reader it is given; a null
          // result makes the !! throw.
          val userAuthFragment = reader.readFragment(Fragments.FIELDS[0]){ reader1 -> UserAuthFragment.FACTORY.map(reader1) }
          return Fragments(
          userAuthFragment!!
          )
        }

      }
    }
  }

  public companion object {
    /**
     * Minified once when the companion object is initialized; it must carry the UserAuthFragment,
     * UserLocationFragment and CountryFragment definitions that the spreads refer to. It is
     * returned by queryDocument() and included in the body whenever withQueryDocument is true.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation UpdateUser(\$profile: UserProfileInput!, \$userId: ID!) {\n  updateUserProfile(profile: \$profile, userId: \$userId) {\n    __typename\n    ...UserAuthFragment\n  }\n}\nfragment UserAuthFragment on User {\n  __typename\n  id\n  name\n  nickname\n  realname\n  avatar {\n    __typename\n    main\n  }\n  roles {\n    __typename\n    ID\n  }\n  daysRegistered\n  banned {\n    __typename\n    type\n    value {\n      __typename\n      ... on TemporaryUserBan {\n        until\n      }\n      ... on PermanentUserBan {\n        type\n      }\n    }\n  }\n  bio\n  rating {\n    __typename\n    rating\n    position\n  }\n  location {\n    __typename\n    ... UserLocationFragment\n  }\n  createTime\n  email\n  commentsCount\n  likesReceivedCount\n  likesGivenCount\n}\nfragment UserLocationFragment on UserLocation {\n  __typename\n  country {\n    __typename\n    ... CountryFragment\n  }\n  city\n}\nfragment CountryFragment on statCountry {\n  __typename\n  name\n  code\n  iso2\n  actual\n  picture(productType: TRIBUNA, format: PNG) {\n    __typename\n    main\n    metaInfo {\n      __typename\n      width\n      height\n      size\n    }\n  }\n}")

    /**
     * Returned by operationId() so the request can name this exact document, for example when it
     * is sent without the document text.
     */
    private const val OPERATION_ID: String =
        "1674850fbe3fed4785f6d890ab3bccd60fcdf039b953b8792cdddcce7ab65496"

    /**
     * The name matches the operation name written in the query document.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "UpdateUser"
    }
  }
}
