/*
 * Part of the permission library stand-in (see XXPermissions).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * The permissions that were granted; allGranted when none was denied.
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * The permissions that were denied; doNotAskAgain when the system prompt will no longer show.
     */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
