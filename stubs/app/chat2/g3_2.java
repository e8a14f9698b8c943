package app.chat2;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

/** Stands in for R8's copy of activity-compose's rememberLauncherForActivityResult(contract, onResult); hands on to it. */
public final class g3_2 {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ManagedActivityResultLauncher a(ActivityResultContract contract, Function1 onResult, Composer composer,
            int changed) {
        return ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, changed);
    }
}
