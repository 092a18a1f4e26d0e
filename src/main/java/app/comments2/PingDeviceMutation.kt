package app.comments2

import api.graphql.CustomScalar

class PingDeviceMutation(
        val screen: String,
        val platform: String,
        val build: String,
        val userAgent: String,
        val timezoneOffset: Int
) : f2.n_2<PingDeviceMutation.Data, PingDeviceMutation.Data, f2.o_2.c_2> {
    /**
     * Marked transient so the anonymous object, which holds a reference to this mutation, stays
     * out of Java serialization.
     */
    @Transient
    private val variables: f2.o_2.c_2 = object : f2.o_2.c_2() {
        override fun b(): h2.f_2 {
            return VariablesMarshaller(this@PingDeviceMutation)
        }

        override fun c(): Map<String, Any> {
            // LinkedHashMap keeps insertion order, so the map lists variables in declaration
            // order.
            val valueMap: MutableMap<String, Any> = LinkedHashMap()
            valueMap["screen"] = screen
            valueMap["platform"] = platform
            valueMap["build"] = build
            valueMap["userAgent"] = userAgent
            valueMap["timezoneOffset"] = timezoneOffset
            return valueMap
        }
    }

    override fun f(): f2.o_2.c_2 {
        return variables
    }

    override fun a(): h2.m_2<Data> {
        return ResponseMapper()
    }

    override fun b(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): f2.p_2 {
        return OPERATION_NAME
    }

    override fun d(): String {
        return "a07d8dbbaa0b88421ee85f8fe6fc53092a68a83a9ab40c6475d69702d66afc7e"
    }

    override fun e(enableCaching: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: f2.u_2): et.f_2 {
        return h2.h_2.a(this, enableCaching, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Data serves as both the raw and the final result type, so it is returned unchanged.
     */
    override fun c(data: Data): Data {
        return data
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PingDeviceMutation) return false

        if (screen != other.screen) return false
        if (platform != other.platform) return false
        if (build != other.build) return false
        if (userAgent != other.userAgent) return false
        if (timezoneOffset != other.timezoneOffset) return false

        return true
    }

    /**
     * Uses the same five fields as equals, so equal mutations always hash equally; the Int is
     * added as its own value.
     */
    override fun hashCode(): Int {
        var result = screen.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + build.hashCode()
        result = 31 * result + userAgent.hashCode()
        result = 31 * result + timezoneOffset
        return result
    }

    override fun toString(): String {
        return "PingDeviceMutation(screen=$screen, platform=$platform, build=$build, userAgent=$userAgent, timezoneOffset=$timezoneOffset)"
    }

    private class VariablesMarshaller(val mutation: PingDeviceMutation) : h2.f_2 {
        override fun a(writer: h2.g_2) {
            writer.a("screen", mutation.screen)
            writer.a("platform", mutation.platform)
            writer.a("build", mutation.build)
            writer.a("userAgent", mutation.userAgent)
            writer.c("timezoneOffset", mutation.timezoneOffset)
        }

    }

    class Data(val pingDevice: PingDevice) : f2.o_2.b_2 {

        override fun a(): h2.n_2 {
            return object : h2.n_2 {
                override fun a(writer: h2.p_2) {
                    writer.d(FIELDS[0], pingDevice.marshaller())
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (pingDevice != other.pingDevice) return false

            return true
        }

        override fun hashCode(): Int {
            return pingDevice.hashCode()
        }

        override fun toString(): String {
            return "Data(pingDevice=$pingDevice)"
        }

        companion object {
            /**
             * Each argument refers to an operation variable by name, so renaming a constructor
             * property means updating this map, the query document and both variable writers
             * together.
             */
            private val FIELDS = arrayOf<f2.s_2>(f2.s_2.h(
                    "pingDevice", "pingDevice", mapOf("input" to mapOf("screen" to mapOf("kind" to "Variable", "variableName" to "screen"), "platform" to mapOf("kind" to "Variable", "variableName" to "platform"), "build" to mapOf("kind" to "Variable", "variableName" to "build"), "userAgent" to mapOf("kind" to "Variable", "variableName" to "userAgent"), "timezoneOffset" to mapOf("kind" to "Variable", "variableName" to "timezoneOffset"))), false, null))

            private object PingDeviceMapper : Function1<h2.o_2, PingDevice> {
                override fun invoke(reader: h2.o_2): PingDevice {
                    return PingDevice.map(reader)
                }

            }

            fun map(reader: h2.o_2): Data {
                // A response without pingDevice fails here with NullPointerException rather than
                // producing an empty Data.
                return Data(reader.h(FIELDS[0], PingDeviceMapper)!!)
            }
        }
    }

    class PingDevice(
            val __typename: String,
            val deviceId: String,
            val userId: String?
    ) {

        fun marshaller(): h2.n_2 {
            return object : h2.n_2 {
                override fun a(writer: h2.p_2) {
                    writer.c(FIELDS[0], this@PingDevice.__typename)
                    writer.h(FIELDS[1] as f2.s_2.d_2, this@PingDevice.deviceId)
                    writer.h(FIELDS[2] as f2.s_2.d_2, this@PingDevice.userId)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PingDevice) return false

            if (__typename != other.__typename) return false
            if (deviceId != other.deviceId) return false
            if (userId != other.userId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + deviceId.hashCode()
            // A null userId contributes 0, matching equals, where two null userIds compare equal.
            result = 31 * result + (userId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PingDevice(__typename=$__typename, deviceId=$deviceId, userId=$userId)"
        }

        companion object {
            /**
             * Indices 0, 1 and 2 are read by map() and marshaller() by position, so reordering
             * this array breaks both.
             */
            private val FIELDS = arrayOf<f2.s_2>(f2.s_2.i("__typename", "__typename", null, false, null), f2.s_2.b("deviceId", "deviceId", null, false, CustomScalar.ID, null), f2.s_2.b("userId", "userId", null, true, CustomScalar.ID, null))

            fun map(reader: h2.o_2): PingDevice {
                // A missing or null deviceId fails the !! with NullPointerException, while a null
                // userId is kept as null.
                return PingDevice(reader.f(FIELDS[0])!!, (reader.b(FIELDS[1] as f2.s_2.d_2)!!) as String, reader.b(FIELDS[2] as f2.s_2.d_2) as String?)
            }
        }
    }

    private class ResponseMapper : h2.m_2<Data>
    {
        override fun a(reader: h2.o_2): Data  = Data.map(reader)
    }

    companion object {
        /**
         * Inside the raw string, ${'$'} yields a literal dollar sign, so the document keeps
         * GraphQL variable syntax rather than Kotlin templates. The five variable names declared
         * here must match the keys in c() and VariablesMarshaller.
         */
        private val QUERY_DOCUMENT: String = h2.k_2.a("""
        mutation PingDevice(${'$'}screen: String!, ${'$'}platform: String!, ${'$'}build: String!, ${'$'}userAgent: String!, ${'$'}timezoneOffset: Int!) {
          pingDevice(input: {screen: ${'$'}screen, platform: ${'$'}platform, build: ${'$'}build, userAgent: ${'$'}userAgent, timezoneOffset: ${'$'}timezoneOffset}) {
            __typename
            deviceId
            userId
          }
        }
    """.trimIndent())
        private val OPERATION_NAME: f2.p_2 = object : f2.p_2 {
            override fun name(): String {
                return "PingDevice"
            }
        }
    }
}
