// Stand-in: the crash reporter's report with its session id (not rebuilt) under a shrunk name: the
// id and the file the report was written to.
package crashreports

import java.io.File

class ReportResult(private val id: String, private val file: File) {
    fun reportId() = id

    fun reportFile() = file
}
