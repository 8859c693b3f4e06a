package linkage

/**
 * Marks a controller's public method that LinkageManager runs when the ILinkageService method of
 * the same name is called.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ControllerAction
