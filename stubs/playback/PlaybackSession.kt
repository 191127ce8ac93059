// Stand-in: a library listener interface under a shrunk name that the app's merged callback
// implements; none of its members is called (the library it came from is not identified).
package playback

class PlaybackSession {
    interface Listener
}
