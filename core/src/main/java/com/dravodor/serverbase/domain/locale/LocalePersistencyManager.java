/*
 * Looks up locales in LOCALE_T through a JdbcTemplate built from the data source given to
 * setDataSource, which must be called before any lookup. A language's locale is found through its
 * OIDLOCALE column in LANGUAGE_T. A language counts as translatable when some LOCALE_T row carries
 * its locale's code.
 */
package com.dravodor.serverbase.domain.locale;

import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

import com.dravodor.serverbase.domain.language.Language;

/**
 * JDBC implementation over LOCALE_T.
 */
public class LocalePersistencyManager implements ILocalePersistencyManager {

    private JdbcTemplate mJdbc;

    public void setDataSource(DataSource dataSource) {
        mJdbc = new JdbcTemplate(dataSource);
    }

    @Override
    public Locale getLocale(String objectid) {
        List<Locale> result = mJdbc.query("SELECT objectid, code, description FROM LOCALE_T WHERE objectid = ?",
                (rs, i) -> new Locale(rs.getString(1), rs.getString(2), rs.getString(3)), objectid);
        return result.isEmpty() ? null : result.get(0);
    }

    @Override
    public Locale getLocale(Language language) {
        if (language == null) {
            return null;
        }
        List<String> oidLocale = mJdbc.queryForList("SELECT oidlocale FROM LANGUAGE_T WHERE objectid = ?", String.class,
                language.getObjectid());
        // No row, a null id and a blank id all give null without a second query on LOCALE_T.
        return oidLocale.isEmpty() || oidLocale.get(0) == null || oidLocale.get(0).trim().isEmpty() ? null
                : getLocale(oidLocale.get(0));
    }

    @Override
    public boolean getLocalesContainsLanguage(Language language) {
        if (language == null || !language.hasLocale()) {
            return false;
        }
        // The match is by code, not by object id, so any locale row with the same code counts.
        Integer count = mJdbc.queryForObject("SELECT COUNT(*) FROM LOCALE_T WHERE code = ?", Integer.class,
                language.getLocale().getCode());
        return count != null && count > 0;
    }
}
