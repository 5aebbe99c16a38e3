// Stand-in for PermissionGen (kr.co.namee.permissiongen): checks the permissions now and runs the
// target's @PermissionSuccess method for the request code when all are granted, else its
// @PermissionFail method. The app never forwards onRequestPermissionsResult, so the answer is
// taken from the current grants.
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PermissionGen {
    public static void needPermission(Activity activity, int requestCode, String permission) {
        needPermission(activity, requestCode, new String[]{permission});
    }

    public static void needPermission(Activity activity, int requestCode, String[] permissions) {
        answer(activity, activity, requestCode, permissions);
    }

    public static void needPermission(Fragment fragment, int requestCode, String[] permissions) {
        answer(fragment, fragment.getActivity(), requestCode, permissions);
    }

    private static void answer(Object target, Context context, int requestCode, String[] permissions) {
        // No system prompt is shown, unlike PermissionGen, which asks for missing permissions on
        // Android 6 and later.
        boolean granted = context != null;
        for (int i = 0; granted && i < permissions.length; i++) {
            granted = ContextCompat.checkSelfPermission(context, permissions[i]) == PackageManager.PERMISSION_GRANTED;
        }
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                PermissionSuccess success = method.getAnnotation(PermissionSuccess.class);
                PermissionFail fail = method.getAnnotation(PermissionFail.class);
                if (granted ? success != null && success.requestCode() == requestCode
                        : fail != null && fail.requestCode() == requestCode) {
                    invoke(target, method);
                    return;
                }
            }
        }
    }

    private static void invoke(Object target, Method method) {
        try {
            method.setAccessible(true);
            method.invoke(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        }
    }
}
