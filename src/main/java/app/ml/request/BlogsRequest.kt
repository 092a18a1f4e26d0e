package app.ml.request

/** A GraphQL request built by the blog post queries. */
class BlogsRequest(query: String) : GraphQLBody(query)
