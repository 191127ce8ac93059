// Stand-in: an ExoPlayer listener under a shrunk name whose event carries no value (not identified).
package analytics

interface PlaybackEventListener {
    fun notifyChanged()
}
