package scheduledi

import etalon.sports.ru.match.MatchSchedulePresenter
import etalon.sports.ru.match.MatchSchedulePresenterImpl
import etalon.sports.ru.match.MatchScheduleView
import org.koin.dsl.module

/** The team whose matches the tab lists, as the app's requests name it. */
private const val TEAM_ID = "barcelona"

val scheduleModule = module {
    factory<MatchSchedulePresenter> { (view: MatchScheduleView) -> MatchSchedulePresenterImpl(view, get(), TEAM_ID) }
}
