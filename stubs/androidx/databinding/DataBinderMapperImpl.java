// Stand-in: androidx.databinding.DataBinderMapperImpl, the root mapper that the data-binding build
// step generates for the app (databinding-runtime is not served). It adds the app's module mappers
// that no other mapper lists; each one adds the mappers of its collectDependencies().
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dorroro.appupdate.DataBinderMapperImpl());
        // Loaded by name while their binding classes are not all in the build: home lists detail,
        // which lists setting and extension.client.
        addMapper("com.dorroro.home");
        addMapper("com.dorroro.detail");
        addMapper("com.dorroro.setting");
        addMapper("com.dorroro.extension.client");
    }
}
