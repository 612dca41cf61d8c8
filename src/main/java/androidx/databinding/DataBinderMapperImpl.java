/*
 * Its package-private constructor adds one mapper. MergedDataBinderMapper then consults it,
 * together with any dependencies it declares, when a layout is bound.
 */
package androidx.databinding;

/**
 * The app's merged data-binding mapper. DataBindingUtil creates this class by name (the
 * data-binding compiler would generate it); it registers the app's layout mapper, whose
 * dependencies (the base adapters) are added with it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.telvaza.app.telvaza.DataBinderMapperImpl());
    }
}
