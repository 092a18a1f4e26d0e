/*
 * Shows the stored team endpoint and language in two text fields and lets a developer change them,
 * reading and writing both through properties delegated to mainPreferences. The fields are filled
 * once when the holder is built. On save, each non-empty field is written back and onAppRestart
 * runs after each write, so filling both fields calls it twice.
 */
package devmode

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.devmode.databinding.ItemDeveloperEndpointBinding
import preferences.Preferences

class DevEndpointViewHolder(
    view: View,
    onAppRestart: () -> Unit,
    mainPreferences: Preferences
) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding {
        ItemDeveloperEndpointBinding.bind(itemView)
    }

    private val teamPreference =
        mainPreferences.preference("team_endpoint", "fcbarcelona")

    private val langPreference  =
        mainPreferences.preference("lang", "es")

    private var team by teamPreference

    private var lang by langPreference


    init {
        binding.etTeamEndpoint.setText(team)
        binding.etTeamLang.setText(lang)
        binding.saveButton.setOnClickListener {
            onSaveClick(binding, onAppRestart, it)
        }
    }

    private fun onSaveClick(binding: ItemDeveloperEndpointBinding, onAppRestart: () -> Unit, view: View) {
        // An empty field is skipped, so the stored value stays as it was.
        if (binding.etTeamEndpoint.text.isNotEmpty()) {
            team = binding.etTeamEndpoint.text.toString()
            onAppRestart()
        }
        if (binding.etTeamLang.text.isNotEmpty()) {
            lang = binding.etTeamLang.text.toString()
            onAppRestart()
        }
    }

}
