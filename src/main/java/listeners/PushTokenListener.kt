package listeners

import app.chat2.PushApi
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch
import settings.NotificationSettings

/** Kind 24: subscribes this device to push with the messaging token, once it is there. */
class PushTokenListener(val settings: NotificationSettings, val kind: Int) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) return
        val token = task.result
        settings.scope.launch { PushApi.subscribePush(token) }
    }
}
