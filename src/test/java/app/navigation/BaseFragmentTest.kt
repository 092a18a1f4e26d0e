/*
 * Checks that the Koin modules a BaseFragment subclass returns from getModules are available while
 * the fragment is added and gone once its activity is destroyed. An empty Koin context is started
 * before each test and stopped after it, so ScreenBean can be resolved only through the fragment's
 * module.
 */
package app.navigation

import android.app.Application
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseFragmentTest {

    class ScreenBean(val name: String)

    /**
     * A minimal subclass: a platform list-item layout and one module with a single ScreenBean.
     */
    class ScreenFragment : BaseFragment() {
        override fun getLayoutId(): Int = android.R.layout.simple_list_item_1
        override fun getModules(): List<Module> = listOf(module { single { ScreenBean("screen") } })
    }

    @Before
    fun setUp() {
        startKoin { }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun screenModulesLiveAsLongAsTheFragment() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Before the fragment is added nothing provides ScreenBean, so getOrNull returns null.
        assertNull(GlobalContext.get().getOrNull<ScreenBean>())

        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ScreenFragment())
            .commitNow()
        assertEquals("screen", GlobalContext.get().get<ScreenBean>().name)

        // Taking the activity down through pause, stop and destroy takes the fragment with it,
        // after which the bean no longer resolves.
        controller.pause().stop().destroy()
        assertNull(GlobalContext.get().getOrNull<ScreenBean>())
    }
}
