package androidx.databinding;

/** The binding component interface that data binding generates; the app binds no adapters. */
public interface DataBindingComponent {
}
