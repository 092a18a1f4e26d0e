package matchlist

import matchstate.MatchTimeState

/** Match ids bound but not yet reported as viewed, with the time state of the batch. */
class PendingScroll(var status: MatchTimeState, val ids: MutableList<String>)
