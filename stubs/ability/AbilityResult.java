// Stand-in for the maker's ability router: the answer of an ability call.
package ability;

public class AbilityResult {
    public static final int OK = 200;
    public static final int NOT_FOUND = 404;
    public static final int NOT_SUPPORTED = 501;

    private int code;
    private Object data;

    public static AbilityResult notFound() {
        AbilityResult result = new AbilityResult();
        result.setCode(NOT_FOUND);
        return result;
    }

    public static AbilityResult notSupported() {
        AbilityResult result = new AbilityResult();
        result.setCode(NOT_SUPPORTED);
        return result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
