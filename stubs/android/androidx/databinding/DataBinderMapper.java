// Stand-in for the androidx.databinding runtime (databinding-runtime, not served): the mapper
// base class the generated com.Wf.DataBinderMapperImpl extends (layout id/tag -> binding class).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** Mappers this one needs beside it (e.g. those of libraries). */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
