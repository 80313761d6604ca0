package app.reminders2;

import android.content.Context;

import V2.Unit;
import com.valtafen.glpjourney.data.Repository;
import j3.Function0;

import java.util.List;

public final class ApiKeySaveAction implements Function0 {
    public final int kind;
    public final C3.c_2 scope;
    public final L.a0_2 keyState;
    public final L.a0_2 backupState;
    public final Context context;

    /**
     * Which constructor is called decides the behaviour. This argument order sets kind 0, which
     * sends the text held in keyState as a coach message.
     */
    public ApiKeySaveAction(L.a0_2 appDataState, C3.c_2 composeScope, L.a0_2 appDataState2, Context context) {
        this.kind = 0;
        this.keyState = appDataState;
        this.scope = composeScope;
        this.backupState = appDataState2;
        this.context = context;
    }

    @Override // j3.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        C3.c_2 composeScope = this.scope;
        Context context = this.context;
        L.a0_2 appDataState = this.backupState;
        L.a0_2 appDataState2 = this.keyState;
        switch (this.kind) {
            case 0:
                CoachScreenKt.sendMessage(composeScope, appDataState, appDataState2, context, (String) appDataState2.getValue());
                return unit;
            default:
                Repository repository = Repository.INSTANCE;
                List list = SettingsScreen.getModelOptions();
                // The key is stored in the repository before the connection test is launched with
                // the backup state and context.
                repository.setApiKey((String) appDataState2.getValue());
                w3.v_2.n(composeScope, null, new TestConnection(appDataState, null, context), 3);
                return unit;
        }
    }

    /**
     * This argument order, with the scope first, sets kind 1, which saves the API key and tests
     * it. Swapping arguments between the constructors changes the action.
     */
    public ApiKeySaveAction(C3.c_2 composeScope, L.a0_2 appDataState, L.a0_2 appDataState2, Context context) {
        this.kind = 1;
        this.scope = composeScope;
        this.keyState = appDataState;
        this.backupState = appDataState2;
        this.context = context;
    }
}
