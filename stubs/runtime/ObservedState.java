// Stands in for androidx.compose.runtime.State: holds the real State and hands getValue on to it.
package runtime;

import androidx.compose.runtime.State;

public final class ObservedState {
    private final State<?> state;

    public ObservedState(State<?> state) {
        this.state = state;
    }

    public Object getValue() {
        return state.getValue();
    }
}
