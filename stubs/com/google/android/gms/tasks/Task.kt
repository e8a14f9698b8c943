// Stands in for play-services-tasks' Task (not served here): a result that is there at once, handed to listeners.
package com.google.android.gms.tasks

class Task<T>(private val value: T?, private val error: Exception?) {
    val isSuccessful get() = error == null
    val result: T get() = value ?: throw IllegalStateException(error)
    val exception get() = error

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
