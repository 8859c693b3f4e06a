package treefilter;

import com.android.business.cusfilter.ICustomMatcher;

/**
 * Matcher of the "tree_search_fusion" group tree filter: the global search's tree keeps every node.
 */
public class FusionTreeFilter implements ICustomMatcher {
}
