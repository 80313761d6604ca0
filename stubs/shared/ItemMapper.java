// Stands in for an R8 outline of a string template's tail: append the text, then the closing char.
package shared;

public final class ItemMapper {
    public static String appendAndBuild(StringBuilder builder, String text, char end) {
        return builder.append(text).append(end).toString();
    }
}
