/*
 * A ViewModel holding three Compose snapshot states that composables read and write. With
 * structural equality, writing a value equal to the current one does not trigger recomposition.
 */
package app.ui;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

public final class AppViewModel extends androidx.lifecycle.ViewModel {
    /**
     * isReady starts false. selection and result start null.
     */
    public final MutableState<Boolean> isReady = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<AccountSelection> selection = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Typed as Object, so any value can be stored here and readers must cast it.
     */
    public final MutableState<Object> result = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
}
