/*
 * Copies the fields of a business exception into a persistent object and writes them to
 * STOREDEXCEPTION_T, one row per object id; toBusinessDomainException rebuilds an exception from
 * those fields. Loading reads the row of the current object id. Saving gives the object a random
 * UUID id when it has none, then inserts or updates that row with a MERGE keyed on objectid.
 * Deleting removes the row. Each database call fetches the "dataSource" bean and wraps it in a new
 * JdbcTemplate.
 */
package com.dravodor.serverbase.domain.exception;

import java.util.List;
import java.util.UUID;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A business exception kept with an object (e.g. the error of an employee's last calculation),
 * stored in STOREDEXCEPTION_T.
 */
public class StoredException extends PersistentObject {

    private static final int PRIORITY = 10;

    private String mDomain;
    private int mErrorNumber;
    private String mMessage;
    private String mServerMethod;
    private String mValues;

    public StoredException() {
        super(PRIORITY);
    }

    public StoredException(BusinessDomainException exception) {
        this();
        mDomain = exception.getDomain();
        mErrorNumber = exception.getErrorNumber();
        mMessage = exception.getMessage();
        mServerMethod = exception.getServerMethod();
        mValues = exception.getValues();
    }

    /**
     * A new template is built on each call from the bean looked up at that moment; the object
     * keeps no template.
     */
    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(UtilitiesManager.getBean("dataSource", DataSource.class));
    }

    @Override
    protected void load() {
        List<Object[]> rows = jdbc().query(
                "SELECT domain, errornumber, message, servermethod, exvalues FROM STOREDEXCEPTION_T WHERE objectid = ?",
                (rs, i) -> new Object[] {rs.getString(1), rs.getInt(2), rs.getString(3), rs.getString(4), rs.getString(5)},
                getObjectid());
        // When no row has the id, every field keeps its current value instead of being cleared.
        if (!rows.isEmpty()) {
            Object[] row = rows.get(0);
            mDomain = (String) row[0];
            // The row mapper reads errornumber with getInt, which gives 0 for a NULL column, so
            // this cast never meets null.
            mErrorNumber = (Integer) row[1];
            mMessage = (String) row[2];
            mServerMethod = (String) row[3];
            mValues = (String) row[4];
        }
    }

    @Override
    protected void saveImpl() {
        // The id is assigned before the MERGE so that the row and this object share it; a later
        // save with the same id overwrites that row.
        if (getObjectid() == null || getObjectid().isEmpty()) {
            setObjectid(UUID.randomUUID().toString());
        }
        jdbc().update("MERGE INTO STOREDEXCEPTION_T (objectid, domain, errornumber, message, servermethod, exvalues) "
                + "KEY (objectid) VALUES (?, ?, ?, ?, ?, ?)", getObjectid(), mDomain, mErrorNumber, mMessage, mServerMethod, mValues);
    }

    @Override
    protected void deleteImpl() {
        jdbc().update("DELETE FROM STOREDEXCEPTION_T WHERE objectid = ?", getObjectid());
    }

    public String getClassName() {
        return getClass().getName();
    }

    public String getDomainKey() {
        return getObjectid();
    }

    /** The exception again, to throw or to hand to the client. */
    public BusinessDomainException toBusinessDomainException() {
        return new BusinessDomainException(mMessage, mErrorNumber, mServerMethod, mDomain, mValues);
    }

    public String getMessage() {
        return mMessage;
    }
}
