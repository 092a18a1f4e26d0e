/*
 * Shows the rate-app prompt row with the logo, a greeting built from the user name, and three
 * actions: rate, give feedback, or close through the popup menu. Click handlers are wired once in
 * init and call the constructor callbacks. bind only refreshes the logo and the text from the
 * model.
 */
package app.rateapp.ui

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.image.loadAvatarWithBorder
import base.AppColor
import base.R2
import base.RDrawable
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.getString
import rateapp.RateAppModel
import rateappbinding.ItemRateAppBinding
import rateappres.RMenu
import rateappres.RString

class RateAppViewHolder(
    view: View,
    onRateApp: () -> Unit,
    onFeedback: () -> Unit,
    onCloseListener: () -> Unit,
) : RecyclerView.ViewHolder(view) {
    private val viewBinding: ItemRateAppBinding by viewBinding(ItemRateAppBinding::bind)

    /**
     * Created lazily on the first menu tap; every menu item click calls onCloseListener and
     * returns true as consumed.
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
        viewBinding.btnFeedback.setOnClickListener { onFeedbackClick(onFeedback, it) }
        viewBinding.btnRate.setOnClickListener { onRateClick(onRateApp, it) }
        viewBinding.imgMenu.setOnClickListener { onMenuClick(this, it) }
    }

    private fun View.buildDescription(userName: String): SpannableStringBuilder {
        // A non-empty name picks the title format that includes it; an empty name falls back to
        // the plain title through the View getString extension.
        val text1 = if (userName.isNotEmpty()) {
            context.getString(RString.rate_app_title_with_name, userName)
        } else {
            getString(RString.rate_app_title)
        }
        // The description string is formatted with the app name.
        val text2 = context.getString(RString.rate_app_description, context.getString(R2.app_name))
        return SpannableStringBuilder().append(text1).append("\n").append(text2)
    }

    fun bind(rateAppModel: RateAppModel) {
        val binding = viewBinding
        // The logo is reloaded on every bind with a 4dp border in whole pixels; for example,
        // density 3.0 gives 12 px.
        binding.imgLogo.loadAvatarWithBorder(
            RDrawable.ic_logo,
            (4 * binding.root.context.resources.displayMetrics.density).toInt(),
            ContextCompat.getColor(binding.root.context, AppColor.logo_border),
        )
        binding.description.text = binding.root.buildDescription(rateAppModel.userName)
    }

    private fun onFeedbackClick(onFeedback: () -> Unit, v: View) {
        onFeedback()
    }

    private fun onRateClick(onRateApp: () -> Unit, v: View) {
        onRateApp()
    }

    private fun onMenuClick(holder: RateAppViewHolder, v: View) {
        holder.popupMenu.show()
    }
}
