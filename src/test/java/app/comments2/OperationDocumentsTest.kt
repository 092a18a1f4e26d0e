/*
 * Collects every GraphQL document the app can send and has the stub server check each one. This
 * covers the query text held in each `Operation` class compiled into `app.comments2`, plus
 * documents built by query builders in other packages. The test fails with a map from document
 * name to its syntax or validation messages. It runs as plain JUnit, without Robolectric.
 */
package app.comments2

import app.blogposts.BlogPostQuery
import app.graphql.NewsQueries
import app.remoteconfig.RemoteConfig
import com.apollographql.apollo.api.Operation
import content.EntityKind
import java.io.File
import java.lang.reflect.Modifier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import stubserver.StubServer

class OperationDocumentsTest {

    private val server = StubServer.start(0)

    @After
    fun stop() = server.stop()

    /** Each document the app sends (its operations' and its query builders') parses and validates against the stand-in server's schema (unset variables aside). */
    @Test
    fun everyOperationDocumentValidatesAgainstTheServerSchema() {
        // Starts from the code location of `GetCommentListQuery`, taken as a directory, and moves
        // into its `app/comments2` folder.
        val folder = File(GetCommentListQuery::class.java.protectionDomain.codeSource.location.toURI()).resolve("app/comments2")
        // Names containing '$' are nested classes such as Data or Variables and are skipped. Only
        // classes implementing `Operation` are kept.
        val operations = folder.listFiles()!!.map { it.name }.filter { it.endsWith(".class") && '$' !in it }
            .map { Class.forName("app.comments2." + it.removeSuffix(".class")) }
            .filter { Operation::class.java.isAssignableFrom(it) }
        // The document is the first static `String` field whose value starts, after whitespace,
        // with query, mutation or subscription. Fields are made accessible to read private
        // constants. `first` throws if a class has no such field, which fails the test.
        val documents = operations.associate { type ->
            type.simpleName to type.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == String::class.java }
                .map { it.isAccessible = true; it.get(null) as String? }
                .first { it != null && Regex("\\s*(query|mutation|subscription)\\b.*", RegexOption.DOT_MATCHES_ALL).matches(it) }!!
        } + mapOf(
            "latestNews" to NewsQueries.latestNewsQuery(true, null, 20, RemoteConfig.ExperimentGroup.values().first()),
            "topNews" to NewsQueries.topNewsQuery(null, 20),
            "votePoll" to NewsQueries.votePollMutation("p1", "o1"),
            "funNews" to NewsQueries.latestFunNewsQuery(20, 1),
            "mixedFunNews" to NewsQueries.latestMixedFunNewsQuery(20, 1),
            "footballNews" to NewsQueries.footballNewsQuery(null, 20),
            "tagNews" to NewsQueries.tagNewsQuery("t1", null, EntityKind.TAG),
            "deleteBlogPost" to BlogPostQuery.buildDeleteMutation("b1"),
            "blogPostList" to BlogPostQuery.buildBlogPostListQuery(1, 20),
            "matchTeaser" to app.query.MatchQueryBuilder.buildQuery(),
        )
        // Each document is posted as the "query" of a JSON body with no variables. Only messages
        // starting with "Validation error" or "Invalid syntax" count. Documents with none are
        // dropped, so the result lists only failures.
        val rejected = documents.mapValues { (_, document) ->
            val errors = JSONObject(server.graphql(JSONObject().put("query", document).toString(), null, "device")).optJSONArray("errors")
            (0 until (errors?.length() ?: 0)).map { errors!!.getJSONObject(it).getString("message") }
                .filter { it.startsWith("Validation error") || it.startsWith("Invalid syntax") }
        }.filterValues { it.isNotEmpty() }

        // At least 60 classes must be found, so an empty or wrong folder scan cannot pass by
        // validating nothing.
        assertTrue(operations.size.toString(), operations.size >= 60)
        // Comparing with an empty map prints every failing document's messages at once.
        assertEquals(emptyMap<String, List<String>>(), rejected)
    }
}
