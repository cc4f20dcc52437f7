/*
 * Stand-in for androidx.databinding.DataBinderMapper of the data binding runtime (not served by
 * any registry): the base class of the generated com.daldaria.mobile.DataBinderMapperImpl.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Maps a layout id and its root view to a new binding of a module's layouts. */
public abstract class DataBinderMapper {
    /** Binding for a single-root layout, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** Binding for a layout with several roots, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId);

    /** Layout id of a root tag such as {@code layout/name_0}, or 0. */
    public abstract int getLayoutId(String tag);

    /** Name of a {@code BR} id, or null. */
    public abstract String convertBrIdToString(int id);

    /** Mappers of the modules this one depends on; they answer for layouts this one lacks. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
