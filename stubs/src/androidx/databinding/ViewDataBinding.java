// Stand-in for the data-binding runtime (no registry serves it in any version): the members the
// SDK's generated binding classes call, doing the real work; Observable, CallbackRegistry and
// InverseBindingListener come from the served databinding-common.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewbinding.ViewBinding;

/**
 * A binding of a layout to its variables: a change to an observed field or LiveData marks the
 * binding dirty and re-runs executeBindings on the main thread.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    /**
     * Empty in this stub. The library's class carries the names, indexes and layout ids of
     * included layouts.
     */
    public static class IncludedLayouts {
    }

    private final View root;
    private final Object[] registrations;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LifecycleOwner lifecycleOwner;
    private boolean rebindPending;
    private final Runnable rebind = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPending = false;
            }
            if (lifecycleOwner == null || lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                executePendingBindings();
            }
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.registrations = new Object[localFieldCount];
    }

    @Override
    public View getRoot() {
        return root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Runs the bindings now if anything is dirty. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Schedules executeBindings on the main thread. */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindPending) {
                return;
            }
            rebindPending = true;
        }
        // Posts to a main-thread Handler here; the library schedules the rebind with a
        // Choreographer frame callback on current API levels.
        handler.post(rebind);
    }

    protected void setRootTag(View view) {
        // This stub stores the binding as the view's plain tag. The library stores it under its
        // own id tag, which leaves the plain tag free.
        view.setTag(this);
    }

    protected static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    protected static int safeUnbox(Integer value) {
        return value == null ? 0 : value;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** Watches an observable under a local field id, replacing what that id watched before. */
    protected boolean updateRegistration(final int localFieldId, Observable observable) {
        Object old = registrations[localFieldId];
        if (old instanceof FieldListener && ((FieldListener) old).target == observable) {
            return false;
        }
        unregister(localFieldId);
        if (observable != null) {
            FieldListener listener = new FieldListener(localFieldId, observable);
            observable.addOnPropertyChangedCallback(listener);
            registrations[localFieldId] = listener;
        }
        return true;
    }

    /** Watches a LiveData under a local field id, while the lifecycle owner is active. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        Object old = registrations[localFieldId];
        if (old instanceof LiveDataListener && ((LiveDataListener) old).target == liveData) {
            return false;
        }
        unregister(localFieldId);
        if (liveData != null) {
            LiveDataListener listener = new LiveDataListener(localFieldId, liveData);
            registrations[localFieldId] = listener;
            listener.observe();
        }
        return true;
    }

    private void unregister(int localFieldId) {
        Object old = registrations[localFieldId];
        if (old instanceof FieldListener) {
            ((FieldListener) old).target.removeOnPropertyChangedCallback((FieldListener) old);
        } else if (old instanceof LiveDataListener) {
            ((LiveDataListener) old).target.removeObserver((LiveDataListener) old);
        }
        registrations[localFieldId] = null;
    }

    /** LiveData is observed only with a lifecycle owner; the bindings wait for it to start. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        lifecycleOwner = owner;
        for (Object registration : registrations) {
            if (registration instanceof LiveDataListener) {
                ((LiveDataListener) registration).observe();
            }
        }
        if (owner != null) {
            owner.getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                public void onStart() {
                    executePendingBindings();
                }
            });
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    private class FieldListener extends Observable.OnPropertyChangedCallback {
        final int localFieldId;
        final Observable target;

        FieldListener(int localFieldId, Observable target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            handleFieldChange(localFieldId, sender, propertyId);
        }
    }

    private class LiveDataListener implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> target;

        LiveDataListener(int localFieldId, LiveData<?> target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @SuppressWarnings("unchecked")
        void observe() {
            ((LiveData<Object>) target).removeObserver(this);
            if (lifecycleOwner != null) {
                ((LiveData<Object>) target).observe(lifecycleOwner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            handleFieldChange(localFieldId, target, 0);
        }
    }

    /**
     * Finds the views of a layout: the root (tag "layout/..._0") at 0, each view tagged "binding_N"
     * at N, and each view whose id the map names at its index.
     */
    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // The component and includes arguments are ignored here, so views inside included layouts
        // are found only by id or binding tag, whereas the library also binds included layouts.
        Object[] bindings = new Object[numBindings];
        map(root, true, bindings, viewsWithIds);
        return bindings;
    }

    private static void map(View view, boolean isRoot, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout/")) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                map(((ViewGroup) view).getChildAt(i), false, bindings, viewsWithIds);
            }
        }
    }
}
