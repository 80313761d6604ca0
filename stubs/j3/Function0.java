// Stands in for kotlin.jvm.functions.Function0 under the name the decompiled Java implements (fixed to Object so it can sit beside SuspendLambda's FunctionBase<Object>).
package j3;

public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
