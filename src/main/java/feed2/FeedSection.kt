package feed2

/**
 * Constant order sets each ordinal and the values() order; append new sections at the end so
 * existing ordinals keep their values.
 */
enum class FeedSection {
  NEWS,
  WORLD_FOOTBALL, // Мировой футбол
  MAIN_NEWS,      // Главные новости
  BLOGS,          // Блоги
  TAGS            // Теги
}
