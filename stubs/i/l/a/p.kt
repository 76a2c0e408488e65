// Stand-in for kotlin's Function2 (minified), invoked as c(a, b).
package i.l.a

interface p<in P1, in P2, out R> {
    fun c(a: P1, b: P2): R
}
