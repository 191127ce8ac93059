// Stand-in: the data-transport library's SynchronizationGuard under a shrunk name (not rebuilt):
// Section is its CriticalSection, whose call (execute) runs under the guard's lock.
package guard

class SectionGuard {
    interface Section<T> {
        fun call(): T
    }
}
