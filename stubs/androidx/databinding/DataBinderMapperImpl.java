// Stand-in for androidx.databinding.DataBinderMapperImpl, the root mapper that the data binding
// compiler generates for the app (databinding-runtime is not served here). It merges the app's
// own mapper, com.dravonix.hoslam.DataBinderMapperImpl, with that mapper's dependencies. The app
// mapper is found by name so that this chain builds while the app mapper is still out of the build.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    static final String APP_MAPPER = "com.dravonix.hoslam.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ClassNotFoundException e) {
            // The app mapper is not in the build yet: no app layout can be bound.
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
