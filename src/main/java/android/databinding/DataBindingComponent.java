package android.databinding;

/**
 * Holds the binding adapters that need an instance; this app's adapters are all static.
 */
public interface DataBindingComponent {
}
