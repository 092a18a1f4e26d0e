/*
 * Converts a ReactiveSource of T into an R. The nested factory builds an untyped mapper for a
 * reflective Type.
 */
package app.connection

import java.lang.reflect.Type

interface ResponseMapper<T, R> {
    fun map(source: ReactiveSource<T>): R

    interface MapperFactory {
        fun createMapper(type: Type): ResponseMapper<Any?, Any?>
    }
}
