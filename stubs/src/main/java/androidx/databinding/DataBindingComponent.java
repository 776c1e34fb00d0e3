// Stand-in for androidx.databinding's runtime (not served by any registry here): the component
// handed to bindings; this app's layouts use no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
