package app.graphql.request

import com.google.gson.annotations.SerializedName

/** The payload of a graphql-ws subscription start message. */
data class GraphQLRequest(
    @SerializedName("query") val query: String
)
