// Stand-in: ExoPlayer's ListenerSet.Event under the shrunk name the app's merged callback
// implements (invoke, as in the real one, but taking a nullable listener as the callback declares
// it). Not the my-list screen's n6.FragmentMylistBinding: the name is the shrinker's.
package mylist

class FragmentMylistBinding {
    interface FragmentMylistFragmentListener<T> {
        fun invoke(p1: T)
    }
}
