/*
 * Marks a spacer row; every instance equals every other of the exact same class and shares its
 * hash code.
 */
package app.debug.config

class DebugSpacerItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
