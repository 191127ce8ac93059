/*
 * The common shape of library movies, shows and episodes. Their ids are read-only, while general
 * info, rating and user action can be replaced; any of them may be null.
 */
package mylist

import com.domain.persistence.entities.embeded.GeneralInfo
import com.domain.persistence.entities.embeded.Ids
import com.domain.persistence.entities.embeded.Rating
import com.domain.persistence.entities.embeded.UserAction

/**
 * A movie, show or episode of the library, as the "My list" pages mix them.
 */
interface MyListItem {
    val ids: Ids?
    var general: GeneralInfo?
    var rating: Rating?
    var userAction: UserAction?
}
