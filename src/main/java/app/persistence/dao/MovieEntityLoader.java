/*
 * Loads at most one movie. call() runs the held Room query against the database of the given
 * MovieDaoImpl, reads only the first cursor row and builds a MovieEntity from its _id plus four
 * embedded parts: Ids, GeneralInfo, Rating and UserAction. Nullable columns go through isNull
 * checks into boxed values or null. Genres pass through ListConverter, and the four timestamps
 * pass through the DAO's DateConverter. call() does not release the query, so the loader can run
 * it again; release happens in finalize().
 */
package app.persistence.dao;

import android.database.Cursor;

import androidx.activity.k_2;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.domain.persistence.entities.MovieEntity;
import com.domain.persistence.entities.embeded.GeneralInfo;
import com.domain.persistence.entities.embeded.Ids;
import com.domain.persistence.entities.embeded.Rating;
import com.domain.persistence.entities.embeded.UserAction;

import converter.DateConverter;

import java.util.concurrent.Callable;

import converter.ListConverter;

public final class MovieEntityLoader implements Callable {
    /**
     * The query read by every call(); it stays open across calls and is released in finalize().
     */
    public final RoomSQLiteQuery query;
    /**
     * Supplies both the database the query runs on and the DateConverter used for the timestamp
     * columns.
     */
    public final MovieDaoImpl holder;

    public MovieEntityLoader(MovieDaoImpl movieDaoImpl, RoomSQLiteQuery query) {
        this.holder = movieDaoImpl;
        this.query = query;
    }

    @Override
    public final void finalize() {
        // Release is tied to garbage collection rather than to call(), so repeated calls reuse the
        // same query object.
        this.query.release();
    }

    @Override
    public final Object call() {
        // Used only for focus_at; it stays null when that column is SQL NULL, and toDate then
        // receives null.
        String str = null;
        RoomDatabase _db = this.holder.getDatabase();
        DateConverter _dateConverter = this.holder.getConverters();
        // The cursor is opened before the try, so the finally block closes it on both a normal
        // return and an exception.
        Cursor _cursor = k_2.W0(_db, this.query, false);
        try {
            // Column lookups run before reading, so a missing column fails even on an empty result
            int _cursorIndexOfId = k_2.W(_cursor, "_id");
            int _cursorIndexOfTmdbid = k_2.W(_cursor, "tmdbid");
            int _cursorIndexOfImdbid = k_2.W(_cursor, "imdbid");
            int _cursorIndexOfTraktid = k_2.W(_cursor, "traktid");
            int _cursorIndexOfTvdbid = k_2.W(_cursor, "tvdbid");
            int _cursorIndexOfTitle = k_2.W(_cursor, "title");
            int _cursorIndexOfOriginalTitle = k_2.W(_cursor, "originalTitle");
            int _cursorIndexOfOverview = k_2.W(_cursor, "overview");
            int _cursorIndexOfReleaseDate = k_2.W(_cursor, "releaseDate");
            int _cursorIndexOfPoster = k_2.W(_cursor, "poster");
            int _cursorIndexOfBackdrop = k_2.W(_cursor, "backdrop");
            int _cursorIndexOfTagLine = k_2.W(_cursor, "tagLine");
            int _cursorIndexOfLogo = k_2.W(_cursor, "logo");
            int _cursorIndexOfRuntime = k_2.W(_cursor, "runtime");
            int _cursorIndexOfGenres = k_2.W(_cursor, "genres");
            int _cursorIndexOfCertification = k_2.W(_cursor, "certification");
            int _cursorIndexOfTmdbVotes = k_2.W(_cursor, "tmdbVotes");
            int _cursorIndexOfImdbVotes = k_2.W(_cursor, "imdbVotes");
            int _cursorIndexOfTraktVotes = k_2.W(_cursor, "traktVotes");
            int _cursorIndexOfTvdbVotes = k_2.W(_cursor, "tvdbVotes");
            int _cursorIndexOfUserVotes = k_2.W(_cursor, "userVotes");
            int _cursorIndexOfTmdbRating = k_2.W(_cursor, "tmdbRating");
            int _cursorIndexOfImdbRating = k_2.W(_cursor, "imdbRating");
            int _cursorIndexOfTraktRating = k_2.W(_cursor, "traktRating");
            int _cursorIndexOfTvdbRating = k_2.W(_cursor, "tvdbRating");
            int _cursorIndexOfUserRating = k_2.W(_cursor, "userRating");
            int _cursorIndexOfCollectedAt = k_2.W(_cursor, "collected_at");
            int _cursorIndexOfWatchedAt = k_2.W(_cursor, "watched_at");
            int _cursorIndexOfWatchlistAt = k_2.W(_cursor, "watchlist_at");
            int _cursorIndexOfFocusAt = k_2.W(_cursor, "focus_at");
            int _cursorIndexOfPlays = k_2.W(_cursor, "plays");
            int _cursorIndexOfPosition = k_2.W(_cursor, "position");
            int _cursorIndexOfHidden = k_2.W(_cursor, "hidden");
            // Stays null when the result set is empty, and call() returns that null.
            MovieEntity _result = null;
            // Only the first row is mapped; any further rows the query returns are ignored.
            if (_cursor.moveToFirst()) {
                // _id is read as a primitive long with no isNull check.
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                Ids ids = new Ids();
                // Each optional column is tested with isNull first because getInt returns a
                // primitive int, which cannot carry null; for example, a NULL tmdbid leaves the
                // Ids field null rather than a number.
                ids.setTmdbid(_cursor.isNull(_cursorIndexOfTmdbid) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTmdbid)));
                ids.setImdbid(_cursor.isNull(_cursorIndexOfImdbid) ? null : _cursor.getString(_cursorIndexOfImdbid));
                ids.setTraktid(_cursor.isNull(_cursorIndexOfTraktid) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTraktid)));
                ids.setTvdbid(_cursor.isNull(_cursorIndexOfTvdbid) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTvdbid)));
                // releaseDate is read with getLong and no isNull check, unlike the text columns
                // around it; genres text goes through ListConverter.toList, which receives null
                // when the column is NULL.
                GeneralInfo _tmpGeneral = new GeneralInfo(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle), _cursor.isNull(_cursorIndexOfOriginalTitle) ? null : _cursor.getString(_cursorIndexOfOriginalTitle), _cursor.isNull(_cursorIndexOfOverview) ? null : _cursor.getString(_cursorIndexOfOverview), _cursor.getLong(_cursorIndexOfReleaseDate), _cursor.isNull(_cursorIndexOfPoster) ? null : _cursor.getString(_cursorIndexOfPoster), _cursor.isNull(_cursorIndexOfBackdrop) ? null : _cursor.getString(_cursorIndexOfBackdrop), _cursor.isNull(_cursorIndexOfTagLine) ? null : _cursor.getString(_cursorIndexOfTagLine), _cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo), _cursor.isNull(_cursorIndexOfRuntime) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRuntime)), ListConverter.toList(_cursor.isNull(_cursorIndexOfGenres) ? null : _cursor.getString(_cursorIndexOfGenres)), _cursor.isNull(_cursorIndexOfCertification) ? null : _cursor.getString(_cursorIndexOfCertification));
                Rating rating = new Rating();
                rating.setTmdbVotes(_cursor.isNull(_cursorIndexOfTmdbVotes) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTmdbVotes)));
                rating.setImdbVotes(_cursor.isNull(_cursorIndexOfImdbVotes) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfImdbVotes)));
                rating.setTraktVotes(_cursor.isNull(_cursorIndexOfTraktVotes) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTraktVotes)));
                rating.setTvdbVotes(_cursor.isNull(_cursorIndexOfTvdbVotes) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTvdbVotes)));
                rating.setUserVotes(_cursor.isNull(_cursorIndexOfUserVotes) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfUserVotes)));
                // Ratings use getDouble boxed to Double, while the vote counts above use getInt
                // boxed to Integer.
                rating.setTmdbRating(_cursor.isNull(_cursorIndexOfTmdbRating) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfTmdbRating)));
                rating.setImdbRating(_cursor.isNull(_cursorIndexOfImdbRating) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfImdbRating)));
                rating.setTraktRating(_cursor.isNull(_cursorIndexOfTraktRating) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfTraktRating)));
                rating.setTvdbRating(_cursor.isNull(_cursorIndexOfTvdbRating) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfTvdbRating)));
                rating.setUserRating(_cursor.isNull(_cursorIndexOfUserRating) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfUserRating)));
                UserAction _tmpUserAction = new UserAction();
                // Timestamps are stored as text and turned into dates by the DAO's DateConverter;
                // a NULL column passes null into toDate.
                _tmpUserAction.setCollected_at(_dateConverter.toDate(_cursor.isNull(_cursorIndexOfCollectedAt) ? null : _cursor.getString(_cursorIndexOfCollectedAt)));
                _tmpUserAction.setWatched_at(_dateConverter.toDate(_cursor.isNull(_cursorIndexOfWatchedAt) ? null : _cursor.getString(_cursorIndexOfWatchedAt)));
                _tmpUserAction.setWatchlist_at(_dateConverter.toDate(_cursor.isNull(_cursorIndexOfWatchlistAt) ? null : _cursor.getString(_cursorIndexOfWatchlistAt)));
                if (!_cursor.isNull(_cursorIndexOfFocusAt)) {
                    str = _cursor.getString(_cursorIndexOfFocusAt);
                }
                _tmpUserAction.setFocus_at(_dateConverter.toDate(str));
                // plays, position and hidden are read as primitives with no isNull check.
                _tmpUserAction.setPlays(_cursor.getInt(_cursorIndexOfPlays));
                _tmpUserAction.setPosition(_cursor.getLong(_cursorIndexOfPosition));
                // Any nonzero integer counts as hidden; for example, 1 or 2 give true and 0 gives
                // false.
                boolean _tmpHidden = _cursor.getInt(_cursorIndexOfHidden) != 0;
                _tmpUserAction.setHidden(_tmpHidden);
                // All four embedded parts are new objects, so an entity built here holds no null
                // part even when all of that part's columns are NULL.
                _result = new MovieEntity(_tmpId, ids, _tmpGeneral, rating, _tmpUserAction);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
