package etalon.sports.ru.player

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.comments2.LoadState
import comment.data.mapper.ChildCommentModelDataMapper
import comment.data.mapper.CommentModelDataMapper
import app.di2.databaseModule
import app.di2.serviceModule
import app.di2.viewModelModule
import app.navigation.BaseActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import player2.PlayerAwayFragment
import player2.PlayerViewModel
import ql.CareerModuleHolder

/**
 * Host of the player screen, opened with the player's id in the "id" extra: loads the player and
 * shows his profile once it has arrived.
 */
class PlayerActivity : BaseActivity() {

    /** The comment mappers the news mappers need (the comment feature's module, not yet in the build, binds them too). */
    private val commentMappers = module {
        single { ChildCommentModelDataMapper(get()) }
        single { CommentModelDataMapper(get(), get()) }
    }

    private val playerViewModel by viewModel<PlayerViewModel>()

    override fun getLayoutId(): Int = R.layout.activity_player

    /** The player data, and the news beans the profile asks whether the player is followed with. */
    override fun getModules(): List<Module> =
        listOf(databaseModule, serviceModule, viewModelModule, di4.DataModule.module, di4.appModule, commentMappers, CareerModuleHolder.getModule())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            playerViewModel.getPlayerById(intent.getStringExtra("id").orEmpty())
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                playerViewModel.state.collect { resource ->
                    val player = resource.data
                    if (resource.status == LoadState.SUCCESS && player != null &&
                        supportFragmentManager.findFragmentById(R.id.playerContainer) == null
                    ) {
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.playerContainer, PlayerAwayFragment.newInstance(player))
                            .commit()
                    }
                }
            }
        }
    }
}
