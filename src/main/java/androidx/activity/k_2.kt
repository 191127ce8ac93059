/*
 * Static helpers called by class: the cursor query and column lookup behind every read in
 * EpisodeDaoImpl, the merge its upsert runs before an update, and one-line accessors for list
 * items, navigation and observation scoped to a fragment's view. None of them keeps any state.
 */
package androidx.activity

import android.database.Cursor
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import com.domain.persistence.entities.embeded.UserAction
import mylist.MyListItem

/**
 * App helpers the shrinker gathered in this class. W0 and W hand on to Room's cursor helpers.
 */
object k_2 {
    /**
     * No cancellation signal is passed, so the query runs to the end. The caller owns the returned
     * cursor and must close it.
     */
    @JvmStatic
    fun W0(database: RoomDatabase, statement: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        query(database, statement, maybeCopy, null)

    /**
     * Throws when the cursor lacks the column, so a renamed column fails at once instead of
     * reading from a wrong index.
     */
    @JvmStatic
    fun W(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)

    /**
     * Merges a stored row into the item an upsert is about to write: ids the item lacks are taken
     * from the stored row, and so is each embedded group (general, rating, user state) the item
     * leaves null. Entities without nullable parts (seasons) are left as they are.
     */
    @JvmStatic
    fun L0(item: Any, stored: Any) {
        // Any other pair of types leaves item as it was, with no error.
        if (item !is MyListItem || stored !is MyListItem) return
        val storedIds = stored.ids
        // Only an item that already has an Ids object gains ids. Example: an item with tmdbid 5
        // and imdbid null, merged with a stored row that has an imdbid, keeps 5 and takes the
        // stored imdbid.
        item.ids?.apply {
            if (storedIds != null) {
                tmdbid = tmdbid ?: storedIds.tmdbid
                imdbid = imdbid ?: storedIds.imdbid
                traktid = traktid ?: storedIds.traktid
                tvdbid = tvdbid ?: storedIds.tvdbid
            }
        }
        // Groups are taken whole: a non-null group in item stays as it is, even with null fields
        // inside, and a null one becomes the stored group, which may also be null.
        item.general = item.general ?: stored.general
        item.rating = item.rating ?: stored.rating
        item.userAction = item.userAction ?: stored.userAction
    }

    /** The title a my-list item sorts by. */
    @JvmStatic
    fun k0(item: MyListItem): String? = item.general?.title

    /** The user's state of a my-list item. */
    @JvmStatic
    fun n0(item: MyListItem): UserAction? = item.userAction

    /** The navigation controller of the host the fragment is shown in. */
    @JvmStatic
    fun N(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** Observes data while fragment's view lives: binder gets each value. */
    @JvmStatic
    fun <T> O0(fragment: Fragment, data: LiveData<T>, binder: Observer<T>) =
        data.observe(fragment.viewLifecycleOwner, binder)

    /** The same for a binder that holds no fragment: it is handed the fragment with each value. */
    @JvmStatic
    fun <F : Fragment, T> O0(fragment: F, data: LiveData<T>, binder: (F, T) -> Unit) =
        data.observe(fragment.viewLifecycleOwner) { binder(fragment, it) }
}
