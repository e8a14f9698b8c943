package app.ui

internal class LoginGreetingAction(private val viewModel: SessionViewModel) {
    suspend operator fun invoke() {
        // Both remove calls finish in this order before the route is stored.
        this.viewModel.kvStorage.remove("sessionToken")
        this.viewModel.kvStorage.remove("sessionId")
        this.viewModel.storeSession("login/greeting")
    }
}
