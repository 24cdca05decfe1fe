/*
 * Dagger module that serves the application Context without a qualifier, for classes such as
 * NormalSharedPreferences and EncryptedSharedPreferences that ask for a plain Context.
 */
package vn.pelrevex.android.di.modules

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Provides
    fun provideContext(@ApplicationContext context: Context): Context {
        return context
    }
}
