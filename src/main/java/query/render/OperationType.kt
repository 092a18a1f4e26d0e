/*
 * Operation kinds; their lowercased names become the leading query keyword.
 */
package query.render

enum class OperationType {
    QUERY,
    MUTATION;
}
