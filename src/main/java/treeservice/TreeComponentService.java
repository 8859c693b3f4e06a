package treeservice;

/**
 * The organisation tree component's service, registered with ServiceRegistry when the component
 * starts.
 */
public class TreeComponentService {
}
