package app.poll

import app.model2.PollOption

/** Hears a tap on one option of a poll. */
interface PollListener {
    fun onOptionClick(option: PollOption)
}
