// Stand-in for Hilt's GeneratedComponentManager (minified): d() hands out the generated component.
package f.a.b;

public interface b_2 {
    Object d();
}
