package app.ui.chat;

import androidx.compose.runtime.Composer;
import com.google.accompanist.permissions.PermissionStatus;
import com.google.accompanist.permissions.PermissionsUtilKt;
import java.util.List;

/**
 * Stands in for R8's copies of accompanist-permissions' PermissionsLifecycleCheckerEffect(permissions) (a, on
 * ON_RESUME) and PermissionStatus.shouldShowRationale (c); hands on to them.
 */
public final class Q_2 {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(List permissions, Composer composer, int changed) {
        PermissionsUtilKt.PermissionsLifecycleCheckerEffect(permissions, null, composer, changed, 2);
    }

    public static boolean c(PermissionStatus status) {
        return PermissionsUtilKt.getShouldShowRationale(status);
    }
}
