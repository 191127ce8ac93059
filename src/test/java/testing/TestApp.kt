package testing

import cloud.talrolor.sstream.App
import cloud.talrolor.sstream.AppComponent
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method
import kotlin.concurrent.thread

/**
 * The app as every test starts it (robolectric.properties): its library, one database instance
 * for the whole run, is emptied first, so that no test sees what another left there.
 */
class TestApp : App(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {
        // Off the main thread, as the library allows.
        thread { (generatedComponent() as AppComponent).databaseProvider.get().clearAllTables() }.join()
    }

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {}
}
