// Stands in for androidx.compose.runtime.SnapshotStateKt.collectAsState(StateFlow) with its default context.
package compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import kotlinx.coroutines.flow.StateFlow;
import runtime.ObservedState;

public final class ErrorLogger {
    public static ObservedState collectState(StateFlow<?> flow, Composer composer) {
        return new ObservedState(SnapshotStateKt.collectAsState(flow, null, composer, 0, 1));
    }
}
