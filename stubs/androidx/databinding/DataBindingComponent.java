/*
 * Stand-in for androidx.databinding.DataBindingComponent of the data binding runtime (not served
 * by any registry). The app's bindings declare no component methods, so it is an empty interface.
 */
package androidx.databinding;

/** Holder of instance binding adapters; the app has none, so bindings only pass it along. */
public interface DataBindingComponent {
}
