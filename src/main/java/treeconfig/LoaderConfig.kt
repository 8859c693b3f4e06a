package treeconfig

/**
 * The functions a DslDataSource loads through: children and extras of a node, and the single root.
 */
class LoaderConfig<T> {
    var childrenFn: ((T, Map<String, Any?>) -> List<T>)? = null
    var extrasFn: ((T, Map<String, Any?>) -> List<T>)? = null
    var singleFn: ((Map<String, Any?>) -> T?)? = null
}
