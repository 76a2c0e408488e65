// Stand-in for androidx.fragment.app.Fragment over the framework's android.app.Fragment.
package androidx.fragment.app;

/**
 * Unlike AndroidX, this is a framework Fragment.
 */
public class Fragment extends android.app.Fragment {
}
