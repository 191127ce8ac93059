/*
 * Reads at most one episode row from the statement held by the loader and builds an EpisodeEntity
 * from it, or returns null when the cursor has no rows. EpisodeEntity is built through its
 * constructor, while Ids, Rating and UserAction are filled through setters and GeneralInfo through
 * its own constructor. EpisodeDaoImpl supplies the database and the DateConverter, and these are
 * read from its fields at the start of each call. call() first resolves every column index, then
 * reads the first row column by column into locals and the four embedded objects, and finally
 * passes them with the scalar fields to the EpisodeEntity constructor. The cursor is closed on
 * every exit from call(), while the statement is released only in finalize.
 */
package app.persistence.dao;

import android.database.Cursor;

import androidx.activity.k_2;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.domain.persistence.entities.EpisodeEntity;
import com.domain.persistence.entities.embeded.GeneralInfo;
import com.domain.persistence.entities.embeded.Ids;
import com.domain.persistence.entities.embeded.Rating;
import com.domain.persistence.entities.embeded.UserAction;

import java.util.List;
import java.util.concurrent.Callable;

import converter.DateConverter;
import converter.ListConverter;

/**
 * call() is typed to return Object, so callers get either an EpisodeEntity or null and must cast
 * the result themselves.
 */
public final class EpisodeEntityLoader implements Callable<Object> {
  /**
   * Query this loader runs; call() only reads it and never releases it, so the same statement
   * serves every call until finalize.
   */
  public final RoomSQLiteQuery statement;

  /**
   * Holder of the database and date converter, both read from its fields at the start of each
   * call().
   */
  public final EpisodeDaoImpl dao;

  public EpisodeEntityLoader(EpisodeDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final Object call() {
    RoomDatabase __db = dao.database;
    // The converter is an instance taken from the DAO and is used only for the four UserAction
    // timestamp columns, which are read as strings.
    DateConverter __dateConverter = dao.dateConverter;
    // The cursor is obtained before the try block, so the finally below only ever closes a cursor
    // that exists; the statement itself is left open here.
    final Cursor _cursor = k_2.W0(__db, this.statement, false);
    try {
      // Each index is resolved once, before any row is read, and is then used as the column
      // position for the getters below; renaming a column in the query means changing its string
      // here as well.
      final int _cursorIndexOfId = k_2.W(_cursor, "_id");
      final int _cursorIndexOfSeasonId = k_2.W(_cursor, "season_id");
      final int _cursorIndexOfSeriesTvdbId = k_2.W(_cursor, "series_tvdb_id");
      final int _cursorIndexOfSeriesTitle = k_2.W(_cursor, "series_title");
      final int _cursorIndexOfSeriesOriginalTitle = k_2.W(_cursor, "series_originalTitle");
      final int _cursorIndexOfSeriesReleaseYear = k_2.W(_cursor, "series_release_year");
      final int _cursorIndexOfSeriesTmdbId = k_2.W(_cursor, "series_tmdb_id");
      final int _cursorIndexOfEpisodeNumber = k_2.W(_cursor, "episode_number");
      final int _cursorIndexOfEpisodeAbsoluteNumber = k_2.W(_cursor, "episode_absolute_number");
      final int _cursorIndexOfEpisodeSeasonNumber = k_2.W(_cursor, "episode_season_number");
      final int _cursorIndexOfEpisodeDvdNumber = k_2.W(_cursor, "episode_dvd_number");
      final int _cursorIndexOfDirectors = k_2.W(_cursor, "episode_directors");
      final int _cursorIndexOfWriters = k_2.W(_cursor, "episode_writers");
      final int _cursorIndexOfStars = k_2.W(_cursor, "episode_stars");
      final int _cursorIndexOfFirstairedMs = k_2.W(_cursor, "episode_firstairedms");
      final int _cursorIndexOfLastEdit = k_2.W(_cursor, "episode_lastedit");
      final int _cursorIndexOfLastUpadte = k_2.W(_cursor, "episode_lastupdate");
      final int _cursorIndexOfTmdbid = k_2.W(_cursor, "tmdbid");
      final int _cursorIndexOfImdbid = k_2.W(_cursor, "imdbid");
      final int _cursorIndexOfTraktid = k_2.W(_cursor, "traktid");
      final int _cursorIndexOfTvdbid = k_2.W(_cursor, "tvdbid");
      final int _cursorIndexOfTitle = k_2.W(_cursor, "title");
      final int _cursorIndexOfOriginalTitle = k_2.W(_cursor, "originalTitle");
      final int _cursorIndexOfOverview = k_2.W(_cursor, "overview");
      final int _cursorIndexOfReleaseDate = k_2.W(_cursor, "releaseDate");
      final int _cursorIndexOfPoster = k_2.W(_cursor, "poster");
      final int _cursorIndexOfBackdrop = k_2.W(_cursor, "backdrop");
      final int _cursorIndexOfTagLine = k_2.W(_cursor, "tagLine");
      final int _cursorIndexOfLogo = k_2.W(_cursor, "logo");
      final int _cursorIndexOfRuntime = k_2.W(_cursor, "runtime");
      final int _cursorIndexOfGenres = k_2.W(_cursor, "genres");
      final int _cursorIndexOfCertification = k_2.W(_cursor, "certification");
      final int _cursorIndexOfTmdbVotes = k_2.W(_cursor, "tmdbVotes");
      final int _cursorIndexOfImdbVotes = k_2.W(_cursor, "imdbVotes");
      final int _cursorIndexOfTraktVotes = k_2.W(_cursor, "traktVotes");
      final int _cursorIndexOfTvdbVotes = k_2.W(_cursor, "tvdbVotes");
      final int _cursorIndexOfUserVotes = k_2.W(_cursor, "userVotes");
      final int _cursorIndexOfTmdbRating = k_2.W(_cursor, "tmdbRating");
      final int _cursorIndexOfImdbRating = k_2.W(_cursor, "imdbRating");
      final int _cursorIndexOfTraktRating = k_2.W(_cursor, "traktRating");
      final int _cursorIndexOfTvdbRating = k_2.W(_cursor, "tvdbRating");
      final int _cursorIndexOfUserRating = k_2.W(_cursor, "userRating");
      final int _cursorIndexOfCollectedAt = k_2.W(_cursor, "collected_at");
      final int _cursorIndexOfWatchedAt = k_2.W(_cursor, "watched_at");
      final int _cursorIndexOfWatchListAt = k_2.W(_cursor, "watchlist_at");
      final int _cursorIndexOfFocusAt = k_2.W(_cursor, "focus_at");
      final int _cursorIndexOfPlays = k_2.W(_cursor, "plays");
      final int _cursorIndexOfPosition = k_2.W(_cursor, "position");
      final int _cursorIndexOfHidden = k_2.W(_cursor, "hidden");
      // _result is final, so each branch of the following if must assign it exactly once.
      final EpisodeEntity _result;
      // Only the first row is used: moveToFirst is called once, any further rows are ignored, and
      // an empty cursor leads to a null result.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        // Primitive fields such as the id, season id, episode and season numbers, the three long
        // timestamps, plays and position are read with no isNull check, since their locals are
        // primitives that cannot hold null.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpSeasonId;
        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        final int _tmpSeriesTvdbId;
        _tmpSeriesTvdbId = _cursor.getInt(_cursorIndexOfSeriesTvdbId);
        final String _tmpSeriesTitle;
        // Nullable columns all follow this pattern: isNull is tested first so that a SQL NULL
        // becomes a Java null rather than going through a typed getter.
        if (_cursor.isNull(_cursorIndexOfSeriesTitle)) {
          _tmpSeriesTitle = null;
        } else {
          _tmpSeriesTitle = _cursor.getString(_cursorIndexOfSeriesTitle);
        }
        final String _tmpSeriesOriginalTitle;
        if (_cursor.isNull(_cursorIndexOfSeriesOriginalTitle)) {
          _tmpSeriesOriginalTitle = null;
        } else {
          _tmpSeriesOriginalTitle = _cursor.getString(_cursorIndexOfSeriesOriginalTitle);
        }
        // Boxed Integer so that a missing year stays null; on the else branch the int from getInt
        // is autoboxed.
        final Integer _tmpSeriesReleaseYear;
        if (_cursor.isNull(_cursorIndexOfSeriesReleaseYear)) {
          _tmpSeriesReleaseYear = null;
        } else {
          _tmpSeriesReleaseYear = _cursor.getInt(_cursorIndexOfSeriesReleaseYear);
        }
        final Integer _tmpSeriesTmdbId;
        if (_cursor.isNull(_cursorIndexOfSeriesTmdbId)) {
          _tmpSeriesTmdbId = null;
        } else {
          _tmpSeriesTmdbId = _cursor.getInt(_cursorIndexOfSeriesTmdbId);
        }
        final int _tmpEpisodeNumber;
        _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
        final Integer _tmpEpisodeAbsoluteNumber;
        if (_cursor.isNull(_cursorIndexOfEpisodeAbsoluteNumber)) {
          _tmpEpisodeAbsoluteNumber = null;
        } else {
          _tmpEpisodeAbsoluteNumber = _cursor.getInt(_cursorIndexOfEpisodeAbsoluteNumber);
        }
        final int _tmpEpisodeSeasonNumber;
        _tmpEpisodeSeasonNumber = _cursor.getInt(_cursorIndexOfEpisodeSeasonNumber);
        // The DVD number is read as a Double rather than an int, so a value such as 1.5 keeps its
        // fraction.
        final Double _tmpEpisodeDvdNumber;
        if (_cursor.isNull(_cursorIndexOfEpisodeDvdNumber)) {
          _tmpEpisodeDvdNumber = null;
        } else {
          _tmpEpisodeDvdNumber = _cursor.getDouble(_cursorIndexOfEpisodeDvdNumber);
        }
        // Directors, writers and stars are each stored as one string and expanded by
        // ListConverter.toList; when the column is NULL, toList receives null and the result is
        // whatever it returns for that input.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDirectors)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDirectors);
        }
        final List<String> _tmpDirectors;

        _tmpDirectors = ListConverter.toList(_tmp);
        final List<String> _tmpWriters;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfWriters)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfWriters);
        }

        _tmpWriters = ListConverter.toList(_tmp_1);
        final List<String> _tmpStars;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStars)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStars);
        }
        _tmpStars = ListConverter.toList(_tmp_2);
        final long _tmpFirstairedMs;
        // The air date, last edit and last update are taken as raw longs, with no converter
        // applied.
        _tmpFirstairedMs = _cursor.getLong(_cursorIndexOfFirstairedMs);
        final long _tmpLastEdit;
        _tmpLastEdit = _cursor.getLong(_cursorIndexOfLastEdit);
        final long _tmpLastUpadte;
        _tmpLastUpadte = _cursor.getLong(_cursorIndexOfLastUpadte);
        final Ids _tmpIds;
        // Ids is created empty and then filled through one setter per id column, so adding an id
        // column needs both an index lookup above and a setter call here.
        _tmpIds = new Ids();
        final Integer _tmpTmdbid;
        if (_cursor.isNull(_cursorIndexOfTmdbid)) {
          _tmpTmdbid = null;
        } else {
          _tmpTmdbid = _cursor.getInt(_cursorIndexOfTmdbid);
        }
        _tmpIds.setTmdbid(_tmpTmdbid);
        final String _tmpImdbid;
        if (_cursor.isNull(_cursorIndexOfImdbid)) {
          _tmpImdbid = null;
        } else {
          _tmpImdbid = _cursor.getString(_cursorIndexOfImdbid);
        }
        _tmpIds.setImdbid(_tmpImdbid);
        final Integer _tmpTraktid;
        if (_cursor.isNull(_cursorIndexOfTraktid)) {
          _tmpTraktid = null;
        } else {
          _tmpTraktid = _cursor.getInt(_cursorIndexOfTraktid);
        }
        _tmpIds.setTraktid(_tmpTraktid);
        final Integer _tmpTvdbid;
        if (_cursor.isNull(_cursorIndexOfTvdbid)) {
          _tmpTvdbid = null;
        } else {
          _tmpTvdbid = _cursor.getInt(_cursorIndexOfTvdbid);
        }
        _tmpIds.setTvdbid(_tmpTvdbid);
        // Unlike Ids, GeneralInfo takes all its eleven values through one constructor, so each of
        // them is first read into a local and the object is built only at the end of this block.
        final GeneralInfo _tmpGeneralInfo;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpOriginalTitle;
        if (_cursor.isNull(_cursorIndexOfOriginalTitle)) {
          _tmpOriginalTitle = null;
        } else {
          _tmpOriginalTitle = _cursor.getString(_cursorIndexOfOriginalTitle);
        }
        final String _tmpOverview;
        if (_cursor.isNull(_cursorIndexOfOverview)) {
          _tmpOverview = null;
        } else {
          _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
        }
        final long _tmpReleaseDate;
        // releaseDate is the one GeneralInfo field read as a primitive long without an isNull
        // check.
        _tmpReleaseDate = _cursor.getLong(_cursorIndexOfReleaseDate);
        final String _tmpPoster;
        if (_cursor.isNull(_cursorIndexOfPoster)) {
          _tmpPoster = null;
        } else {
          _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
        }
        final String _tmpBackdrop;
        if (_cursor.isNull(_cursorIndexOfBackdrop)) {
          _tmpBackdrop = null;
        } else {
          _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop);
        }
        final String _tmpTagLine;
        if (_cursor.isNull(_cursorIndexOfTagLine)) {
          _tmpTagLine = null;
        } else {
          _tmpTagLine = _cursor.getString(_cursorIndexOfTagLine);
        }
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final Integer _tmpRuntime;
        if (_cursor.isNull(_cursorIndexOfRuntime)) {
          _tmpRuntime = null;
        } else {
          _tmpRuntime = _cursor.getInt(_cursorIndexOfRuntime);
        }
        final List<String> _tmpGenres;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfGenres)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfGenres);
        }

        // Genres go through the same ListConverter path as the three people lists.
        _tmpGenres = ListConverter.toList(_tmp_3);
        final String _tmpCertification;
        if (_cursor.isNull(_cursorIndexOfCertification)) {
          _tmpCertification = null;
        } else {
          _tmpCertification = _cursor.getString(_cursorIndexOfCertification);
        }
        // The argument order must match the GeneralInfo constructor; the columns above are read in
        // that same order, which keeps the two easy to compare.
        _tmpGeneralInfo = new GeneralInfo(_tmpTitle, _tmpOriginalTitle, _tmpOverview, _tmpReleaseDate, _tmpPoster, _tmpBackdrop, _tmpTagLine, _tmpLogo, _tmpRuntime, _tmpGenres, _tmpCertification);
        final Rating _tmpRating;
        // Rating is filled through setters in the same way as Ids: five vote counts as Integer,
        // then five ratings as Double, each left null when its column is NULL.
        _tmpRating = new Rating();
        final Integer _tmpTmdbVotes;
        if (_cursor.isNull(_cursorIndexOfTmdbVotes)) {
          _tmpTmdbVotes = null;
        } else {
          _tmpTmdbVotes = _cursor.getInt(_cursorIndexOfTmdbVotes);
        }
        _tmpRating.setTmdbVotes(_tmpTmdbVotes);
        final Integer _tmpImdbVotes;
        if (_cursor.isNull(_cursorIndexOfImdbVotes)) {
          _tmpImdbVotes = null;
        } else {
          _tmpImdbVotes = _cursor.getInt(_cursorIndexOfImdbVotes);
        }
        _tmpRating.setImdbVotes(_tmpImdbVotes);
        final Integer _tmpTraktVotes;
        if (_cursor.isNull(_cursorIndexOfTraktVotes)) {
          _tmpTraktVotes = null;
        } else {
          _tmpTraktVotes = _cursor.getInt(_cursorIndexOfTraktVotes);
        }
        _tmpRating.setTraktVotes(_tmpTraktVotes);
        final Integer _tmpTvdbVotes;
        if (_cursor.isNull(_cursorIndexOfTvdbVotes)) {
          _tmpTvdbVotes = null;
        } else {
          _tmpTvdbVotes = _cursor.getInt(_cursorIndexOfTvdbVotes);
        }
        _tmpRating.setTvdbVotes(_tmpTvdbVotes);
        final Integer _tmpUserVotes;
        if (_cursor.isNull(_cursorIndexOfUserVotes)) {
          _tmpUserVotes = null;
        } else {
          _tmpUserVotes = _cursor.getInt(_cursorIndexOfUserVotes);
        }
        _tmpRating.setUserVotes(_tmpUserVotes);
        final Double _tmpTmdbRating;
        if (_cursor.isNull(_cursorIndexOfTmdbRating)) {
          _tmpTmdbRating = null;
        } else {
          _tmpTmdbRating = _cursor.getDouble(_cursorIndexOfTmdbRating);
        }
        _tmpRating.setTmdbRating(_tmpTmdbRating);
        final Double _tmpImdbRating;
        if (_cursor.isNull(_cursorIndexOfImdbRating)) {
          _tmpImdbRating = null;
        } else {
          _tmpImdbRating = _cursor.getDouble(_cursorIndexOfImdbRating);
        }
        _tmpRating.setImdbRating(_tmpImdbRating);
        final Double _tmpTraktRating;
        if (_cursor.isNull(_cursorIndexOfTraktRating)) {
          _tmpTraktRating = null;
        } else {
          _tmpTraktRating = _cursor.getDouble(_cursorIndexOfTraktRating);
        }
        _tmpRating.setTraktRating(_tmpTraktRating);
        final Double _tmpTvdbRating;
        if (_cursor.isNull(_cursorIndexOfTvdbRating)) {
          _tmpTvdbRating = null;
        } else {
          _tmpTvdbRating = _cursor.getDouble(_cursorIndexOfTvdbRating);
        }
        _tmpRating.setTvdbRating(_tmpTvdbRating);
        final Double _tmpUserRating;
        if (_cursor.isNull(_cursorIndexOfUserRating)) {
          _tmpUserRating = null;
        } else {
          _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating);
        }
        _tmpRating.setUserRating(_tmpUserRating);
        final UserAction _tmpUserAction;
        // UserAction mixes converted and raw values: the four timestamps go through the DAO's
        // DateConverter, while plays, position and hidden are read directly.
        _tmpUserAction = new UserAction();
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCollectedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCollectedAt);
        }
        // toDate is passed null when the column is NULL, so what the field holds in that case
        // depends on DateConverter.
        _tmpUserAction.setCollected_at(__dateConverter.toDate(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfWatchedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfWatchedAt);
        }
        _tmpUserAction.setWatched_at(__dateConverter.toDate(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfWatchListAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfWatchListAt);
        }
        _tmpUserAction.setWatchlist_at(__dateConverter.toDate(_tmp_6));
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfFocusAt)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfFocusAt);
        }
        _tmpUserAction.setFocus_at(__dateConverter.toDate(_tmp_7));
        final int _tmpPlays;
        _tmpPlays = _cursor.getInt(_cursorIndexOfPlays);
        _tmpUserAction.setPlays(_tmpPlays);
        final long _tmpPosition;
        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        _tmpUserAction.setPosition(_tmpPosition);
        final boolean _tmpHidden;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfHidden);
        // hidden is stored as an integer and any non-zero value counts as true, so 0 gives false
        // while both 1 and 2 give true.
        _tmpHidden = _tmp_8 != 0;
        _tmpUserAction.setHidden(_tmpHidden);
        // The constructor order differs from the read order: the id and the four embedded objects
        // come first, then the series fields, the episode numbers, the people lists and the three
        // long timestamps, so a change on either side must be matched on the other.
        _result = new EpisodeEntity(_tmpId,_tmpIds,_tmpGeneralInfo,_tmpRating,_tmpUserAction,_tmpSeasonId,_tmpSeriesTvdbId,_tmpSeriesTitle,_tmpSeriesOriginalTitle,_tmpSeriesReleaseYear,_tmpSeriesTmdbId,_tmpEpisodeNumber,_tmpEpisodeAbsoluteNumber,_tmpEpisodeSeasonNumber,_tmpEpisodeDvdNumber,_tmpDirectors,_tmpWriters,_tmpStars,_tmpFirstairedMs,_tmpLastEdit,_tmpLastUpadte);
      } else {
        _result = null;
      }
      // The entity or null leaves through the Object-typed call(), after the finally block below
      // has closed the cursor.
      return _result;
    } finally {
      // This runs on a normal return and also when reading or converting a column throws.
      _cursor.close();
    }
  }

  @Override
  public final void finalize() {
    // call() never releases the statement, so it is released here when the garbage collector
    // finalizes the loader, and until then every call() reuses it.
    statement.release();
  }
}
