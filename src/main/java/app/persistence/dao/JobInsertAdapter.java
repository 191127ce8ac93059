/*
 * Inserts a JobEntity row, binding its five fields in column order and reusing JobDaoImpl's
 * helpers so the enums are stored as their names.
 */
package app.persistence.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.domain.persistence.MVDatabase;
import com.domain.persistence.entities.JobEntity;

public final class JobInsertAdapter extends EntityInsertionAdapter<JobEntity> {
  public final JobDaoImpl dao;

  public JobInsertAdapter(JobDaoImpl dao, MVDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    // OR ABORT, JobDao.insert's default strategy: a row that clashes with an existing key makes the
    // insert fail.
    return "INSERT OR ABORT INTO `JobEntity` (`job_action_id`,`job_source`,`job_created_at`,`job_entity_id`,`job_entity_type`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, JobEntity entity) {
    if (entity.getActionId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, JobDaoImpl.__JobAction_enumToString(dao, entity.getActionId()));
    }
    if (entity.getSource() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, JobDaoImpl.__JobSource_enumToString(entity.getSource()));
    }
    statement.bindLong(3, entity.getCreated_at());
    statement.bindLong(4, entity.getEntityId());
    if (entity.getEntityType() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getEntityType());
    }
  }
}
