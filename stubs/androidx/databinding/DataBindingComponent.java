// Stand-in: androidx.databinding.DataBindingComponent (databinding-runtime is not served). The
// build generates it with a getter for each class holding instance binding adapters; the app's
// bindings use none, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
