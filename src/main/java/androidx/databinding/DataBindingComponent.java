package androidx.databinding;

/** The app's binding component: the SDK's layouts use only static binding adapters. */
public interface DataBindingComponent {
}
