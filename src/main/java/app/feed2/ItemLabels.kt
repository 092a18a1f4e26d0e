package app.feed2

import app.model2.Item

// The label a feed news row opens its photo with, from what a feed item carries: editorial items
// are highlighted, a user's post carries its kind as the label; feed items have no pin or banner.
val Item.isHighlighted: Boolean get() = isEditorial
val Item.isPinned: Boolean get() = false
val Item.hasLabel: Boolean get() = isUgc
val Item.labelText: String? get() = ugcType
val Item.bannerText: String? get() = null

