// Stand-in: a library type under a shrunk name whose completion the app's merged callback signals
// (the library it came from is not identified): the completion records that it was signalled.
package jobs

class PendingJob {
    val completion = Completion()

    class Completion {
        @Volatile
        var signalled = false
            private set

        fun signal() {
            signalled = true
        }
    }
}
