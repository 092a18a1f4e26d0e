/*
 * Checks how checkErrors turns GraphQL errors into exceptions by their extensions.statusString.
 * ALREADY_EXISTS must give AlreadyExistsErrorException. INVALID_ARGUMENT must give a plain
 * ServerErrorException carrying the error's message. A response with only data must give null from
 * errorOrNull.
 */
package etalon.sports.ru.extension

import api.response.GraphResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import etalon.sports.ru.api.error.AlreadyExistsErrorException
import etalon.sports.ru.api.error.ServerErrorException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ErrorExtensionsTest {

    /**
     * The anonymous TypeToken subclass keeps the full generic type, so Gson builds
     * GraphResponse<Map<String, Any>> instead of a raw type.
     */
    private fun parse(json: String): GraphResponse<Map<String, Any>> =
        Gson().fromJson(json, object : TypeToken<GraphResponse<Map<String, Any>>>() {}.type)

    @Test
    fun graphErrorsBecomeTheExceptionTheirStatusNames() {
        val exists = parse("""{"errors":[{"message":"comment exists","extensions":{"statusString":"ALREADY_EXISTS"}}]}""")
        val other = parse("""{"errors":[{"message":"bad input","extensions":{"statusString":"INVALID_ARGUMENT"}}]}""")

        // runCatching captures the thrown exception; exceptionOrNull is null if checkErrors threw
        // nothing.
        val existsError = runCatching { exists.checkErrors() }.exceptionOrNull()
        val otherError = runCatching { other.checkErrors() }.exceptionOrNull()

        assertTrue(existsError is AlreadyExistsErrorException)
        // Rules out AlreadyExistsErrorException explicitly, so mapping INVALID_ARGUMENT to that
        // type also fails the test.
        assertTrue(otherError is ServerErrorException && otherError !is AlreadyExistsErrorException)
        assertEquals("bad input", otherError!!.message)
        assertNull(parse("""{"data":{"ok":true}}""").errorOrNull())
    }
}
