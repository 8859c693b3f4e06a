package text;

import java.util.List;

public final class ListJoiner {
    private ListJoiner() {
    }

    /** The names as a path, for example [A, B, C] gives "A>B>C". */
    public static String join(List<String> names) {
        return String.join(">", names);
    }
}
