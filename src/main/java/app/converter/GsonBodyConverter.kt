/*
 * Converts between typed values and JSON message bodies through a Gson TypeAdapter that the nested
 * factory picks for each target type. Serializing writes JSON as UTF-8 into an in-memory buffer
 * and returns it as a string body. Deserializing takes either a byte or string body, decoding
 * bytes as UTF-8, and reads one value back through the same adapter.
 */
package app.converter

import app.connection.Body
import app.connection.Converter
import bytes.Buffer
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import reflect.TypeToken
import java.io.OutputStreamWriter
import java.io.StringReader
import java.lang.annotation.Annotation
import java.lang.reflect.Type
import java.nio.charset.StandardCharsets

class GsonBodyConverter<T> private constructor(private val gson: Gson, private val adapter: TypeAdapter<T>) :
    Converter<T> {
    override fun serialize(value: T): Body {
        val buffer = Buffer()
        val writer = OutputStreamWriter(
            buffer.outputStream(),
            StandardCharsets.UTF_8
        )
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the writer into the buffer; reading the buffer before this could miss
        // output the writer still holds.
        jsonWriter.close()
        val jsonString = buffer.readByteString().utf8()
        return Body.StringBody(jsonString)
    }

    override fun deserialize(message: Body): T {
        val reader = gson.newJsonReader(
            StringReader(
                when (message) {
                    is Body.BytesBody -> {
                        String(message.value, Charsets.UTF_8)
                    }
                    is Body.StringBody -> {
                        message.value
                    }
                }
            )
        )

        // A JSON null read by the adapter makes this throw rather than return null.
        return adapter.read(reader)!!
    }

    class Factory(private val gson: Gson = defaultGson) : Converter.Factory {
        override fun converter(type: Type, annotations: Array<Annotation>): Converter<*> {
            return GsonBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))
        }

        companion object {
            private val defaultGson = Gson()
        }
    }
}
