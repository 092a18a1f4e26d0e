/*
 * Builds a LiveData whose sole value, posted once when constructed, is null.
 */
package app.comments2

import androidx.lifecycle.LiveData

class EmptyLiveData<T> private constructor() : LiveData<T>() {
    companion object {
        fun <T> create(): LiveData<T> = EmptyLiveData()
    }

    init {
        postValue(null)
    }
}
