// Stand-in for the data binding runtime library (android.databinding): the component interface
// that bindings take. This app declares no instance binding adapters, so it has no methods.
package android.databinding;

public interface DataBindingComponent {
}
