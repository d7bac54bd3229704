// Stand-in for androidx.databinding.DataBinderMapperImpl, the root mapper that the data binding
// compiler generates for the app (databinding-runtime is not served here). It merges the app's
// own mapper, com.dravonix.hoslam.DataBinderMapperImpl, with that mapper's dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.dravonix.hoslam.DataBinderMapperImpl());
    }
}
