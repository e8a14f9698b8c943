package discover;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;

/** R8's name for discover's rememberSentryNavController (the remembered, saved NavHostController that reports to Sentry); hands on to it. */
public final class f0_2 {
    public static NavHostController b(Navigator<?>[] navigators, Composer composer) {
        return DiscoverViewKt.rememberSentryNavController(navigators, composer, 0);
    }
}
