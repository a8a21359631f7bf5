package androidx.databinding;

/**
 * Written in place of the interface the data-binding processor generates: the project's binding
 * adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
