// Stands in for kotlin.jvm.functions.Function2 under the name the decompiled Java implements (fixed to Object so it can sit beside SuspendLambda's FunctionBase<Object>).
package j3;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
