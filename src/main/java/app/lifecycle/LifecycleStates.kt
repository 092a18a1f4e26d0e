package app.lifecycle

import app.connection.e_2

/**
 * A single [e_2.c_2] state makes the whole list [e_2.c_2].
 */
fun List<e_2>.combineStates(): e_2 =
    if (any { it == e_2.c_2 })
        /**
         * An empty list has no [e_2.c_2] entry, so it yields [e_2.b_2].
         */
        e_2.c_2
    else
        e_2.b_2
