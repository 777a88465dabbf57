// Stand-in for the androidx.databinding runtime (databinding-runtime, not served): the component
// interface handed to bindings. The app's adapters are all static, so it declares no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
