/*
 * Lets package zero use the zerostate view holder by its short name.
 */
package zero

typealias ZeroStateViewHolder = zerostate.ZeroStateViewHolder
