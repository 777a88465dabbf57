// Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the data-binding
// compiler generates into every app (no compiler runs here): DataBindingUtil loads it, and it
// merges the app's own com.Wf.DataBinderMapperImpl (plus that one's dependencies).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.Wf.DataBinderMapperImpl());
    }
}
