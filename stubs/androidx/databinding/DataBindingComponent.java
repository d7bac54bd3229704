// Stand-in for androidx.databinding.DataBindingComponent, which the data binding compiler
// generates for each app (androidx.databinding:databinding-runtime is not served here). This app
// declares no instance binding adapters, so the component has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
