package base

/**
 * Marks a data-layer entity.
 */
interface BaseEntity
