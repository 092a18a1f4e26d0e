/*
 * Tag categories, matched by Gson against the JSON type value by constant name.
 */
package app.tag

enum class TagType{
    UNCATEGORIZED, LEAGUE, CLUB, NONE
}
