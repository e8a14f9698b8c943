/*
 * A navigation callback: kind 0 goes up one level, kind 1 opens the "login" route, and any other
 * kind opens "greet".
 */
package app.ui;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginGreetAction implements Function0 {

    public final NavHostController navigator;
    public final int kind;

    public LoginGreetAction(NavHostController navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        // Every kind other than 0 and 1, negatives included, falls through to "greet". The boolean
        // returned by navigateUp is ignored.
        switch (this.kind) {
            case 0: {
                this.navigator.navigateUp();
                return Unit.INSTANCE;
            }
            case 1: {
                this.navigator.navigate("login");
                return Unit.INSTANCE;
            }
            default: {
                this.navigator.navigate("greet");
                return Unit.INSTANCE;
            }
        }
    }
}
