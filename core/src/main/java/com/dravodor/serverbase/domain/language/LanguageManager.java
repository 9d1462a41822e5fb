/*
 * Reads languages from LANGUAGE_T through one shared instance and builds a read-only Language from
 * each row. Every query reuses one SELECT with its own WHERE clause. Each row's flags become
 * booleans, and its OIDLOCALE, when not blank, is resolved to a Locale through the
 * "localePersistencyManager" bean. Language.load refills an existing object by looking its id up
 * again.
 */
package com.dravodor.serverbase.domain.language;

import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.domain.locale.ILocalePersistencyManager;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads languages from LANGUAGE_T (booleans "T"/"F", OIDLOCALE the locale of the language).
 */
public final class LanguageManager {

    private static final LanguageManager INSTANCE = new LanguageManager();

    private static final String SELECT =
            "SELECT objectid, code, name, importcode, isusedforlocalizedstring, isdefault, oidlocale FROM LANGUAGE_T ";

    private LanguageManager() {
    }

    public static LanguageManager getInstance() {
        return INSTANCE;
    }

    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(UtilitiesManager.getBean("dataSource", DataSource.class));
    }

    private static ILocalePersistencyManager locales() {
        return UtilitiesManager.getBean("localePersistencyManager", ILocalePersistencyManager.class);
    }

    /**
     * The where text is appended straight after the SELECT, which ends with a space, so it must
     * begin with WHERE and may add ORDER BY; args fill its ? markers in order.
     */
    private static List<Language> query(String where, Object... args) {
        return jdbc().query(SELECT + where, (rs, i) -> {
            Language language = new Language(true);
            language.setObjectid(rs.getString(1));
            // A null or blank locale id leaves the language without a locale, so its hasLocale
            // returns false.
            String oidLocale = rs.getString(7);
            language.fill(rs.getString(2), rs.getString(3), rs.getString(4), BooleanMapper.toBoolean(rs.getString(5)),
                    BooleanMapper.toBoolean(rs.getString(6)),
                    oidLocale == null || oidLocale.trim().isEmpty() ? null : locales().getLocale(oidLocale));
            return language;
        }, args);
    }

    /** The language with the object id; null for a null or empty id. */
    public Language getLanguage(String objectid) {
        if (objectid == null || objectid.trim().isEmpty()) {
            return null;
        }
        List<Language> result = query("WHERE objectid = ?", objectid);
        // An unknown non-blank id throws, whereas getLanguageByCode returns null for an unknown
        // code.
        if (result.isEmpty()) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
        }
        return result.get(0);
    }

    /** The languages in which localized texts are kept, ordered by code. */
    public Language[] getLanguagesUsedForLocalizedString() {
        // The column holds text, so the flag is compared with the string BooleanMapper gives for
        // true.
        return query("WHERE isusedforlocalizedstring = ? ORDER BY code", BooleanMapper.toString(true)).toArray(new Language[0]);
    }

    void load(Language language) {
        // getLanguage returns null for a null or blank id, so the language's object id must be set
        // before load is called.
        Language row = getLanguage(language.getObjectid());
        language.fill(row.getCode(), row.getName(), row.getImportCode(), row.isUsedForLocalizedString(), row.isDefault(),
                row.getLocale());
    }

    /** The language with the code (e.g. "de"); null when there is none. */
    public Language getLanguageByCode(String code) {
        List<Language> result = query("WHERE code = ?", code);
        return result.isEmpty() ? null : result.get(0);
    }
}
