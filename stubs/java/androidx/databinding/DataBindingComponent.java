// Stand-in for the androidx data binding runtime (see ViewDataBinding): the component type that
// generated bindings take; this app declares no binding adapters that need one.
package androidx.databinding;

public interface DataBindingComponent {
}
