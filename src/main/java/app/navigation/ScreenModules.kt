package app.navigation

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module

/**
 * The Koin modules of the screens alive now. Koin unloads a definition by its type, whichever
 * module declared it, so a screen that goes away would take along beans that live screens still
 * list (the sign-in screen's preferences under the profile tab); those are declared again from the
 * modules of the screens left.
 */
internal object ScreenModules {

    private val live = mutableListOf<List<Module>>()
    private var koin: Koin? = null

    /** The lists of this Koin start: a new start (a new process, a test) begins with none. */
    private fun live(): MutableList<List<Module>> {
        val current = GlobalContext.getOrNull()
        if (current !== koin) {
            live.clear()
            koin = current
        }
        return live
    }

    fun load(modules: List<Module>) {
        live().add(modules)
        loadKoinModules(modules)
    }

    fun unload(modules: List<Module>) {
        val live = live()
        live.remove(modules)
        unloadKoinModules(modules)
        val gone = keys(modules)
        val hit = live.flatten().distinct().filter { module -> keys(listOf(module)).any { it in gone } }
        if (hit.isNotEmpty()) loadKoinModules(hit)
    }

    /** The types (with qualifiers) the modules and the modules they include declare. */
    @OptIn(KoinInternalApi::class)
    private fun keys(modules: List<Module>): Set<String> =
        modules.flatMap { keys(it.includedModules) + it.mappings.keys }.toSet()
}
