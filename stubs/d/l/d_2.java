// Stand-in for androidx.databinding.DataBindingComponent (minified).
package d.l;

public interface d_2 {
}
