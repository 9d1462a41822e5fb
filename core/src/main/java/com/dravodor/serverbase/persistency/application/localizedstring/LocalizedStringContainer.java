package com.dravodor.serverbase.persistency.application.localizedstring;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.PersistencyException;
import com.dravodor.base.session.SessionContext;
import com.dravodor.dao.ObjectIdGenerator;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.persistency.PersistentObject;

import org.springframework.jdbc.datasource.DataSourceUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import javax.sql.DataSource;

/**
 * The texts of one business object in the languages, stored in a table of its own (e.g.
 * FIXEDASSETLS_T) with the columns OBJECTID, VERSION, LASTUSERID, OBJECTTS, OIDOBJECT (the owner),
 * OIDLANGUAGE and TEXT. The texts of a stored owner are read on first access; {@link #save()}
 * writes them, {@link #delete()} removes them (both called by the owner's persistency manager).
 */
public class LocalizedStringContainer {

    private final PersistentObject mOwner;
    private final String mTableName;
    /**
     * Null until first access, when strings() creates and fills it. Changes made through setString
     * keep at most one entry per language.
     */
    private List<LocalizedString> mStrings;

    public LocalizedStringContainer(PersistentObject owner, String tableName) {
        mOwner = owner;
        mTableName = tableName;
    }

    public LocalizedString[] getLocalizedStrings() {
        return strings().toArray(new LocalizedString[0]);
    }

    /** The text in the language, or null. */
    public LocalizedString getLocalizedString(Language language) {
        for (LocalizedString each : strings()) {
            // A null language throws NullPointerException.
            if (each.getOidLanguage().equals(language.getObjectid())) {
                return each;
            }
        }
        return null;
    }

    /** The text in the language, "" if there is none. */
    public String getString(Language language) {
        LocalizedString string = getLocalizedString(language);
        // A stored row whose TEXT is null also gives "".
        return string == null || string.getText() == null ? "" : string.getText();
    }

    /** Sets the text of the language (adding the language if it has none yet). */
    public void setString(String oidLanguage, String text) {
        for (LocalizedString each : strings()) {
            if (each.getOidLanguage().equals(oidLanguage)) {
                each.setText(text);
                return;
            }
        }
        // strings() above has already created mStrings, so it is not null here.
        mStrings.add(new LocalizedString(oidLanguage, text));
    }

    /** Replaces the stored texts of the owner by the texts held here. */
    public void save() {
        // This must come before the DELETE. For a stored owner whose texts were never read, it
        // loads the current rows first, so save writes them back instead of an empty set.
        List<LocalizedString> strings = strings();
        // Delete, then insert: every save gives each text a new OBJECTID and VERSION 1. Under a
        // Spring transaction, DataSourceUtils hands every statement the same bound connection, so
        // the delete and inserts commit together.
        execute("DELETE FROM " + mTableName + " WHERE OIDOBJECT = ?", mOwner.getObjectid());
        String user = SessionContext.getInstance().getSession().getUserCode();
        // One timestamp for all rows written by this save.
        Timestamp now = new Timestamp(System.currentTimeMillis());
        for (LocalizedString each : strings) {
            execute("INSERT INTO " + mTableName
                    + " (OBJECTID, VERSION, LASTUSERID, OBJECTTS, OIDOBJECT, OIDLANGUAGE, TEXT) VALUES (?, 1, ?, ?, ?, ?, ?)",
                    ObjectIdGenerator.newObjectId(), user, now, mOwner.getObjectid(), each.getOidLanguage(),
                    each.getText());
        }
    }

    /** Removes the stored texts of the owner. */
    public void delete() {
        execute("DELETE FROM " + mTableName + " WHERE OIDOBJECT = ?", mOwner.getObjectid());
        // Set to empty rather than null, so a later access does not query the deleted rows again.
        mStrings = new ArrayList<>();
    }

    private List<LocalizedString> strings() {
        if (mStrings == null) {
            mStrings = new ArrayList<>();
            // A new owner has no stored rows, so no query is made.
            if (!mOwner.isNew()) {
                read();
            }
        }
        return mStrings;
    }

    private void read() {
        String sql = "SELECT OIDLANGUAGE, TEXT FROM " + mTableName + " WHERE OIDOBJECT = ?";
        DataSource dataSource = dataSource();
        // Inside a Spring-managed transaction this is the transaction's connection;
        // releaseConnection then leaves it open.
        Connection con = DataSourceUtils.getConnection(dataSource);
        try (PreparedStatement stmt = con.prepareStatement(sql)) {
            stmt.setString(1, mOwner.getObjectid());
            try (ResultSet rs = stmt.executeQuery()) {
                while (rs.next()) {
                    mStrings.add(new LocalizedString(rs.getString(1), rs.getString(2)));
                }
            }
        } catch (SQLException e) {
            throw new PersistencyException(sql + ": " + e.getMessage(), e);
        } finally {
            DataSourceUtils.releaseConnection(con, dataSource);
        }
    }

    private static void execute(String sql, Object... params) {
        DataSource dataSource = dataSource();
        Connection con = DataSourceUtils.getConnection(dataSource);
        try (PreparedStatement stmt = con.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                // JDBC parameters count from 1. setObject lets the driver pick the column type,
                // for example for the Timestamp.
                stmt.setObject(i + 1, params[i]);
            }
            stmt.executeUpdate();
        } catch (SQLException e) {
            throw new PersistencyException(sql + ": " + e.getMessage(), e);
        } finally {
            DataSourceUtils.releaseConnection(con, dataSource);
        }
    }

    private static DataSource dataSource() {
        // The bean is looked up on every statement.
        return UtilitiesManager.getBean("dataSource", DataSource.class);
    }
}
