// Stands in for the androidx.databinding runtime: the interface the data-binding compiler generates.
package androidx.databinding;

/**
 * Holder of the instance binding adapters a layout needs. No binding of this app uses an instance
 * adapter, so the interface has no getters; the bindings only pass it along (null in practice).
 */
public interface DataBindingComponent {
}
