// Stand-ins for kotlin's Continuation (i.j.d_2) and CoroutineContext (i.j.f_2), minified.
package i.j

typealias d_2<T> = kotlin.coroutines.Continuation<T>

typealias f_2 = kotlin.coroutines.CoroutineContext
