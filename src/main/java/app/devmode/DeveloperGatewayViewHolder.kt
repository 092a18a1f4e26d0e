/*
 * Edits a gateway string kept in preferences. The text field starts with the saved value. Apply
 * stores non-empty input, and Reset stores the gateway_url resource string. Both then call the
 * restart callback. Before anything has been written, the preference falls back to that same
 * resource string.
 */
package app.devmode

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import base.R
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.devmode.databinding.ItemDeveloperGatewayBinding
import preferences.Preferences

class DeveloperGatewayViewHolder(
    view: View,
    onAppRestart: () -> Unit,
    mainPreferences: Preferences
) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding(ItemDeveloperGatewayBinding::bind)

    private val gatewayPreference = mainPreferences.stringPreference(
        GATEWAY_KEY,
        view.context.getString(R.string.gateway_url)
    )
    /**
     * Reading or assigning this property goes through gatewayPreference, under the "gateway" key.
     */
    private var gateway: String by gatewayPreference

    init {
        binding.etGateway.setText(gateway)

        binding.btnApply.setOnClickListener { onSaveClicked(binding, this@DeveloperGatewayViewHolder, onAppRestart) }
        binding.btnReset.setOnClickListener { onResetClicked(this@DeveloperGatewayViewHolder, binding, onAppRestart) }
    }

    private fun onSaveClicked(
        binding: ItemDeveloperGatewayBinding,
        holder: DeveloperGatewayViewHolder,
        onAppRestart: () -> Unit,
    ) {
        // Empty input is ignored: nothing is stored and no restart is triggered.
        if (binding.etGateway.text.isNotEmpty()) {
            holder.gateway = binding.etGateway.text.toString()
            onAppRestart()
        }
    }

    private fun onResetClicked(
        holder: DeveloperGatewayViewHolder,
        binding: ItemDeveloperGatewayBinding,
        onAppRestart: () -> Unit,
    ) {
        // The default is written back and then shown in the field, so the field matches the stored
        // value before the restart.
        holder.gateway = binding.root.context.getString(R.string.gateway_url)
        binding.etGateway.setText(holder.gateway)
        onAppRestart()
    }

    companion object {
        private const val GATEWAY_KEY = "gateway"
    }
}
