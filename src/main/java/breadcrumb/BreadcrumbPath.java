package breadcrumb;

import java.util.List;

/**
 * One level of the breadcrumb bar; its first item is the crumb shown.
 */
public class BreadcrumbPath {
    private final List<BreadcrumbItem> items;

    public BreadcrumbPath(List<BreadcrumbItem> items) {
        this.items = items;
    }

    public List<BreadcrumbItem> getItems() {
        return items;
    }
}
