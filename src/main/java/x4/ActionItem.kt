package x4

import com.domain.persistence.entities.CategoryEntity

/**
 * The action row that ends a home panel: it opens the whole [category].
 */
data class ActionItem(val title: String, val category: CategoryEntity)
