// Stands in for kotlin.collections.CollectionsKt.listOf(vararg).
package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListFactory {
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
