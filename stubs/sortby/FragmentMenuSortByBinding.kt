// Stand-in: a library interface under a shrunk name that the app's merged callback implements;
// none of its members is called (not identified). Not the sort menu's n6.FragmentMenuSortByBinding:
// the name is the shrinker's.
package sortby

class FragmentMenuSortByBinding {
    interface Listener<T>
}
