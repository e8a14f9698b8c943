/*
 * Stores the push token under fcmToken, then subscribes it through PushApi; a null token throws
 * before either.
 */
package app.navigation

import app.chat2.PushApi

class FcmTokenSaver(
  private val viewModel: NavigationViewModel,
  private val token: String?
) {
  suspend operator fun invoke() {
    viewModel.kvStorage.putString("fcmToken", token!!)
    PushApi.subscribePush(token!!)
  }
}
