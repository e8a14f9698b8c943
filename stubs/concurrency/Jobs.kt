// The renamer's names for kotlinx-coroutines' jobs (Job, CompletableJob, DisposableHandle) and for the launcher.
package concurrency

typealias AttachmentViewModel = kotlinx.coroutines.Job
typealias Cancellable = kotlinx.coroutines.Job
typealias ChatViewModel2 = kotlinx.coroutines.CompletableJob
typealias EngineJob = kotlinx.coroutines.CompletableJob
typealias Job = kotlinx.coroutines.DisposableHandle
typealias CoroutineLauncher = app.coroutines.CoroutineLauncher
