package androidx.databinding;

/**
 * Data-binding glue that the Android build writes per app: not in databinding-runtime, yet
 * ViewDataBinding's API names it. Empty: every @BindingAdapter of the app is static.
 */
public interface DataBindingComponent {
}
