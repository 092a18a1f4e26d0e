package net.evtator

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit
import app.comments2.Resource

internal class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    /**
     * Null means this factory declines the type.
     */
    override fun get(
            returnType: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // only LiveData return types are handled here
        val observableType: Type = getRawType(returnType)
        if (observableType != LiveData::class.java) {
            return null
        }
        // The first type argument, for example Resource<User> for LiveData<Resource<User>>.
        val containerType: Type = getParameterUpperBound(0, returnType as ParameterizedType)
        // if it's not parameterized with a Resource or is just a plain Resource, we throw an exception
        if (getRawType(containerType) != Resource::class.java) {
            throw IllegalArgumentException("type must be a resource")
        }
        // A raw Resource gives no argument to take the body type from.
        if (containerType !is ParameterizedType) {
            throw IllegalArgumentException("resource must be parameterized")
        }
        // For LiveData<Resource<User>> this is User.
        val bodyType: Type = getParameterUpperBound(0, containerType)
        // Any is used because the adapter needs only the runtime body Type.
        return LiveDataCallAdapter<Any>(bodyType)
    }
}
