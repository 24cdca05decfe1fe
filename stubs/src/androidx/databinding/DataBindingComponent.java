/*
 * A small stand-in for the AndroidX data-binding runtime, which no registry serves. The data-binding
 * processor makes this interface with one getter for each binding adapter class that has instance
 * (non-static) adapter methods. The app's adapters are all static (BindingAdaptersKt and the like), so
 * the interface has no getters: bindings only pass it along.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
