/*
 * Turns a textual type name into a reflective Type. Plain names become a Class, and generic names
 * become a ParameterizedType built by recursing over each top-level type argument.
 */
package app.util.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TypeParser {

    /**
     * Resolves a type name such as {@code java.util.List<java.lang.String>} into a {@link Type}.
     */
    public static Type parse(String typeName) throws ClassNotFoundException {
        if (!hasTypeArguments(typeName)) {
            return Class.forName(typeName);
        }
        // For java.util.Map<java.lang.String, java.util.List<java.lang.Integer>>, the first '<'
        // and the last '>' enclose the argument list "java.lang.String,
        // java.util.List<java.lang.Integer>". The text before the '<' is loaded as the raw class.
        int startIndex = typeName.indexOf("<");
        int endIndex = typeName.lastIndexOf(">");

        final Type rawType = Class.forName(typeName.substring(0, startIndex));

        final String[] typeStrings = splitTopLevel(typeName.substring(startIndex + 1, endIndex));
        final Type[] typeArguments = new Type[typeStrings.length];
        for (int i = 0; i < typeStrings.length; i++) {
            typeArguments[i] = parse(typeStrings[i].trim());
        }

        return new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return typeArguments;
            }

            @Override
            public Type getRawType() {
                return rawType;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
    }

    private static boolean hasTypeArguments(String type) {
        return type.contains("<") && type.contains(">");
    }

    /**
     * The depth counter keeps commas inside nested brackets from splitting. In the example, the
     * comma after String is at depth 0, so it splits the text into two parts, and parse trims the
     * leading space from the second.
     */
    private static String[] splitTopLevel(String s) {
        List<String> parts = new ArrayList<String>();
        int depth = 0;
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '<') {
                depth++;
            } else if (c == '>') {
                depth--;
            } else if (c == ',' && depth == 0) {
                parts.add(s.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(s.substring(start));
        return parts.toArray(new String[parts.size()]);
    }
}
