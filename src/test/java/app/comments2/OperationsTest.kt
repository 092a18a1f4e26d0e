/*
 * Checks generated Apollo operations offline. One test parses a hand-written response for
 * `CountryQuery`. The other marshals `ChildCommentListQuery`'s variables and checks that its
 * document declares each variable.
 */
package app.comments2

import api.graphql.ObjectClass
import api.graphql.SortOrder2
import com.apollographql.apollo.api.Input
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OperationsTest {

    @Test
    fun countryQueryMapsAResponseOfItsDocumentIntoData() {
        val json = """{"data":{"stat_countryActiveList":[{"__typename":"statCountry","name":"Spain",
            "code":"ESP","iso2":"ES","actual":true,"picture":{"__typename":"statPic",
            "main":"https://img.example/es.png","metaInfo":null}}]}}"""

        // Parses the bytes as a server response, without any client.
        val response = CountryQuery().parse(json.encodeUtf8())

        // `single()` fails unless the list holds exactly one country.
        val country = response.data!!.stat_countryActiveList.single()!!.fragments.countryFragment
        assertEquals("Spain", country.name)
        assertEquals("ES", country.iso2)
        // The picture's "main" field comes out as `url`.
        assertEquals("https://img.example/es.png", country.picture.url)
    }

    @Test
    fun childCommentListQueryWritesItsDeclaredVariables() {
        // `Input.absent()` is left out of the marshalled JSON entirely, unlike the
        // `Input.optional` values. The check for "after" relies on that.
        val query = ChildCommentListQuery(ObjectClass.NEWS, "n1", "t1", Input.absent(),
            Input.optional(SortOrder2.values().first()), Input.optional(20))

        val variables = query.variables().marshal()

        assertTrue(variables, variables.contains("\"objectClass\":\"NEWS\""))
        assertTrue(variables, variables.contains("\"threadId\":\"t1\""))
        assertTrue(variables, variables.contains("\"limit\":20"))
        assertFalse(variables, variables.contains("after"))
        // Each variable must appear as a "$name:" declaration in the query text.
        listOf("objectClass", "objectId", "threadId", "sort", "limit").forEach {
            assertTrue(it, query.queryDocument().contains("\$$it:"))
        }
    }
}
