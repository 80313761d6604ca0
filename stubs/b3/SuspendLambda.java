// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda (Kotlin-internal, public to Java) under the name the decompiled coroutines extend.
package b3;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
