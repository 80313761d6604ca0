// Stands in for kotlin.jvm.functions.Function0 (invented name).
package functions;

import kotlin.jvm.functions.Function0;

public interface Lambda0 extends Function0<Object> {
}
