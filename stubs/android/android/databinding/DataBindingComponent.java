// Stand-in for the Android data-binding runtime library (android.databinding): the component
// interface that the binding classes take as a parameter. No binding adapters need instance
// methods here, so it declares none.
package android.databinding;

public interface DataBindingComponent {
}
