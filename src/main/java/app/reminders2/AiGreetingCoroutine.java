/*
 * Coroutine body that asks ClaudeClient for a one-sentence reply that mentions the user's current
 * weight, and produces a greeting string. invoke calls create to get a fresh instance holding the
 * same Context and the scope, then runs invokeSuspend directly with Unit. The request is made
 * synchronously, with no suspension point. Any Throwable it throws is caught and turned into the
 * returned text instead of propagating.
 */
package app.reminders2;

import android.content.Context;

import V2.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import assistant.tools.ClaudeClient;
import b3.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AiGreetingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public Object L$0;

    public AiGreetingCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance, so one run never overwrites the L$0 of another.
        AiGreetingCoroutine aiGreetingCoroutine = new AiGreetingCoroutine(this.context, continuation);
        aiGreetingCoroutine.L$0 = obj;
        return aiGreetingCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AiGreetingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        W3.l_2.X(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        Context context = this.context;
        Object result;
        try {
            result = "Claude says: ".concat(ClaudeClient.ask(context, "Reply with one short sentence confirming you can see my data (mention my current weight).").text);
        } catch (Throwable th) {
            result = W3.l_2.p(th);
        }
        // On failure the greeting becomes the error message, or "Failed" when it has none
        Throwable failure = Result.a(result);
        if (failure != null) {
            result = failure.getMessage();
            if (result == null) {
                result = "Failed";
            }
        }
        return result;
    }
}
