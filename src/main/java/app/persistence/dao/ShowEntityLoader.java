/*
 * Reads one show from its query's result into a ShowEntity, assembling the embedded Ids,
 * GeneralInfo, Rating and UserAction objects from flat columns and passing them with the top-level
 * fields to the ShowEntity constructor. It draws on the ShowEntityDaoImpl for the database, the
 * genres converter and the date converter, and on the static ListConverter.toList for the genres
 * text. Only the first row counts, and an empty result returns null. The cursor is closed on every
 * path, and the query stays bound until finalize releases it.
 */
package app.persistence.dao;

import android.database.Cursor;

import androidx.activity.k_2;
import androidx.room.RoomSQLiteQuery;

import app.data.dao.ShowEntityDaoImpl;

import com.domain.persistence.entities.ShowEntity;
import com.domain.persistence.entities.embeded.GeneralInfo;
import com.domain.persistence.entities.embeded.Ids;
import com.domain.persistence.entities.embeded.Rating;
import com.domain.persistence.entities.embeded.UserAction;

import java.util.concurrent.Callable;

import converter.ListConverter;

public final class ShowEntityLoader implements Callable<ShowEntity> {
    public final ShowEntityDaoImpl dao;
    public final RoomSQLiteQuery query;

    public ShowEntityLoader(ShowEntityDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Runs when the garbage collector reclaims this object, so the same bound query can serve
     * several call() invocations before it is released.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final ShowEntity call() {
        Cursor cursor = k_2.W0(this.dao.getDatabase(), this.query, false);
        try {
            // All 43 positions are taken by column name up front and then used by the reads of the
            // first row below.
            int columnIndexOrThrow = k_2.W(cursor, "_id");
            int columnIndexOrThrow2 = k_2.W(cursor, "releaseTimeZone");
            int columnIndexOrThrow3 = k_2.W(cursor, "firstRelease");
            int columnIndexOrThrow4 = k_2.W(cursor, "releaseCountry");
            int columnIndexOrThrow5 = k_2.W(cursor, "network");
            int columnIndexOrThrow6 = k_2.W(cursor, "releaseWeekDay");
            int columnIndexOrThrow7 = k_2.W(cursor, "lastWatchedEpisodeId");
            int columnIndexOrThrow8 = k_2.W(cursor, "lastWatchedMs");
            int columnIndexOrThrow9 = k_2.W(cursor, "unwatchedCount");
            int columnIndexOrThrow10 = k_2.W(cursor, "notify");
            int columnIndexOrThrow11 = k_2.W(cursor, "status");
            int columnIndexOrThrow12 = k_2.W(cursor, "tmdbid");
            int columnIndexOrThrow13 = k_2.W(cursor, "imdbid");
            int columnIndexOrThrow14 = k_2.W(cursor, "traktid");
            int columnIndexOrThrow15 = k_2.W(cursor, "tvdbid");
            int columnIndexOrThrow16 = k_2.W(cursor, "title");
            int columnIndexOrThrow17 = k_2.W(cursor, "originalTitle");
            int columnIndexOrThrow18 = k_2.W(cursor, "overview");
            int columnIndexOrThrow19 = k_2.W(cursor, "releaseDate");
            int columnIndexOrThrow20 = k_2.W(cursor, "poster");
            int columnIndexOrThrow21 = k_2.W(cursor, "backdrop");
            int columnIndexOrThrow22 = k_2.W(cursor, "tagLine");
            int columnIndexOrThrow23 = k_2.W(cursor, "logo");
            int columnIndexOrThrow24 = k_2.W(cursor, "runtime");
            int columnIndexOrThrow25 = k_2.W(cursor, "genres");
            int columnIndexOrThrow26 = k_2.W(cursor, "certification");
            int columnIndexOrThrow27 = k_2.W(cursor, "tmdbVotes");
            int columnIndexOrThrow28 = k_2.W(cursor, "imdbVotes");
            int columnIndexOrThrow29 = k_2.W(cursor, "traktVotes");
            int columnIndexOrThrow30 = k_2.W(cursor, "tvdbVotes");
            int columnIndexOrThrow31 = k_2.W(cursor, "userVotes");
            int columnIndexOrThrow32 = k_2.W(cursor, "tmdbRating");
            int columnIndexOrThrow33 = k_2.W(cursor, "imdbRating");
            int columnIndexOrThrow34 = k_2.W(cursor, "traktRating");
            int columnIndexOrThrow35 = k_2.W(cursor, "tvdbRating");
            int columnIndexOrThrow36 = k_2.W(cursor, "userRating");
            int columnIndexOrThrow37 = k_2.W(cursor, "collected_at");
            int columnIndexOrThrow38 = k_2.W(cursor, "watched_at");
            int columnIndexOrThrow39 = k_2.W(cursor, "watchlist_at");
            int columnIndexOrThrow40 = k_2.W(cursor, "focus_at");
            int columnIndexOrThrow41 = k_2.W(cursor, "plays");
            int columnIndexOrThrow42 = k_2.W(cursor, "position");
            int columnIndexOrThrow43 = k_2.W(cursor, "hidden");
            // Stays null unless a first row exists, which is how a missing show comes back to the
            // caller.
            ShowEntity showEntity = null;
            // Rows after the first are never read.
            if (cursor.moveToFirst()) {
                // _id is read without an isNull check, as are releaseDate, notify, plays, position
                // and hidden; every other column maps SQL NULL to Java null and boxes numbers as
                // Integer, Long or Double.
                long id = cursor.getLong(columnIndexOrThrow);
                String releaseTimeZone = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                Long firstRelease = cursor.isNull(columnIndexOrThrow3) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow3));
                String releaseCountry = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String network = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                Integer releaseWeekDay = cursor.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow6));
                Integer lastWatchedEpisodeId = cursor.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow7));
                Integer lastWatchedMs = cursor.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow8));
                Integer unwatchedCount = cursor.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow9));
                // Stored as an integer flag: 0 gives false and any other value, e.g. 1, gives
                // true.
                boolean notify = cursor.getInt(columnIndexOrThrow10) != 0;
                String status = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                // Ids is filled by setters: the tmdb, trakt and tvdb ids as Integer, the imdb id
                // as a String.
                Ids ids = new Ids();
                ids.setTmdbid(cursor.isNull(columnIndexOrThrow12) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow12)));
                ids.setImdbid(cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13));
                ids.setTraktid(cursor.isNull(columnIndexOrThrow14) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow14)));
                ids.setTvdbid(cursor.isNull(columnIndexOrThrow15) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow15)));
                // Title through certification feed GeneralInfo's constructor in its parameter
                // order, with certification read inline there.
                String title = cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16);
                String originalTitle = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17);
                String overview = cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18);
                long releaseDate = cursor.getLong(columnIndexOrThrow19);
                String poster = cursor.isNull(columnIndexOrThrow20) ? null : cursor.getString(columnIndexOrThrow20);
                String backdrop = cursor.isNull(columnIndexOrThrow21) ? null : cursor.getString(columnIndexOrThrow21);
                String tagLine = cursor.isNull(columnIndexOrThrow22) ? null : cursor.getString(columnIndexOrThrow22);
                String logo = cursor.isNull(columnIndexOrThrow23) ? null : cursor.getString(columnIndexOrThrow23);
                Integer runtime = cursor.isNull(columnIndexOrThrow24) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow24));
                // Genres stay as the raw stored string until ListConverter.toList turns them into
                // a list below.
                String genres = cursor.isNull(columnIndexOrThrow25) ? null : cursor.getString(columnIndexOrThrow25);
                // If dao.genresConverter is null, this throws NullPointerException before the
                // genres string is converted.
                this.dao.getGenresConverter().getClass();
                GeneralInfo generalInfo = new GeneralInfo(title, originalTitle, overview, releaseDate, poster, backdrop, tagLine, logo, runtime, ListConverter.toList(genres), cursor.isNull(columnIndexOrThrow26) ? null : cursor.getString(columnIndexOrThrow26));
                // Rating gets vote counts as Integer and ratings as Double, one setter per source
                // plus the user's own.
                Rating rating = new Rating();
                rating.setTmdbVotes(cursor.isNull(columnIndexOrThrow27) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow27)));
                rating.setImdbVotes(cursor.isNull(columnIndexOrThrow28) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow28)));
                rating.setTraktVotes(cursor.isNull(columnIndexOrThrow29) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow29)));
                rating.setTvdbVotes(cursor.isNull(columnIndexOrThrow30) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow30)));
                rating.setUserVotes(cursor.isNull(columnIndexOrThrow31) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow31)));
                rating.setTmdbRating(cursor.isNull(columnIndexOrThrow32) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow32)));
                rating.setImdbRating(cursor.isNull(columnIndexOrThrow33) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow33)));
                rating.setTraktRating(cursor.isNull(columnIndexOrThrow34) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow34)));
                rating.setTvdbRating(cursor.isNull(columnIndexOrThrow35) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow35)));
                rating.setUserRating(cursor.isNull(columnIndexOrThrow36) ? null : Double.valueOf(cursor.getDouble(columnIndexOrThrow36)));
                // UserAction combines four dates with the play count, playback position and the
                // hidden flag.
                UserAction userAction = new UserAction();
                // Date columns are read as strings, null when the column is NULL, and handed to
                // dateConverter.toDate. An exception thrown there ends the read.
                userAction.setCollected_at(this.dao.getDateConverter().toDate(cursor.isNull(columnIndexOrThrow37) ? null : cursor.getString(columnIndexOrThrow37)));
                userAction.setWatched_at(this.dao.getDateConverter().toDate(cursor.isNull(columnIndexOrThrow38) ? null : cursor.getString(columnIndexOrThrow38)));
                userAction.setWatchlist_at(this.dao.getDateConverter().toDate(cursor.isNull(columnIndexOrThrow39) ? null : cursor.getString(columnIndexOrThrow39)));
                userAction.setFocus_at(this.dao.getDateConverter().toDate(cursor.isNull(columnIndexOrThrow40) ? null : cursor.getString(columnIndexOrThrow40)));
                // Plays and position use the primitive getters directly, with no null check.
                userAction.setPlays(cursor.getInt(columnIndexOrThrow41));
                userAction.setPosition(cursor.getLong(columnIndexOrThrow42));
                // Same flag rule as notify: any nonzero value means hidden.
                userAction.setHidden(cursor.getInt(columnIndexOrThrow43) != 0);
                // Arguments follow the constructor's order: id, the four embedded objects, then
                // the release and watch fields, ending with notify and status.
                showEntity = new ShowEntity(id, ids, generalInfo, rating, userAction, releaseTimeZone, firstRelease, releaseCountry, network, releaseWeekDay, lastWatchedEpisodeId, lastWatchedMs, unwatchedCount, notify, status);
            }
            // Null here means the query matched no row.
            return showEntity;
        } finally {
            // Closed even when a converter throws partway through the row, so a failed read still
            // gives its cursor back.
            cursor.close();
        }
    }
}
