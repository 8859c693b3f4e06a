/*
 * States DHPlayViewModel publishes: initialization done, then attach or detach per orientation.
 */
package floating

enum class ViewState {
    INITIALIZED,
    VERTICAL_ATTACHED,
    VERTICAL_DETACHED,
    HORIZONTAL_ATTACHED,
    HORIZONTAL_DETACHED,
}
