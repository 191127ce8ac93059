// Stand-in: the data-transport library's uploader (not rebuilt) under a shrunk name: runSection is
// the work it runs under the store's SynchronizationGuard, and its result.
package sync

abstract class SyncJob {
    abstract fun runSection(): Any?
}
