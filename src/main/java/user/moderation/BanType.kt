package user.moderation

/**
 * The fragment shows ban details only for TEMPORARY and PERMANENT.
 */
enum class BanType {
    @v8.c_2("SHADOW")
    SHADOW,

    @v8.c_2("TEMPORARY")
    TEMPORARY,

    @v8.c_2("PERMANENT")
    PERMANENT,

    @v8.c_2("NONE")
    NONE
}
