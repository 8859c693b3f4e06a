package permission;

/**
 * Reports how a permission request ended: granted, refused, or refused with no further prompts.
 */
public interface PermissionCallback {

    /**
     * 允许权限
     */
    void onPermissionGranted();

    /**
     * 拒绝权限
     *
     * @param permissions
     */
    void onRationalShowDenied(String[] permissions);

    /**
     * 拒绝并不再询问
     *
     * @param permissions
     * @param notAskPermissions
     */
    void onPermissionDenied(String[] permissions, String[] notAskPermissions);
}
