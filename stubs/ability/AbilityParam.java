// Stand-in for the maker's ability router: one argument of an ability call (its type descriptor and value).
package ability;

public class AbilityParam {
    private String dataType;
    private String className;
    private Object value;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
