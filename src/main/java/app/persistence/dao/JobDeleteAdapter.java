/*
 * Deletes a JobEntity row matched on action, source, entity id and entity type, binding those four
 * values from the entity in placeholder order.
 */
package app.persistence.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.domain.persistence.MVDatabase;
import com.domain.persistence.entities.JobEntity;

public final class JobDeleteAdapter extends EntityDeletionOrUpdateAdapter<JobEntity> {
  public final JobDaoImpl dao;

  public JobDeleteAdapter(JobDaoImpl dao, MVDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    // A bound NULL never compares equal in SQL, so an entity with a null action, source or entity
    // type deletes nothing.
    return "DELETE FROM `JobEntity` WHERE `job_action_id` = ? AND `job_source` = ? AND `job_entity_id` = ? AND `job_entity_type` = ?";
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
    statement.bindLong(3, entity.getEntityId());
    if (entity.getEntityType() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getEntityType());
    }
  }
}
