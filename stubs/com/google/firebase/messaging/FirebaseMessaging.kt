// Stands in for Firebase Cloud Messaging (not served here): hands out this device's push token, made once per process.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val deviceToken = UUID.randomUUID().toString()

    val token: Task<String> get() = Task(deviceToken, null)

    companion object {
        private val messaging by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance() = messaging
    }
}
