/*
 * Kinds of news; NewsEntity keeps one in its unserialized newsType field.
 */
package app.blog.model

/**
 * Тип новости
 */
enum class NewsType {
    /**
     * Default newsType for every NewsEntity, including Gson-built ones.
     */
    GENERAL,
    
    FUN,
    
    WORLD_FOOTBALL
}
