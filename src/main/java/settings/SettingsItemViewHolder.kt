/*
 * Shows one editable setting as a title and value and saves each edit to the app's shared
 * preferences file, named by shared_prefs_name, under the model's title as key.
 */
package settings

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import base.R
import by.kirich1409.viewbindingdelegate.viewBinding
import app.debug.config.DebugConfigItemModel
import etalon.sports.ru.devmode.databinding.ItemConfigSettingsBinding
import etalon.sports.ru.extension.getString
import app.ui.TextChangeWatcher

/**
 * Viewholder для расположения содержимого пункта меню настроек
 */
class SettingsItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemConfigSettingsBinding by viewBinding(ItemConfigSettingsBinding::bind)

    private lateinit var model: DebugConfigItemModel

    init {
        with(viewBinding) {
            // The watcher is attached once per holder, before any bind, and stays for its whole
            // life, so after recycling it writes under whichever model was bound last.
            etValue.addTextChangedListener(TextChangeWatcher().also { watcher ->
                watcher.setOnTextChangedHandler { _, _, _, _ ->
                    val text = viewBinding.etValue.text.toString()
                    persistValue(text)
                }
            })
        }
    }

    /**
     * Writes once per text change; apply() commits asynchronously, so fast typing queues several
     * writes and the last one wins.
     */
    private fun persistValue(value: String) {
        view.context.getSharedPreferences(
            view.getString(R.string.shared_prefs_name),
            Context.MODE_PRIVATE
        )
            .edit()
            .putString(model.title, value)
            .apply()
    }

    fun bind(model: DebugConfigItemModel) {
        // Must come before setText: setText fires the watcher, which reads model for its key, so
        // binding also writes model.value back under model.title.
        this.model = model
        with(viewBinding) {
            tvTitle.text = model.title
            etValue.setText(model.value)
        }
    }
}
