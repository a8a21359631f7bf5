/*
 * The constructor registers one module mapper, so every layout lookup in the merged mapper is
 * passed on through it.
 */
package androidx.databinding;

/**
 * The app's root mapper, the class the data binding compiler generates for DataBindingUtil: it
 * hands every layout to the app's mapper, which collects the sticker library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new id.jalvevio.android.DataBinderMapperImpl());
  }
}
