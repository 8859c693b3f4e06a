package breadcrumb;

/**
 * One crumb: the id and name of a group on the path.
 */
public class BreadcrumbItem {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
