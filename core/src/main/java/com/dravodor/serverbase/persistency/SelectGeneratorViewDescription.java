package com.dravodor.serverbase.persistency;

/**
 * One table (or view) of a {@link SelectGenerator} join: its name, the alias the criteria use,
 * and the container class its rows are read into.
 */
public class SelectGeneratorViewDescription {

    /**
     * All three values are fixed at construction and never checked for null.
     */
    private final String mTableName;
    private final String mAlias;
    private final Class<?> mContainerClass;

    /**
     * The alias is the name the criteria use; the container class is the type of this
     * description's element in each row.
     */
    public SelectGeneratorViewDescription(String tableName, String alias, Class<?> containerClass) {
        mTableName = tableName;
        mAlias = alias;
        mContainerClass = containerClass;
    }

    public String getTableName() {
        return mTableName;
    }

    public String getAlias() {
        return mAlias;
    }

    public Class<?> getContainerClass() {
        return mContainerClass;
    }
}
