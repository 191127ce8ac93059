// Stand-in: a library job interface under a shrunk name, with the one member the app's merged
// callback implements (the library it came from is not identified).
package jobqueue

class JobQueue {
    interface Job {
        fun release(): Any?
    }
}
