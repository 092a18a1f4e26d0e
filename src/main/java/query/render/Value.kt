/*
 * Sealed set of argument values built by Node, each rendering itself as query text. Lists and
 * objects recurse with the same format; only strings vary by it.
 */
package query.render

import query.custom.CustomRawValue
import query.custom.CustomScalar

sealed class Value {
    abstract fun render(format: RenderFormat): String

    class StringValue(private val value: String) : Value() {
        override fun render(format: RenderFormat): String {
            val escaped = escape(value)
            // JSON mode escapes twice and adds escaped quotes: input a"b renders as \"a\\\"b\"
            // there and as "a\"b" otherwise.
            return if (format == RenderFormat.JSON) "\\\"${escape(escaped)}\\\"" else "\"$escaped\""
        }

        private fun escape(s: String): String {
            val sb = StringBuilder(s.length)
            for (c in s) {
                when (c) {
                    '\\' -> sb.append("\\\\")
                    '"' -> sb.append("\\\"")
                    '\n' -> sb.append("\\n")
                    '\r' -> sb.append("\\r")
                    '\t' -> sb.append("\\t")
                    '\b' -> sb.append("\\b")
                    '\u000C' -> sb.append("\\f")
                    else -> if (c < ' ') sb.append(String.format("\\u%04x", c.code)) else sb.append(c)
                }
            }
            return sb.toString()
        }
    }

    class BooleanValue(private val value: Boolean) : Value() {
        override fun render(format: RenderFormat): String {
            return value.toString()
        }
    }

    class LongValue(private val value: Long) : Value() {
        override fun render(format: RenderFormat): String {
            return value.toString()
        }
    }

    class DoubleValue(private val value: Double) : Value() {
        override fun render(format: RenderFormat): String {
            // JVM formatting: 1e10 prints as 1.0E10, and a Float 0.1 widened by Node prints as
            // 0.10000000149011612.
            return value.toString()
        }
    }

    class ObjectValue(private val value: List<Pair<String, Value>>) : Value() {
        override fun render(format: RenderFormat): String {
            // Keys print bare, in list order; e.g. a paired with LongValue 1 renders as {a: 1}.
            return "{" + value.joinToString(", ") {
                val key = it.first
                val x = it.second.render(format)
                "$key: $x"
            } + "}"
        }
    }

    class ListValue(private val value: List<Value>) : Value() {
        override fun render(format: RenderFormat): String {
            return "[" + value.joinToString(", ") { it.render(format) } + "]"
        }
    }

    class EnumValue(private val value: Enum<*>) : Value() {
        override fun render(format: RenderFormat): String {
            // The constant name prints unquoted, so it reads as an enum literal.
            return value.name
        }
    }

    class CustomScalarValue(private val value: CustomScalar) : Value() {
        override fun render(format: RenderFormat): String {
            // Emits name() unquoted in every format.
            return value.name()
        }
    }

    class RawValue(private val value: CustomRawValue) : Value() {
        override fun render(format: RenderFormat): String {
            // Emits value() verbatim, with no quoting or escaping.
            return value.value()
        }
    }

}
