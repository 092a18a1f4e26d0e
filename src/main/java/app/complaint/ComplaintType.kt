/*
 * Lists the kinds of object a complaint can target.
 */
package app.complaint

enum class ComplaintType {
    NEWS,
    CHAT,
    BLOGPOST,
    USER
}
