package util;

/**
 * The tree adapters' name for {@link VisibilityUtils}.
 */
public final class ViewUtils extends VisibilityUtils {
}
