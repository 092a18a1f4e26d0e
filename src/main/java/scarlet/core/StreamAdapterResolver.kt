package scarlet.core

import app.connection.ResponseMapper
import io.reactivex.exceptions.CompositeException
import java.lang.reflect.Type

/**
 * Resolves a mapper for java reflect type by iterating a list
 * of [ResponseMapper.MapperFactory] until one of them creates a mapper without throwing.
 *
 * @param streamAdapterFactories List of [ResponseMapper.MapperFactory].
 */
internal class StreamAdapterResolver(private val streamAdapterFactories: List<ResponseMapper.MapperFactory>){

    /**
     * Resolve a mapper for [type] by iterating each of the factories to find a mapper.
     *
     * @param type [java.lang.reflect.Type].
     * @return Returns a mapper of type [ResponseMapper].
     */
    fun resolveAdapter(type: Type): ResponseMapper<Any?, Any?>{

        val exceptions: MutableList<Throwable> = mutableListOf()

        // Factories are tried in list order, and the first that creates a mapper without throwing
        // wins, so list order sets priority.
        for(factory in streamAdapterFactories){

            try{
                return factory.createMapper(type)
            }

            catch(exception: Throwable){
                exceptions.add(exception)
            }
        }

        // Reached only when every factory threw; each failure is kept as a cause in the order it
        // happened.
        throw IllegalStateException(
            "Cannot resolve stream adapter for type $type.",
            CompositeException(*exceptions.toTypedArray())
        )
    }
}
