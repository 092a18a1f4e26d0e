/*
 * Extensions that make RxJava sources subscribe and do their upstream work on the io scheduler and
 * deliver downstream callbacks on the Android main thread. Most names are aliases that delegate to
 * applySchedulers for their type. The subscribeOnIo and observeOn…MainThread families set only one
 * side, so the caller supplies the other.
 */
package etalon.sports.ru.extension

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// Work runs on the io scheduler and its result arrives on the main thread.

fun <T> Single<T>.applySchedulers(): Single<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * A Maybe that ends empty completes on the main thread with no value.
 */
fun <T> Maybe<T>.applySchedulers(): Maybe<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.applySchedulers(): Observable<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Flowable<T>.applySchedulers(): Flowable<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun Completable.applySchedulers(): Completable = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Each alias from here on builds the same chain as applySchedulers on its type, so any of them can
 * replace another.
 */
fun <T> Single<T>.applySingleSchedulers(): Single<T> = applySchedulers()

fun Completable.applyCompletableSchedulers(): Completable = applySchedulers()

fun <T> Flowable<T>.applyFlowableSchedulers(): Flowable<T> = applySchedulers()

fun <T> Single<T>.applyIoSchedulers(): Single<T> = applySchedulers()

fun Completable.applyIoSchedulers(): Completable = applySchedulers()

fun <T> Single<T>.prepareSingle(): Single<T> = applySchedulers()

fun Completable.prepareCompletable(): Completable = applySchedulers()

fun <T> Single<T>.asyncSingle(): Single<T> = applySchedulers()

fun <T> Single<T>.applyDefaults(): Single<T> = applySchedulers()

fun Completable.applyDefaults(): Completable = applySchedulers()

fun <T> Flowable<T>.applyDefaults(): Flowable<T> = applySchedulers()

/**
 * This sets only subscribeOn, so results also arrive on an io thread unless the caller adds
 * observeOn.
 */
fun <T> Single<T>.subscribeOnIo(): Single<T> = subscribeOn(Schedulers.io())

fun Completable.subscribeOnIo(): Completable = subscribeOn(Schedulers.io())

fun <T> Flowable<T>.subscribeOnIo(): Flowable<T> = subscribeOn(Schedulers.io())

fun <T> Observable<T>.subscribeOnIo(): Observable<T> = subscribeOn(Schedulers.io())

/**
 * This sets only observeOn, so upstream work still runs on whichever thread subscribes.
 */
fun <T> Observable<T>.observeOnMainThread(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

fun <T> Flowable<T>.observeOnMainThread(): Flowable<T> = observeOn(AndroidSchedulers.mainThread())

fun Completable.observeOnMainThread(): Completable = observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.observeSingleOnMainThread(): Single<T> = observeOn(AndroidSchedulers.mainThread())

/**
 * In the body, toObservable resolves to Maybe's own member, because a member always wins over an
 * extension with the same signature, so this does not call itself.
 */
fun <T> Maybe<T>.toObservable(): Observable<T> = toObservable()
