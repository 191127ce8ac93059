// Stand-in: the data-transport library's WorkInitializer (not rebuilt) under a shrunk name: on
// start it hands every context its store holds to its scheduler again (store.loadAll =
// loadActiveContexts, scheduler.schedule = schedule(context, attempt)).
package scheduling

class Rescheduler(val store: Store, val scheduler: Scheduler) {
    interface Store {
        fun loadAll(): Iterable<Any>
    }

    interface Scheduler {
        fun schedule(context: Any, attempt: Int)
    }
}
