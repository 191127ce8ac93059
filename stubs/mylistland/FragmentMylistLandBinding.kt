// Stand-in: an ExoPlayer value that a player-listener event hands to Player.Listener (e1_2.c_2.e);
// its type is not identified. Not the my-list screen's n6.FragmentMylistLandBinding: the name is
// the shrinker's.
package mylistland

class FragmentMylistLandBinding
