/*
 * Runs a prepared Room query against the database held by an UpNextEpisodeDao_Impl and turns every
 * result row into an UpNextEpisodeEntity, returning them as a list in cursor order. The DAO
 * supplies both the database and the instant converter used for the user-action timestamps, so the
 * callable keeps a reference to that owner. Each call finds every column by name once, then walks
 * the rows. For each row it builds four embedded objects (Ids, GeneralInfo, Rating, UserAction)
 * alongside the episode and series scalars and passes them all to the entity constructor. The
 * prepared statement is released only at finalization, not at the end of call.
 */
package app.persistence.dao;

import android.database.Cursor;

import androidx.activity.k_2;
import androidx.room.RoomSQLiteQuery;

import com.domain.persistence.entities.UpNextEpisodeEntity;
import com.domain.persistence.entities.embeded.GeneralInfo;
import com.domain.persistence.entities.embeded.Ids;
import com.domain.persistence.entities.embeded.Rating;
import com.domain.persistence.entities.embeded.UserAction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import converter.ListConverter;

public final class UpNextEpisodesCallable implements Callable<List<UpNextEpisodeEntity>> {
    /**
     * Owning DAO. call reads its database field to run the query and its instantConverter field
     * for the four timestamp columns, so both must be set before call runs.
     */
    public final UpNextEpisodeDao_Impl dao;
    /**
     * Prepared query with its arguments already bound. call reuses it on every invocation, and
     * only finalize releases it.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Releases the statement when the garbage collector finalizes this object, so the statement
     * stays usable across repeated calls until then. When that happens is up to the collector.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    /**
     * Stores both references as given, with no null checks, so a null owner or statement shows up
     * only when call or finalize dereferences it.
     */
    public UpNextEpisodesCallable(UpNextEpisodeDao_Impl owner, RoomSQLiteQuery statement) {
        this.dao = owner;
        this.statement = statement;
    }

    /**
     * Builds a fresh list on each call, and an empty result set gives an empty list rather than
     * null. Any throwable raised inside the try closes the cursor and is rethrown unchanged, and
     * no rows read up to that point are returned.
     */
    @Override
    public List<UpNextEpisodeEntity> call() throws Exception {
        ArrayList<UpNextEpisodeEntity> _result;
        // The cursor obtained here must be closed on every path. The catch block and the close
        // after the try together make sure of that.
        Cursor _cursor = k_2.W0(this.dao.database, this.statement, false);
        try {
            // Each column position is looked up by name once, before the loop, and the same int is
            // reused for every row, so the per-row reads below are plain index reads.
            int _cursorIndexOf_id = k_2.W(_cursor, "_id");
            int _cursorIndexOf_seasonId = k_2.W(_cursor, "season_id");
            int _cursorIndexOf_seriesTvdbId = k_2.W(_cursor, "series_tvdb_id");
            int _cursorIndexOf_seriesTitle = k_2.W(_cursor, "series_title");
            int _cursorIndexOf_seriesOriginalTitle = k_2.W(_cursor, "series_originalTitle");
            int _cursorIndexOf_seriesReleaseYear = k_2.W(_cursor, "series_release_year");
            int _cursorIndexOf_seriesTmdbId = k_2.W(_cursor, "series_tmdb_id");
            int _cursorIndexOf_episodeNumber = k_2.W(_cursor, "episode_number");
            int _cursorIndexOf_episodeAbsoluteNumber = k_2.W(_cursor, "episode_absolute_number");
            int _cursorIndexOf_episodeSeasonNumber = k_2.W(_cursor, "episode_season_number");
            int _cursorIndexOf_episodeDvdNumber = k_2.W(_cursor, "episode_dvd_number");
            int _cursorIndexOf_episodeDirectors = k_2.W(_cursor, "episode_directors");
            int _cursorIndexOf_episodeWriters = k_2.W(_cursor, "episode_writers");
            int _cursorIndexOf_episodeStars = k_2.W(_cursor, "episode_stars");
            int _cursorIndexOf_episodeFirstAiredMs = k_2.W(_cursor, "episode_firstairedms");
            int _cursorIndexOf_episodeLastEdit = k_2.W(_cursor, "episode_lastedit");
            int _cursorIndexOf_episodeLastUpdate = k_2.W(_cursor, "episode_lastupdate");
            int _cursorIndexOf_tmdbId = k_2.W(_cursor, "tmdbid");
            int _cursorIndexOf_imdbId = k_2.W(_cursor, "imdbid");
            int _cursorIndexOf_traktId = k_2.W(_cursor, "traktid");
            int _cursorIndexOf_tvdbId = k_2.W(_cursor, "tvdbid");
            int _cursorIndexOf_title = k_2.W(_cursor, "title");
            int _cursorIndexOf_originalTitle = k_2.W(_cursor, "originalTitle");
            int _cursorIndexOf_overview = k_2.W(_cursor, "overview");
            int _cursorIndexOf_releaseDate = k_2.W(_cursor, "releaseDate");
            int _cursorIndexOf_poster = k_2.W(_cursor, "poster");
            int _cursorIndexOf_backdrop = k_2.W(_cursor, "backdrop");
            int _cursorIndexOf_tagLine = k_2.W(_cursor, "tagLine");
            int _cursorIndexOf_logo = k_2.W(_cursor, "logo");
            int _cursorIndexOf_runtime = k_2.W(_cursor, "runtime");
            int _cursorIndexOf_genres = k_2.W(_cursor, "genres");
            int _cursorIndexOf_certification = k_2.W(_cursor, "certification");
            int _cursorIndexOf_tmdbVotes = k_2.W(_cursor, "tmdbVotes");
            int _cursorIndexOf_imdbVotes = k_2.W(_cursor, "imdbVotes");
            int _cursorIndexOf_traktVotes = k_2.W(_cursor, "traktVotes");
            int _cursorIndexOf_tvdbVotes = k_2.W(_cursor, "tvdbVotes");
            int _cursorIndexOf_userVotes = k_2.W(_cursor, "userVotes");
            int _cursorIndexOf_tmdbRating = k_2.W(_cursor, "tmdbRating");
            int _cursorIndexOf_imdbRating = k_2.W(_cursor, "imdbRating");
            int _cursorIndexOf_traktRating = k_2.W(_cursor, "traktRating");
            int _cursorIndexOf_tvdbRating = k_2.W(_cursor, "tvdbRating");
            int _cursorIndexOf_userRating = k_2.W(_cursor, "userRating");
            int _cursorIndexOf_collected_at = k_2.W(_cursor, "collected_at");
            int _cursorIndexOf_watched_at = k_2.W(_cursor, "watched_at");
            int _cursorIndexOf_watchlist_at = k_2.W(_cursor, "watchlist_at");
            int _cursorIndexOf_focus_at = k_2.W(_cursor, "focus_at");
            int _cursorIndexOf_plays = k_2.W(_cursor, "plays");
            int _cursorIndexOf_position = k_2.W(_cursor, "position");
            int _cursorIndexOf_hidden = k_2.W(_cursor, "hidden");
            // getCount only sizes the backing array. For 3 rows the list starts with capacity 3
            // and no elements; with 0 rows the loop body never runs.
            _result = new ArrayList<>(_cursor.getCount());
            // moveToNext starts before the first row, so the first call lands on row 0, and the
            // loop ends when it returns false after the last row.
            while (_cursor.moveToNext()) {
                // Columns read with a bare getInt or getLong, such as _id, season_id and
                // episode_number, have no null check, so how a NULL there is read is left to the
                // cursor. Only the columns wrapped in isNull become null fields.
                long _tmpId = _cursor.getLong(_cursorIndexOf_id);
                int _tmpSeason_id = _cursor.getInt(_cursorIndexOf_seasonId);
                int _tmpSeries_tvdb_id = _cursor.getInt(_cursorIndexOf_seriesTvdbId);
                String _tmpSeries_title = _cursor.isNull(_cursorIndexOf_seriesTitle) ? null : _cursor.getString(_cursorIndexOf_seriesTitle);
                String _tmpSeries_originalTitle = _cursor.isNull(_cursorIndexOf_seriesOriginalTitle) ? null : _cursor.getString(_cursorIndexOf_seriesOriginalTitle);
                Integer _tmpSeries_release_year = _cursor.isNull(_cursorIndexOf_seriesReleaseYear) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOf_seriesReleaseYear));
                Integer _tmpSeries_tmdb_id = _cursor.isNull(_cursorIndexOf_seriesTmdbId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOf_seriesTmdbId));
                int _tmpEpisode_number = _cursor.getInt(_cursorIndexOf_episodeNumber);
                Integer _tmpEpisode_absolute_number = _cursor.isNull(_cursorIndexOf_episodeAbsoluteNumber) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOf_episodeAbsoluteNumber));
                int _tmpEpisode_season_number = _cursor.getInt(_cursorIndexOf_episodeSeasonNumber);
                // The DVD number is the only episode number kept as a nullable Double rather than
                // an integer.
                Double _tmpEpisode_dvd_number = _cursor.isNull(_cursorIndexOf_episodeDvdNumber) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOf_episodeDvdNumber));
                // The raw text, or null, is handed to ListConverter.toList, which produces the
                // List<String> stored on the entity.
                String tmp = _cursor.isNull(_cursorIndexOf_episodeDirectors) ? null : _cursor.getString(_cursorIndexOf_episodeDirectors);
                List<String> _tmpEpisode_directors = ListConverter.toList(tmp);
                List<String> _tmpEpisode_writers = ListConverter.toList(_cursor.isNull(_cursorIndexOf_episodeWriters) ? null : _cursor.getString(_cursorIndexOf_episodeWriters));
                List<String> _tmpEpisode_stars = ListConverter.toList(_cursor.isNull(_cursorIndexOf_episodeStars) ? null : _cursor.getString(_cursorIndexOf_episodeStars));
                // The three episode timestamps are longs read as they are, with no conversion. The
                // user-action times further down, by contrast, go through the DAO's instant
                // converter.
                long _tmpEpisode_firstAiredMs = _cursor.getLong(_cursorIndexOf_episodeFirstAiredMs);
                long _tmpEpisode_lastEditMs = _cursor.getLong(_cursorIndexOf_episodeLastEdit);
                long _tmpEpisode_lastUpdateMs = _cursor.getLong(_cursorIndexOf_episodeLastUpdate);
                // Ids is filled through setters after a no-argument construction. imdbid is the
                // only identifier read as text; the other three become nullable Integers.
                Ids _tmpIds = new Ids();
                _tmpIds.setTmdbid(_cursor.isNull(_cursorIndexOf_tmdbId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOf_tmdbId)));
                _tmpIds.setImdbid(_cursor.isNull(_cursorIndexOf_imdbId) ? null : _cursor.getString(_cursorIndexOf_imdbId));
                _tmpIds.setTraktid(_cursor.isNull(_cursorIndexOf_traktId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOf_traktId)));
                _tmpIds.setTvdbid(_cursor.isNull(_cursorIndexOf_tvdbId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOf_tvdbId)));
                // GeneralInfo is also built positionally. releaseDate is read as a plain long with
                // no null check, unlike its neighbours, so a NULL there does not arrive as null.
                // genres goes through the same toList call as the episode people lists.
                GeneralInfo generalInfo = new GeneralInfo(_cursor.isNull(_cursorIndexOf_title) ? null : _cursor.getString(_cursorIndexOf_title), _cursor.isNull(_cursorIndexOf_originalTitle) ? null : _cursor.getString(_cursorIndexOf_originalTitle), _cursor.isNull(_cursorIndexOf_overview) ? null : _cursor.getString(_cursorIndexOf_overview), _cursor.getLong(_cursorIndexOf_releaseDate), _cursor.isNull(_cursorIndexOf_poster) ? null : _cursor.getString(_cursorIndexOf_poster), _cursor.isNull(_cursorIndexOf_backdrop) ? null : _cursor.getString(_cursorIndexOf_backdrop), _cursor.isNull(_cursorIndexOf_tagLine) ? null : _cursor.getString(_cursorIndexOf_tagLine), _cursor.isNull(_cursorIndexOf_logo) ? null : _cursor.getString(_cursorIndexOf_logo), _cursor.isNull(_cursorIndexOf_runtime) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOf_runtime)), ListConverter.toList(_cursor.isNull(_cursorIndexOf_genres) ? null : _cursor.getString(_cursorIndexOf_genres)), _cursor.isNull(_cursorIndexOf_certification) ? null : _cursor.getString(_cursorIndexOf_certification));
                // Votes become nullable Integers and ratings nullable Doubles. A NULL in one
                // column nulls only that field, and the rest of the Rating still fills.
                Rating _tmpRating = new Rating();
                _tmpRating.setTmdbVotes(_cursor.isNull(_cursorIndexOf_tmdbVotes) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOf_tmdbVotes)));
                _tmpRating.setImdbVotes(_cursor.isNull(_cursorIndexOf_imdbVotes) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOf_imdbVotes)));
                _tmpRating.setTraktVotes(_cursor.isNull(_cursorIndexOf_traktVotes) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOf_traktVotes)));
                _tmpRating.setTvdbVotes(_cursor.isNull(_cursorIndexOf_tvdbVotes) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOf_tvdbVotes)));
                _tmpRating.setUserVotes(_cursor.isNull(_cursorIndexOf_userVotes) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOf_userVotes)));
                _tmpRating.setTmdbRating(_cursor.isNull(_cursorIndexOf_tmdbRating) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOf_tmdbRating)));
                _tmpRating.setImdbRating(_cursor.isNull(_cursorIndexOf_imdbRating) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOf_imdbRating)));
                _tmpRating.setTraktRating(_cursor.isNull(_cursorIndexOf_traktRating) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOf_traktRating)));
                _tmpRating.setTvdbRating(_cursor.isNull(_cursorIndexOf_tvdbRating) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOf_tvdbRating)));
                _tmpRating.setUserRating(_cursor.isNull(_cursorIndexOf_userRating) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOf_userRating)));
                // The four *_at columns are stored as text and parsed by the owning DAO's
                // instantConverter, and a NULL column is passed to it as null.
                UserAction _tmpUserAction2 = new UserAction();
                _tmpUserAction2.setCollected_at(this.dao.instantConverter.fromString(_cursor.isNull(_cursorIndexOf_collected_at) ? null : _cursor.getString(_cursorIndexOf_collected_at)));
                _tmpUserAction2.setWatched_at(this.dao.instantConverter.fromString(_cursor.isNull(_cursorIndexOf_watched_at) ? null : _cursor.getString(_cursorIndexOf_watched_at)));
                _tmpUserAction2.setWatchlist_at(this.dao.instantConverter.fromString(_cursor.isNull(_cursorIndexOf_watchlist_at) ? null : _cursor.getString(_cursorIndexOf_watchlist_at)));
                _tmpUserAction2.setFocus_at(this.dao.instantConverter.fromString(_cursor.isNull(_cursorIndexOf_focus_at) ? null : _cursor.getString(_cursorIndexOf_focus_at)));
                // plays and position are read without null checks, like the other primitive
                // columns.
                _tmpUserAction2.setPlays(_cursor.getInt(_cursorIndexOf_plays));
                _tmpUserAction2.setPosition(_cursor.getLong(_cursorIndexOf_position));
                // hidden is an integer flag: 0 gives false, and any other value, 1 or 2 alike,
                // gives true.
                _tmpUserAction2.setHidden(_cursor.getInt(_cursorIndexOf_hidden) != 0);
                // Arguments are positional, and several neighbours share a type: season_id,
                // series_tvdb_id, episode number and episode season number are all int. Reordering
                // them still compiles but puts data in the wrong fields, so keep this order
                // matched to the entity constructor.
                _result.add(new UpNextEpisodeEntity(_tmpId, _tmpIds, generalInfo, _tmpRating, _tmpUserAction2, _tmpSeason_id, _tmpSeries_tvdb_id, _tmpSeries_title, _tmpSeries_originalTitle, _tmpSeries_release_year, _tmpSeries_tmdb_id, _tmpEpisode_number, _tmpEpisode_absolute_number, _tmpEpisode_season_number, _tmpEpisode_dvd_number, _tmpEpisode_directors, _tmpEpisode_writers, _tmpEpisode_stars, _tmpEpisode_firstAiredMs, _tmpEpisode_lastEditMs, _tmpEpisode_lastUpdateMs));
            }
        } catch (Throwable th) {
            // Closed here before rethrowing so a failed read does not leave the cursor open. The
            // throwable is rethrown exactly as caught.
            _cursor.close();
            throw th;
        }
        // Close on the normal path. It runs only when the try finished, since the catch always
        // rethrows, so the cursor is closed exactly once either way.
        _cursor.close();
        // This is the list built above, holding one entity per row in the order the cursor
        // returned them.
        return _result;
    }
}
