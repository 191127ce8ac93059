/*
 * Holds a reusable statement that deletes every row of SeasonEntity and has no arguments to bind.
 */
package app.persistence.dao;

import androidx.room.SharedSQLiteStatement;

import com.domain.persistence.MVDatabase;

public final class SeasonEntityDeleteAllQuery extends SharedSQLiteStatement {
    public SeasonEntityDeleteAllQuery(MVDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM SeasonEntity";
    }
}
