/*
 * Turns each bettingOdds list item into a BettingOdd by reading it as an object with
 * BettingOddReader.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader

internal object BettingOddsListReader : (ResponseReader.ListItemReader) -> StatMatchFragment.BettingOdd {
    override fun invoke(reader: ResponseReader.ListItemReader): StatMatchFragment.BettingOdd {
        return reader.readObject(BettingOddReader)
    }

}
