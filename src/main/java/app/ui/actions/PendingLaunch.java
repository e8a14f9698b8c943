/*
 * Defers starting a coroutine until this zero-argument callback runs. Each invocation launches a
 * new task in the held scope with the stored title: ActionTask when kind is 0, ProfileTask for any
 * other value.
 */
package app.ui.actions;

import app.profile.ProfileTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PendingLaunch implements Function0 {
    public final int kind;
    public final CoroutineScope host;
    public final String title;

    public PendingLaunch(CoroutineScope host, String title, int kind) {
        this.kind = kind;
        this.host = host;
        this.title = title;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ActionTask actionTask = new ActionTask(this.title, null);
                // An empty context leaves the scope's own context in force, and default start
                // schedules the task at once. The returned Job is dropped, so repeated calls start
                // separate tasks with no handle kept here.
                BuildersKt.launch(this.host, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, actionTask);
                return Unit.INSTANCE;
            default:
                ProfileTask profileTask = new ProfileTask(this.title, null);
                BuildersKt.launch(this.host, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, profileTask);
                return Unit.INSTANCE;
        }
    }
}
