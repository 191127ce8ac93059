/*
 * Writes a SeasonEntity as one row, with OR REPLACE making a row that collides on a unique
 * constraint give way to the new one. bind fills the 18 placeholders in the same order as the
 * column list in createQuery: first the ids and season number, then three booleans as 0 or 1, then
 * the flattened GeneralInfo fields. When the entity has no GeneralInfo, its columns 8 to 18 are
 * set to NULL instead.
 */
package app.persistence.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.domain.persistence.MVDatabase;
import com.domain.persistence.entities.SeasonEntity;
import com.domain.persistence.entities.embeded.GeneralInfo;

import converter.ListConverter;

public final class SeasonEntityInsertAdapter extends EntityInsertionAdapter {

    public SeasonEntityInsertAdapter(SeasonDaoImpl seasonDaoImpl, MVDatabase database) {
        super(database);
        converters = seasonDaoImpl;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns a bound _id of 0 into NULL rather than 0; any other _id value is
        // inserted as given.
        return "INSERT OR REPLACE INTO `SeasonEntity` (`_id`,`season_id`,`series_id`,`season_number`,`is_completed`,`is_aired`,`hidden`,`title`,`originalTitle`,`overview`,`releaseDate`,`poster`,`backdrop`,`tagLine`,`logo`,`runtime`,`genres`,`certification`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        SeasonEntity seasonEntity = (SeasonEntity) obj;
        // Placeholder indexes are 1-based and must follow the column order in createQuery;
        // reordering either side shifts values into the wrong columns.
        statement.bindLong(1, seasonEntity.get_id());
        statement.bindLong(2, seasonEntity.getTmdbShowID());
        statement.bindLong(3, seasonEntity.getTvdbShowID());
        statement.bindLong(4, seasonEntity.getNumber());
        // Booleans are stored as integers: true binds 1 and false binds 0.
        long flag = seasonEntity.getSeen() ? (long) 1 : 0;
        statement.bindLong(5, flag);
        flag = seasonEntity.getHasAired() ? (long) 1 : 0;
        statement.bindLong(6, flag);
        flag = seasonEntity.getHidden() ? (long) 1 : 0;
        statement.bindLong(7, flag);
        // When GeneralInfo is null, the code after this block binds NULL to every column that
        // GeneralInfo would fill.
        GeneralInfo generalInfo = seasonEntity.getGeneralInfo();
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
            // getReleaseDate yields a primitive long that is bound without a null check; this
            // column gets NULL only in the null-GeneralInfo path.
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
                // Returns here so the fallback bindings after this block run only when GeneralInfo
                // is null.
                return;
            } else {
                statement.bindString(18, title);
                return;
            }
        }
        // These calls pass columns 8 to 15, and the three bindNull calls below cover 16 to 18.
        NullBindings.bindNulls(statement, 8, 9, 10, 11);
        NullBindings.bindNulls(statement, 12, 13, 14, 15);
        statement.bindNull(16);
        statement.bindNull(17);
        statement.bindNull(18);
    }

    public final SeasonDaoImpl converters;
}
