/*
 * Stand-in for DataBinderMapper of androidx.databinding:databinding-runtime (not served): finds the
 * binding class of a layout. b = getDataBinder for one root view, c = for several root views,
 * a = collectDependencies (the mappers of the modules this one builds on).
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding b(View view, int layoutId);

    public abstract ViewDataBinding c(View[] views, int layoutId);

    public List<DataBinderMapper> collectDependencies() {
        return a();
    }

    public List<DataBinderMapper> a() {
        return Collections.emptyList();
    }
}
