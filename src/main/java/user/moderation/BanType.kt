/*
 * Lists the kinds of ban. Gson maps each one from the matching uppercase string, so renaming a
 * constant leaves its JSON value unchanged.
 */
package user.moderation

enum class BanType {
    @com.google.gson.annotations.SerializedName("SHADOW")
    SHADOW,

    @com.google.gson.annotations.SerializedName("TEMPORARY")
    TEMPORARY,

    @com.google.gson.annotations.SerializedName("PERMANENT")
    PERMANENT,

    @com.google.gson.annotations.SerializedName("NONE")
    NONE
}
