/*
 * Declares an untyped call operator taking any number of arguments of any type and returning R.
 */
package app.functional

interface VarargFunction<out R> {
    operator fun invoke(vararg args: Any?): R
}
