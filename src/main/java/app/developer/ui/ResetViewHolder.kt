/*
 * Holds the developer reset row: tapping its button runs the package manager's clear command for
 * the package name read from the app_package string resource, which wipes that package's stored
 * data.
 */
package app.developer.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import base.R2
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.devmode.databinding.ItemDeveloperResetBinding
import etalon.sports.ru.extension.logError

class ResetViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding: ItemDeveloperResetBinding by viewBinding { ItemDeveloperResetBinding.bind(it.itemView) }

    init {
        binding.button.setOnClickListener { clearAppData(view, it) }
    }

    companion object {
        private fun clearAppData(view: View, clickedView: View) {
            try {
                // The command runs as a separate process; if it cannot be started, the exception
                // is caught and only logged, so the tap does not crash the list.
                Runtime.getRuntime().exec("pm clear ${view.context.getString(R2.app_package)}")
            } catch (e: Exception) {
                e.logError()
            }
        }
    }
}
