/*
 * Binds one JobEntity into Room's UPDATE statement for the JobEntity table. Room prepares the SQL
 * from createQuery and calls bind once per entity it is given. Each job fills both the SET list
 * and the WHERE key. The dao is kept so the action enum can be turned into its stored text through
 * the DAO's converter.
 */
package app.persistence.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.domain.persistence.MVDatabase;
import com.domain.persistence.entities.JobEntity;

/**
 * Update adapter for JobEntity: rewrites the row with the same key (action, source, entity id and
 * type), which in effect sets its job_created_at.
 */
public final class JobUpdateAdapter extends EntityDeletionOrUpdateAdapter<JobEntity> {
  public final JobDaoImpl dao;

  public JobUpdateAdapter(JobDaoImpl dao, MVDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    // OR ABORT stops the statement on a constraint failure. The WHERE key is every column except
    // job_created_at, so an entity whose key matches no row changes nothing.
    return "UPDATE OR ABORT `JobEntity` SET `job_action_id` = ?,`job_source` = ?,`job_created_at` = ?,`job_entity_id` = ?,`job_entity_type` = ? WHERE `job_action_id` = ? AND `job_source` = ? AND `job_entity_id` = ? AND `job_entity_type` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, JobEntity entity) {
    // 1 to 5 are the new values, 6 to 9 the key of the row to change, from the same job.
    String action = JobDaoImpl.__JobAction_enumToString(dao, entity.getActionId());
    String source = JobDaoImpl.__JobSource_enumToString(entity.getSource());
    String type = entity.getEntityType();
    // A null text goes in as NULL in both its slots. Because = never matches NULL in SQL, a job
    // with a null action, source or type updates no row.
    if (action == null) {
      statement.bindNull(1);
      statement.bindNull(6);
    } else {
      statement.bindString(1, action);
      statement.bindString(6, action);
    }
    if (source == null) {
      statement.bindNull(2);
      statement.bindNull(7);
    } else {
      statement.bindString(2, source);
      statement.bindString(7, source);
    }
    statement.bindLong(3, entity.getCreated_at());
    statement.bindLong(4, entity.getEntityId());
    statement.bindLong(8, entity.getEntityId());
    if (type == null) {
      statement.bindNull(5);
      statement.bindNull(9);
    } else {
      statement.bindString(5, type);
      statement.bindString(9, type);
    }
  }
}
