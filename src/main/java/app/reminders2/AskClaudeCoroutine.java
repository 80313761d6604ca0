/*
 * Coroutine body that sends a caller-supplied prompt to ClaudeClient and returns the outcome in
 * boxed form. invoke builds a fresh instance through create, carrying the Context and prompt and
 * storing the scope in L$0, then runs invokeSuspend with Unit. The request runs synchronously
 * inside invokeSuspend, and any Throwable is caught there.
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
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class AskClaudeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String prompt;
    public Object L$0;

    public AskClaudeCoroutine(Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.prompt = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AskClaudeCoroutine askClaudeCoroutine = new AskClaudeCoroutine(this.context, this.prompt, continuation);
        askClaudeCoroutine.L$0 = obj;
        return askClaudeCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AskClaudeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        W3.l_2.X(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        Context context = this.context;
        String str = this.prompt;
        Object result;
        try {
            result = ClaudeClient.ask(context, StringsKt.trim((CharSequence) str).toString());
        } catch (Throwable th) {
            result = W3.l_2.p(th);
        }
        // Unlike the greeting coroutine, no text is built from a failure here. Whichever value the
        // try or catch produced goes to Result.box, and the caller must tell success from failure.
        return Result.box(result);
    }
}
