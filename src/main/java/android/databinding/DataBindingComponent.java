package android.databinding;

/**
 * Generated glue: the component handed to every binding. All binding adapters of this app are
 * static, so it declares no getters.
 */
public interface DataBindingComponent {
}
