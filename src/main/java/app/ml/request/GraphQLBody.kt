package app.ml.request

import com.google.gson.annotations.SerializedName

/** The JSON body of a GraphQL request posted to the gateway: {"query": "..."}. */
open class GraphQLBody(
    @SerializedName("query") val query: String
)
