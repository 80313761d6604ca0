/*
 * Coroutine body that imports health data from a list of URIs through SamsungHealthImporter and
 * reports the outcome as text. invoke gets a fresh instance with the same Context and list from
 * create, keeps the scope in L$0, and runs invokeSuspend with Unit. The import runs synchronously,
 * and a thrown Throwable becomes a failure message instead of escaping.
 */
package app.reminders2;

import android.content.Context;

import V2.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.healthsync.SamsungHealthImporter;
import b3.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class ImportDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public Object L$0;
    public final List uris;

    public ImportDataCoroutine(Context context, List list, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uris = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ImportDataCoroutine importDataCoroutine = new ImportDataCoroutine(this.context, this.uris, continuation);
        importDataCoroutine.L$0 = obj;
        return importDataCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ImportDataCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        W3.l_2.X(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        Context context = this.context;
        List list = this.uris;
        Object result;
        try {
            // Whatever importFromUris returns is converted with toString, so the success text
            // depends on that type's toString.
            result = SamsungHealthImporter.importFromUris(context, list).toString();
        } catch (Throwable th) {
            result = W3.l_2.p(th);
        }
        Throwable failure = Result.a(result);
        // On failure the message gets a prefix. An exception with message "bad file" gives "Import
        // failed: bad file", and one with no message gives "Import failed: null", because Java
        // string concatenation prints null that way.
        return failure != null ? "Import failed: " + failure.getMessage() : result;
    }
}
