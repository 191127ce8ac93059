// Stands in for the crash reporter (crash reporting is not rebuilt): it registers its breadcrumb
// handler with the breadcrumb source it is given and keeps each breadcrumb, oldest first, as the
// real one keeps them for its next report.
package crashreport

import java.util.concurrent.CopyOnWriteArrayList

class CrashReporter(source: fc.b_2) {
    val breadcrumbs: MutableList<String> = CopyOnWriteArrayList()

    init {
        source.e { breadcrumbs += it }
    }
}
