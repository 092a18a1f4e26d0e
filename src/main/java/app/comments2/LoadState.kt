/*
 * Names the outcomes a load can report: success, error, empty or loading.
 */
package app.comments2

enum class LoadState {
  SUCCESS,
  ERROR,
  EMPTY,
  LOADING
}
