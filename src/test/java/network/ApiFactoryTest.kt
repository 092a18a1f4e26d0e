/*
 * Checks the GraphQL API that ApiFactory builds against a local MockWebServer. Each test queues
 * canned responses and sends one request per response. It then inspects what the server received
 * and what the Single emitted or failed with. The first access to api in a test starts the server
 * and writes the gateway, session token and language preferences before the factory reads them.
 * tearDown shuts the server down after every test.
 */
package network

import org.robolectric.RuntimeEnvironment
import app.ml.request.GraphQLBody
import etalon.sports.ru.api.error.InternalServerErrorException
import etalon.sports.ru.api.error.ServerErrorException
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.PreferencesImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiFactoryTest {

    private val server = MockWebServer()
    private val preferences = PreferencesImpl(RuntimeEnvironment.getApplication())
    /**
     * Lazy, so the preferences already hold the server's address and token when ApiFactory.create
     * runs. The expected path below shows the language value "en" placed after the team segment.
     */
    private val api by lazy {
        server.start()
        preferences.put("gateway", server.url("/").toString())
        preferences.put("session_token", "token-1")
        preferences.put("lang", "en")
        ApiFactory.create(RuntimeEnvironment.getApplication(), preferences)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun requestPostsTheQueryToTheTeamAndLanguagePathAndEmitsTheAnswer() {
        server.enqueue(MockResponse().setBody("""{"data":{"news":{"id":"1"}}}"""))

        val answer = api.request(GraphQLBody("{ news { id } }")).blockingGet()

        val sent = server.takeRequest()
        assertEquals("/graphql/fcbarcelona/en/", sent.path)
        assertEquals("token-1", sent.getHeader("X-Auth-Token"))
        // The body is the query string wrapped as the JSON field "query", with nothing else added.
        assertEquals("""{"query":"{ news { id } }"}""", sent.body.readUtf8())
        assertEquals("1", answer.asJsonObject["data"].asJsonObject["news"].asJsonObject["id"].asString)
    }

    @Test
    fun failedAnswersBecomeServerErrors() {
        // MockWebServer serves responses in queue order, so the first request gets the 503 and the
        // second gets the 400.
        server.enqueue(MockResponse().setResponseCode(503))
        server.enqueue(MockResponse().setResponseCode(400).setBody("bad query"))

        val internal = api.request(GraphQLBody("{ a }")).test().errors().single()
        val badRequest = api.request(GraphQLBody("{ b }")).test().errors().single()

        // A 503 is expected to become the internal-error subtype. A 400 becomes the plain
        // ServerErrorException, with the response body carried in its message.
        assertTrue(internal is InternalServerErrorException)
        assertTrue(badRequest is ServerErrorException && badRequest !is InternalServerErrorException)
        assertTrue(badRequest.message!!.contains("bad query"))
    }
}
