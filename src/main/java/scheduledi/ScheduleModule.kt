package scheduledi

import di7.DiModule
import di7.MatchModuleHolder
import etalon.sports.ru.match.MatchSchedulePresenter
import etalon.sports.ru.match.MatchSchedulePresenterImpl
import etalon.sports.ru.match.MatchScheduleView
import org.koin.dsl.module

/** The team whose matches the tab lists, as the app's requests name it. */
private const val TEAM_ID = "barcelona"

/** The schedule's presenter, with the match data path (DiModule) and its cache it reads through. */
val scheduleModule = module {
    includes(DiModule.module, MatchModuleHolder.module)
    factory<MatchSchedulePresenter> { (view: MatchScheduleView) -> MatchSchedulePresenterImpl(view, get(), TEAM_ID) }
}
