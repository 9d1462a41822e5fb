package com.dravodor.serverbase.domain.language;

import com.dravodor.serverbase.domain.locale.Locale;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A language (row of LANGUAGE_T). Languages are master data maintained by the client; the server
 * reads them through {@link LanguageManager}. A language with a locale has translations and
 * number/date formats.
 */
public class Language extends PersistentObject implements ILanguage {

    private static final int PRIORITY = 10;

    private String mCode;
    private String mName;
    private String mImportCode;
    private boolean mUsedForLocalizedString;
    private boolean mDefault;
    private Locale mLocale;

    public Language() {
        super(PRIORITY);
    }

    public Language(boolean readOnly) {
        super(PRIORITY, readOnly);
    }

    /** The stored language with the object id (read by its manager); so the start can pass a language by its id. */
    public static Language valueOf(String objectid) {
        // Delegates to the manager: a null or blank id gives null, and an id with no row throws a
        // data-not-found exception.
        return LanguageManager.getInstance().getLanguage(objectid);
    }

    @Override
    protected void load() {
        LanguageManager.getInstance().load(this);
    }

    @Override
    protected void saveImpl() {
        // Every save fails. Instances built by LanguageManager are also read-only.
        throw new UnsupportedOperationException("Languages are maintained by the client, not written by the server");
    }

    @Override
    protected void deleteImpl() {
        // Deletion fails for the same reason as saving.
        throw new UnsupportedOperationException("Languages are maintained by the client, not deleted by the server");
    }

    public String getClassName() {
        return getClass().getName();
    }

    public String getDomainKey() {
        // The domain key is the language code, not the object id.
        return getCode();
    }

    /** Sets the values read from the database. */
    void fill(String code, String name, String importCode, boolean usedForLocalizedString, boolean isDefault, Locale locale) {
        mCode = code;
        mName = name;
        mImportCode = importCode;
        mUsedForLocalizedString = usedForLocalizedString;
        mDefault = isDefault;
        mLocale = locale;
    }

    @Override
    public String getCode() {
        return mCode;
    }

    @Override
    public String getName() {
        return mName;
    }

    public String getImportCode() {
        return mImportCode;
    }

    public boolean isUsedForLocalizedString() {
        return mUsedForLocalizedString;
    }

    public boolean isDefault() {
        return mDefault;
    }

    @Override
    public boolean hasLocale() {
        // The locale is null when OIDLOCALE was null or blank in the row. Translation lookups are
        // skipped for such languages.
        return mLocale != null;
    }

    @Override
    public Locale getLocale() {
        return mLocale;
    }

    @Override
    public boolean equals(Object other) {
        // Equality is by object id only. A language whose id is null equals no language at all,
        // including itself.
        return other instanceof Language && getObjectid() != null && getObjectid().equals(((Language) other).getObjectid());
    }

    @Override
    public int hashCode() {
        // Hashes the object id to stay consistent with equals; 0 when there is no id.
        return getObjectid() == null ? 0 : getObjectid().hashCode();
    }

    @Override
    public String toString() {
        // The code; null until the values are filled.
        return mCode;
    }
}
