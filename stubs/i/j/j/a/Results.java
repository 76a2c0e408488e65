// Stand-in that lets Kotlin code reach kotlin's internal Result.throwOnFailure on a raw result.
package i.j.j.a;

import kotlin.ResultKt;

public final class Results {
    /** Throws the exception of a failed raw Result. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
