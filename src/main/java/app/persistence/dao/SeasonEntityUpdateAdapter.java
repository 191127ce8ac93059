/*
 * Rewrites the SeasonEntity row found by its _id, setting every column, including _id itself, from
 * the entity. bind fills placeholders 1 to 18 the same way the insert adapter does, then binds _id
 * again as placeholder 19 for the WHERE clause. With UPDATE OR REPLACE, if the new values clash
 * with a unique constraint on another row, SQLite removes that row so the update can go ahead.
 */
package app.persistence.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.domain.persistence.MVDatabase;
import com.domain.persistence.entities.SeasonEntity;
import com.domain.persistence.entities.embeded.GeneralInfo;

import converter.ListConverter;

public final class SeasonEntityUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final SeasonDaoImpl converters;

    public SeasonEntityUpdateAdapter(SeasonDaoImpl seasonDaoImpl, MVDatabase database) {
        super(database);
        this.converters = seasonDaoImpl;
    }

    @Override
    public final String createQuery() {
        // The SET list has 18 placeholders and the WHERE clause a 19th; bind must fill all 19 in
        // this order.
        return "UPDATE OR REPLACE `SeasonEntity` SET `_id` = ?,`season_id` = ?,`series_id` = ?,`season_number` = ?,`is_completed` = ?,`is_aired` = ?,`hidden` = ?,`title` = ?,`originalTitle` = ?,`overview` = ?,`releaseDate` = ?,`poster` = ?,`backdrop` = ?,`tagLine` = ?,`logo` = ?,`runtime` = ?,`genres` = ?,`certification` = ? WHERE `_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        SeasonEntity seasonEntity = (SeasonEntity) obj;
        // _id is bound here as the new value and again at 19 as the key; unlike the insert query,
        // no nullif is applied, so 0 is written as 0.
        statement.bindLong(1, seasonEntity.get_id());
        statement.bindLong(2, seasonEntity.getTmdbShowID());
        statement.bindLong(3, seasonEntity.getTvdbShowID());
        statement.bindLong(4, seasonEntity.getNumber());
        // Each of the three flags binds 1 for true and 0 for false.
        long flag = seasonEntity.getSeen() ? (long) 1 : 0;
        statement.bindLong(5, flag);
        flag = seasonEntity.getHasAired() ? (long) 1 : 0;
        statement.bindLong(6, flag);
        flag = seasonEntity.getHidden() ? (long) 1 : 0;
        statement.bindLong(7, flag);
        GeneralInfo generalInfo = seasonEntity.getGeneralInfo();
        // Unlike in the insert adapter, this branch does not return early, because the WHERE key
        // at 19 must still be bound after either branch.
        if (generalInfo != null) {
            String title = generalInfo.getTitle();
            if (title == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, title);
            }
            title = generalInfo.getOriginalTitle();
            if (title == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, title);
            }
            title = generalInfo.getOverview();
            if (title == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, title);
            }
            // getReleaseDate yields a primitive long, which is bound without a null check.
            statement.bindLong(11, generalInfo.getReleaseDate());
            title = generalInfo.getPoster();
            if (title == null) {
                statement.bindNull(12);
            } else {
                statement.bindString(12, title);
            }
            title = generalInfo.getBackdrop();
            if (title == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, title);
            }
            title = generalInfo.getTagLine();
            if (title == null) {
                statement.bindNull(14);
            } else {
                statement.bindString(14, title);
            }
            title = generalInfo.getLogo();
            if (title == null) {
                statement.bindNull(15);
            } else {
                statement.bindString(15, title);
            }
            Integer runtime = generalInfo.getRuntime();
            if (runtime == null) {
                statement.bindNull(16);
            } else {
                statement.bindLong(16, runtime.intValue());
            }
            // Genres are serialised by ListConverter.fromList, and a null result binds NULL.
            String json = ListConverter.fromList(generalInfo.getGenres());
            if (json == null) {
                statement.bindNull(17);
            } else {
                statement.bindString(17, json);
            }
            title = generalInfo.getCertification();
            if (title == null) {
                statement.bindNull(18);
            } else {
                statement.bindString(18, title);
            }
        } else {
            // Without GeneralInfo, columns 8 to 18 are all set to NULL, which clears any stored
            // title, release date and genres for the row.
            NullBindings.bindNulls(statement, 8, 9, 10, 11);
            NullBindings.bindNulls(statement, 12, 13, 14, 15);
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
        }
        // Binds the WHERE key; if no row has this _id, the statement changes nothing.
        statement.bindLong(19, seasonEntity.get_id());
    }
}
