/*
 * Deletes one SeasonEntity row by primary key: createQuery supplies the DELETE statement, and bind
 * fills its single placeholder with the entity's _id, so other fields play no part in the match.
 */
package app.persistence.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.domain.persistence.MVDatabase;
import com.domain.persistence.entities.SeasonEntity;

public final class SeasonEntityDeleteAdapter extends EntityDeletionOrUpdateAdapter {

    public SeasonEntityDeleteAdapter(MVDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `SeasonEntity` WHERE `_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The cast fails with ClassCastException for any object that is not a SeasonEntity.
        statement.bindLong(1, ((SeasonEntity) obj).get_id());
    }
}
