package app.provider

import xt.a_2

interface AdProvider {
    /**
     * The default getter runs its lookup on every read, so implementers get a fresh value each
     * time and nothing is cached.
     */
    val config: a_2
        get() = lu.b_2.a.a().get()
}
