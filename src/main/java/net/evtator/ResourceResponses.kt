package net.evtator

import app.comments2.Resource
import retrofit2.HttpException
import retrofit2.Response

/** A Retrofit response as a Resource: its body on success, an HttpException otherwise. */
internal fun <T> Resource.Companion.fromResponse(response: Response<T>): Resource<T> =
    if (response.isSuccessful) success(response.body(), emptyMap())
    else error(HttpException(response), inputData = emptyMap())

/** A call that failed before a response came back. */
internal fun <T> Resource.Companion.fromException(throwable: Throwable): Resource<T> =
    error(throwable, inputData = emptyMap())
