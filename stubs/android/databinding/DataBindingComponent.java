/*
 * Stand-in for the data-binding compiler's generated android.databinding.DataBindingComponent.
 * Every @BindingAdapter in this app is static, so the component carries no getters; it is only
 * passed through from DataBindingUtil to the binding classes.
 */
package android.databinding;

public interface DataBindingComponent {
}
