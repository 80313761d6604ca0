// Stands in for androidx.compose.runtime.SnapshotStateKt.collectAsState(Flow, initial, context, ...).
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;

public final class FlowStates {
    public static <T> State<T> collectAsState(Flow<? extends T> flow, T initial, CoroutineContext context, Composer composer, int changed, int dflt) {
        return SnapshotStateKt.collectAsState(flow, initial, context, composer, changed, dflt);
    }
}
