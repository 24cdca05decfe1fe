/*
 * Languages offered for shared tracking pages; locale gives the language code and display name.
 */
package vn.pelrevex.domain.models.configure

import java.util.Locale

import vn.pelrevex.domain.common.ItemPickable

enum class LanguageConfig(val locale: Locale) : ItemPickable, ConfigType {
    VIETNAMESE(Locale("vi")),
    ENGLISH(Locale("en"));

    override val itemId: String
        get() = name
}
