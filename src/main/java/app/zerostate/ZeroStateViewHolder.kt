package app.zerostate

import android.view.View

/**
 * The error state that the chat, notifications, comments and player news screens import under this package,
 * with their parameter names: the layout_zero_state holder of [zerostate.ZeroStateViewHolder].
 */
class ZeroStateViewHolder(
    view: View,
    retryClicked: () -> Unit,
    requestAdmin: (String) -> Unit
) : zerostate.ZeroStateViewHolder(view, retryClicked, requestAdmin)
