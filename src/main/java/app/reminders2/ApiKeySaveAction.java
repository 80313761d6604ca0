/*
 * Click handler with two behaviours, picked by which constructor built it. The first constructor
 * sets kind 0, which sends the text in keyState as a coach message. The second sets kind 1, which
 * saves that text as the API key and then launches a connection test. Both kinds use the same
 * captured scope, context, keyState and backupState.
 */
package app.reminders2;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Context;

import kotlin.Unit;
import com.valtafen.glpjourney.data.Repository;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class ApiKeySaveAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState keyState;
    public final MutableState backupState;
    public final Context context;

    public ApiKeySaveAction(MutableState appDataState, CoroutineScope composeScope, MutableState appDataState2, Context context) {
        this.kind = 0;
        this.keyState = appDataState;
        this.scope = composeScope;
        this.backupState = appDataState2;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineScope composeScope = this.scope;
        Context context = this.context;
        MutableState appDataState = this.backupState;
        MutableState appDataState2 = this.keyState;
        switch (this.kind) {
            case 0:
                // keyState is passed both as a state and, read here, as the message text, so
                // sendMessage gets the value as it stood at click time.
                CoachScreenKt.sendMessage(composeScope, appDataState, appDataState2, context, (String) appDataState2.getValue());
                return Unit.INSTANCE;
            default:
                Repository repository = Repository.INSTANCE;
                List list = SettingsScreen.getModelOptions();
                // The key is handed to Repository before the test coroutine is launched, so the
                // new key is already set when the test starts; the test receives backupState, not
                // keyState.
                repository.setApiKey((String) appDataState2.getValue());
                // launch uses the captured scope with an empty extra context and default start, so
                // the test runs as a child of that scope and is cancelled along with it.
                BuildersKt.launch(composeScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TestConnection(appDataState, null, context));
                return Unit.INSTANCE;
        }
    }

    public ApiKeySaveAction(CoroutineScope composeScope, MutableState appDataState, MutableState appDataState2, Context context) {
        this.kind = 1;
        this.scope = composeScope;
        this.keyState = appDataState;
        this.backupState = appDataState2;
        this.context = context;
    }
}
