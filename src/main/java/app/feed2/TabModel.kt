/*
 * Describes one feed tab; only showBadge can change after creation.
 */
package app.feed2

import androidx.annotation.StringRes

data class TabModel(
        val type: FeedTab,
        @StringRes val titleRes: Int,
        val title: String?,
        var showBadge: Boolean,
        val selected: Boolean,
        val objectId: String?
)
