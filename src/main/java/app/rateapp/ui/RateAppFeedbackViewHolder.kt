/*
 * Drives the rate-app feedback row. The text field enables sending only while it holds text. A
 * send tap switches the row to loading before passing the text to onSendFeedback. Loading state is
 * mirrored into the bound RateAppModel, so bind restores the spinner and disabled field when the
 * same model is shown again. Both the close button and the menu item call onCloseListener. bind
 * must run before any send tap, because setLoading writes to the lateinit model.
 */
package app.rateapp.ui

import android.view.MotionEvent
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.image.loadAvatarWithBorder
import app.ui.TextChangeWatcher
import base.AppColor
import base.RDrawable
import by.kirich1409.viewbindingdelegate.viewBinding
import rateapp.RateAppModel
import rateappbinding.ItemRateAppFeedbackBinding
import rateappres.RId
import rateappres.RMenu

class RateAppFeedbackViewHolder(
    view: View,
    onSendFeedback: (String) -> Unit,
    onCloseListener: () -> Unit,
) : RecyclerView.ViewHolder(view) {
    private val viewBinding: ItemRateAppFeedbackBinding by viewBinding(ItemRateAppFeedbackBinding::bind)
    private lateinit var rateAppModel: RateAppModel

    /**
     * Built on the first menu tap; clicking any item closes the card, and returning true marks the
     * click as consumed.
     */
    private val popupMenu by lazy {
        PopupMenu(itemView.context, viewBinding.imgMenu).apply {
            inflate(RMenu.menu_close)
            setOnMenuItemClickListener {
                onCloseListener()
                true
            }
        }
    }

    init {
        viewBinding.btnClose.setOnClickListener { onCloseClick(onCloseListener, it) }
        // The border width is 4dp converted to whole pixels; with density 2.625, 4 × 2.625 = 10.5,
        // which truncates to 10 px.
        viewBinding.imgLogo.loadAvatarWithBorder(
            RDrawable.ic_logo,
            (4 * viewBinding.root.context.resources.displayMetrics.density).toInt(),
            ContextCompat.getColor(viewBinding.root.context, AppColor.logo_border),
        )
        viewBinding.imgSend.setOnClickListener { onSendClick(this, onSendFeedback, viewBinding, it) }
        viewBinding.imgMenu.setOnClickListener { onMenuClick(this, it) }
        // Both send controls start disabled and are toggled afterwards only by the text watcher
        // below.
        viewBinding.imgSend.isEnabled = false
        viewBinding.tvSend.isEnabled = false
        viewBinding.etFeedback.setOnTouchListener { v, event -> onFeedbackTouch(v, event) }

        viewBinding.etFeedback.addTextChangedListener(
            TextChangeWatcher().apply {
                setAfterTextChangedHandler {
                    val isEnabled = viewBinding.etFeedback.text.isNotEmpty()
                    viewBinding.imgSend.isEnabled = isEnabled
                    viewBinding.tvSend.isEnabled = isEnabled
                }
            },
        )
    }

    private fun onCloseClick(onCloseListener: () -> Unit, v: View) {
        onCloseListener()
    }

    private fun onSendClick(holder: RateAppFeedbackViewHolder, onSendFeedback: (String) -> Unit, viewBinding: ItemRateAppFeedbackBinding, v: View) {
        holder.setLoading(holder.viewBinding, true)
        // The field is read after setLoading, which disables it but keeps its text.
        onSendFeedback(viewBinding.etFeedback.text.toString())
    }

    private fun onMenuClick(holder: RateAppFeedbackViewHolder, v: View) {
        holder.popupMenu.show()
    }

    // Keeps the parent from intercepting touches while the focused feedback field is touched.
    private fun onFeedbackTouch(v: View, event: MotionEvent): Boolean {
        // The block always ends in false, so the EditText still receives and handles the event
        // itself.
        return v.apply {
            if (v.hasFocus() && v.id == RId.et_feedback) {
                parent.requestDisallowInterceptTouchEvent(true)
                // Masking strips the pointer-index bits so only the action code is compared.
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> v.performClick()
                    // Lifting the finger hands touch interception back to the parent.
                    MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }.let { false }
    }

    private fun setLoading(binding: ItemRateAppFeedbackBinding, isLoading: Boolean) {
        binding.etFeedback.isEnabled = !isLoading
        binding.imgSend.isVisible = !isLoading
        binding.progress.isVisible = isLoading
        // Stored on the model so a later bind with the same model restores this state.
        rateAppModel.isLoading = isLoading
    }

    fun bind(rateAppModel: RateAppModel) {
        this.rateAppModel = rateAppModel
        val binding = viewBinding
        // Runs first; the setText that may follow fires the watcher, which re-enables the send
        // controls for non-empty text.
        setLoading(binding, rateAppModel.isLoading)
        // An empty stored text leaves whatever the field already shows.
        if (rateAppModel.feedbackText.isNotEmpty()) binding.etFeedback.setText(rateAppModel.feedbackText)
        // Without focus, onFeedbackTouch ignores touches until the field is focused again.
        binding.etFeedback.clearFocus()
    }
}
