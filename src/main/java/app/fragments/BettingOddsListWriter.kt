/*
 * Writes every BettingOdd in the list as an object through that odd's own marshaller; when given a
 * null list it writes no items at all.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseWriter

internal object BettingOddsListWriter : (List<StatMatchFragment.BettingOdd>?, ResponseWriter.ListItemWriter) -> Unit {
    override operator fun invoke(list: List<StatMatchFragment.BettingOdd>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
        if (list != null) {
            for (listItem in list) {
                listItemWriter.writeObject(listItem.marshaller())
            }
        }
    }
}
