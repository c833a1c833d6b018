// Stand-in for the data-binding runtime (no registry serves it in any version): the members the
// SDK's generated binding classes call, doing the real work; Observable, CallbackRegistry and
// InverseBindingListener come from the served databinding-common.
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {
    private boolean value;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
