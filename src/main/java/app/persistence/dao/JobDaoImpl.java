/*
 * Implements JobDao over Room for JobEntity rows, keeping the action and source enums as their
 * constant names in text columns. Reads map each row back through switch statements that reject
 * unknown names, so one bad stored value makes the whole list fail. Inserts and updates each run
 * their adapter inside their own transaction, which is marked successful only if the adapter call
 * returns without throwing. The two static enum-to-string helpers are public so the insert and
 * delete adapters can call them when binding parameters.
 */
package app.persistence.dao;

import android.database.Cursor;

import androidx.activity.k_2;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.domain.persistence.MVDatabase;
import com.domain.persistence.entities.JobEntity;
import com.domain.persistence.entities.JobEntity.JobAction;
import com.domain.persistence.entities.JobEntity.JobSource;

import java.util.ArrayList;

public final class JobDaoImpl implements JobDao {
  /**
   * The same database is used for every query and transaction here and is also passed to each
   * adapter.
   */
  public final RoomDatabase database;

  public final JobInsertAdapter insertAdapter;

  public final JobDeleteAdapter deleteAdapter;

  /**
   * Drives update(), which returns the affected-row count reported by its handle call.
   */
  public final JobUpdateAdapter updateAdapter;

  public JobDaoImpl(final MVDatabase database) {
    this.database = database;
    this.insertAdapter = new JobInsertAdapter(this,database);
    this.deleteAdapter = new JobDeleteAdapter(this,database);
    this.updateAdapter = new JobUpdateAdapter(this,database);
    new JobDeleteAllAdapter(database);
  }

  /**
   * Maps a JobSource to the text stored in job_source: null stays null, LOCAL and TRAKT become
   * their names, and any other constant throws IllegalArgumentException, so a new constant needs a
   * case here and in getJobsBySource.
   */
  public static String __JobSource_enumToString(JobSource _value) {
    String _result = null;
    if(_value == null) {
      _result = null;
    } else {
      switch(_value) {
        case LOCAL:
        _result = "LOCAL";
        break;
        case TRAKT:
        _result = "TRAKT";
        break;
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
    return _result;
  }

  /**
   * Same mapping for JobAction, where each of its seven constants becomes its own name and null
   * stays null.
   */
  public static String __JobAction_enumToString(JobDaoImpl dao, JobAction _value) {
    String _result = null;
    if(_value == null) {
      _result = null;
    } else {
      switch(_value) {
        case UNKNOWN:
        _result = "UNKNOWN";
        break;
        case COLLECTION_ADD:
        _result = "COLLECTION_ADD";
        break;
        case COLLECTION_REMOVE:
        _result = "COLLECTION_REMOVE";
        break;
        case WATCHLIST_ADD:
        _result = "WATCHLIST_ADD";
        break;
        case WATCHLIST_REMOVE:
        _result = "WATCHLIST_REMOVE";
        break;
        case WATCHED_SET:
        _result = "WATCHED_SET";
        break;
        case WATCHED_REMOVE:
        _result = "WATCHED_REMOVE";
        break;
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
    return _result;
  }

  @Override
  public final ArrayList<JobEntity> getJobsBySource(JobSource source) {
    // Rows for one source come back oldest first by job_created_at.
    final String _sql = "SELECT * FROM JobEntity WHERE job_source=? ORDER BY job_created_at";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null source binds NULL, and because job_source=NULL is never true in SQL, that query
    // returns an empty list.
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __JobSource_enumToString(source));
    }
    // Throws if this blocking call is made while a suspending transaction is in progress.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = k_2.W0(database, _statement, false);
    try {
      final int _cursorIndexOfActionId = k_2.W(_cursor, "job_action_id");
      final int _cursorIndexOfSource = k_2.W(_cursor, "job_source");
      final int _cursorIndexOfCreatedAt = k_2.W(_cursor, "job_created_at");
      final int _cursorIndexOfEntityId = k_2.W(_cursor, "job_entity_id");
      final int _cursorIndexOfEntityType = k_2.W(_cursor, "job_entity_type");
      // Sized from getCount so that the list never has to grow while rows are added.
      final ArrayList<JobEntity> _result = new ArrayList<JobEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final JobEntity _item;
        JobAction _tmpActionId;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfActionId);
        // Apart from null, the text must match a JobAction name exactly or the whole read throws
        // IllegalArgumentException; a stored "collection_add" in lower case would fail.
        if (_tmp == null) {
          _tmpActionId = null;
        } else {
          switch (_tmp) {
            case "COLLECTION_ADD":
            _tmpActionId = JobAction.COLLECTION_ADD;
            break;
            case "WATCHED_SET":
            _tmpActionId = JobAction.WATCHED_SET;
            break;
            case "COLLECTION_REMOVE":
            _tmpActionId = JobAction.COLLECTION_REMOVE;
            break;
            case "WATCHLIST_ADD":
            _tmpActionId = JobAction.WATCHLIST_ADD;
            break;
            case "UNKNOWN":
            _tmpActionId = JobAction.UNKNOWN;
            break;
            case "WATCHED_REMOVE":
            _tmpActionId = JobAction.WATCHED_REMOVE;
            break;
            case "WATCHLIST_REMOVE":
            _tmpActionId = JobAction.WATCHLIST_REMOVE;
            break;
            default:
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp);
          }
        }
        JobSource _tmpSource;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSource);
        if (_tmp_1 == null) {
          _tmpSource = null;
        } else {
          switch (_tmp_1) {
            case "LOCAL":
            _tmpSource = JobSource.LOCAL;
            break;
            case "TRAKT":
            _tmpSource = JobSource.TRAKT;
            break;
            default:
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_1);
          }
        }
        final long _tmpCreated_at;
        _tmpCreated_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpEntityId;
        _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
        final String _tmpEntityType;
        if (_cursor.isNull(_cursorIndexOfEntityType)) {
          _tmpEntityType = null;
        } else {
          _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
        }
        // JobEntity is built from action, source, created time, entity id and entity type, in that
        // order.
        _item = new JobEntity(_tmpActionId,_tmpSource,_tmpCreated_at,_tmpEntityId,_tmpEntityType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every exit, including an enum mapping
      // failure partway through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final long insert(final JobEntity job) {
    this.database.assertNotSuspendingTransaction();
    // endTransaction in finally commits only if setTransactionSuccessful was reached, so an
    // exception from insertAndReturnId leaves no row behind.
    this.database.beginTransaction();
    try {
    long _result=this.insertAdapter.insertAndReturnId(job);
    this.database.setTransactionSuccessful();
    return _result;
    } finally {
    this.database.endTransaction();
    }
  }

  @Override
  public final int update(final JobEntity job) {
    // The count starts at zero and receives the affected-row count from handle, which becomes the
    // return value.
    int _total=0;
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
    _total +=this.updateAdapter.handle(job);
    this.database.setTransactionSuccessful();
    return _total;
    } finally {
    this.database.endTransaction();
    }
  }
}
