// Stand-in: a library interface under a shrunk name that the app's merged track callback
// implements; none of its members is called (not identified).
package scheduling

class TaskScheduler {
    interface ScheduleTarget
}
