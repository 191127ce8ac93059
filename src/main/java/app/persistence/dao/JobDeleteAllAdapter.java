/*
 * Room shared statement that deletes every row from the JobEntity table.
 */
package app.persistence.dao;

import androidx.room.SharedSQLiteStatement;

import com.domain.persistence.MVDatabase;

public final class JobDeleteAllAdapter extends SharedSQLiteStatement {
  public JobDeleteAllAdapter(MVDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM JobEntity";
  }
}
