// Stand-in for the data-binding runtime (no registry serves it in any version): the members the
// SDK's generated binding classes call, doing the real work; Observable, CallbackRegistry and
// InverseBindingListener come from the served databinding-common.
package androidx.databinding;

import android.view.View;

/** Makes the binding of an inflated layout; the app's generated DataBinderMapperImpl is one. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
