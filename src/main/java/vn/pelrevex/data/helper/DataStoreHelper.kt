/*
 * Builds one shared Moshi instance with Kotlin reflection support, and derives from a settings
 * class both a DataStore string preference key and a JSON adapter for that class.
 */
package vn.pelrevex.data.helper

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import vn.pelrevex.domain.models.utils.SavableSetting

class DataStoreHelper {
    companion object {
        private val MoshiAdapter: Moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        /**
         * Creates a throwaway instance through the no-argument constructor, which throws if the
         * class lacks one, and returns null when that instance is not a SavableSetting.
         */
        fun <T> getKey(clazz: Class<T>): Preferences.Key<String>? {
            val saveTag = (clazz.getDeclaredConstructor()
                .newInstance() as? SavableSetting)?.getSaveTag()

            saveTag?.let{
                return stringPreferencesKey(it)
            }

            return null
        }

        fun <T> getAdapterType(clazz : Class<T>): JsonAdapter<T> {
            return getMoshiAdapter().adapter(clazz)
        }


        fun getMoshiAdapter() : Moshi{
            return MoshiAdapter
        }

    }

}
