package ui.ads

/**
 * Each value is claimed by one delegate: the content, header or adaptive banner adapter.
 */
enum class AdItemType {
    CONTENT,
    HEADER,
    ADAPTIVE // Тип для адаптивных баннеров
}
