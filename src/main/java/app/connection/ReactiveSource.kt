/*
 * Marks a Reactive Streams Publisher of T as a source that ResponseMapper accepts.
 */
package app.connection

interface ReactiveSource<T> : org.reactivestreams.Publisher<T>
