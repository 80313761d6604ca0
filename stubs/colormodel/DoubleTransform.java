// Stands in for androidx.compose.ui.graphics.colorspace.DoubleFunction (transfer = invoke).
package colormodel;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public interface DoubleTransform extends DoubleFunction {
    double transfer(double value);

    @Override
    default double invoke(double value) {
        return transfer(value);
    }
}
