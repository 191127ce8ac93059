package app.media

/** A movie, show or episode of the library: the item a magnet is added for. */
typealias BaseItem = mylist.MyListItem
