/*
 * A small stand-in for the AndroidX data-binding runtime, which no registry serves: the app-wide mapper
 * that the data-binding processor writes into the app. It starts from the app module's mapper,
 * vn.pelrevex.android.DataBinderMapperImpl, which names the common and feature modules' mappers (and
 * the base adapters' one) in collectDependencies. The app's mapper is added by its package and loaded
 * by name on first use, so this runtime compiles before the app's binding classes do.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("vn.pelrevex.android");
    }
}
