// Stands in for kotlin.jvm.functions.Function2 (invented name).
package functions;

import kotlin.jvm.functions.Function2;

public interface Lambda2 extends Function2<Object, Object, Object> {
}
