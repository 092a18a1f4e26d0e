package etalon.sports.ru.extension

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/** The minute a match event reports; an event without a time counts as minute 0. */
fun toMatchMinute(matchTime: Int?): Int = matchTime ?: 0

/** A match time in epoch seconds that is still worth following: at most a day in the past. */
fun Long.isActual(): Boolean = this + TimeUnit.DAYS.toSeconds(1) > System.currentTimeMillis() / 1000

/** Works on io and hands the result to the main thread. */
fun <T : Any> Maybe<T>.applySingleSchedulers(): Maybe<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
