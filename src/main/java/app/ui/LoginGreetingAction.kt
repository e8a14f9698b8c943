package app.ui

internal class LoginGreetingAction(private val viewModel: SessionViewModel) {
    suspend operator fun invoke() {
        // Both awaitValue calls finish in this order before the route is stored.
        this.viewModel.kvStorage.awaitValue("sessionToken")
        this.viewModel.kvStorage.awaitValue("sessionId")
        this.viewModel.storeSession("login/greeting")
    }
}
