/*
 * Wraps a value with its load state, the error if there is one, the input that produced it, paging
 * info and a flag for the data source. Callers build instances through the companion factories,
 * and each factory fixes the status.
 */
package app.comments2

data class Resource<out T>(
    val status: LoadState,
    val data: T? = null,
    val error: Throwable? = null,
    val inputData: Map<Any, Any>? = null,
    val isFromDataBase: Boolean = false,
    val pageInfo: PageInfo? = null
) {
    companion object {

        /**
         * The PageInfo parameter becomes pageInfo.
         */
        fun <T> success(
            data: T?, inputData: Map<Any, Any>, PageInfo: PageInfo? = null, isFromDataBase: Boolean = false
        ): Resource<T> {
            return Resource(
                status = LoadState.SUCCESS,
                data = data,
                error = null,
                inputData = inputData,
                isFromDataBase = isFromDataBase,
                pageInfo = PageInfo
            )
        }

        /**
         * Sets isFromDataBase to true and keeps any data passed in.
         */
        fun <T> error(
            throwable: Throwable?,
            data: T? = null,
            inputData: Map<Any, Any>
        ): Resource<T> {
            return Resource(
                status = LoadState.ERROR,
                data = data,
                error = throwable,
                inputData = inputData,
                isFromDataBase = true
            )
        }


        /**
         * inputData, error and pageInfo stay null.
         */
        fun <T> empty(data: T? = null): Resource<T> {
            return Resource(status = LoadState.EMPTY, data = data)
        }

        /**
         * Carries no data and no inputData.
         */
        fun <T> loading(): Resource<T> {
            return Resource(status = LoadState.LOADING)
        }
    }
}
