package breadcrumb;

import com.dalvotra.ui.breadcrumb.BreadcrumbsView;

/**
 * Told which crumb of the bar was tapped.
 */
public interface BreadcrumbCallback {
    void onCrumbClick(BreadcrumbsView breadcrumbsView, int index);
}
