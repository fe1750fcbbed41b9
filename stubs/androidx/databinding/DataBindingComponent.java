// Stand-in for the androidx databinding runtime (not served by any registry here): the component
// interface that data binding generates for binding adapters. This app declares no adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
