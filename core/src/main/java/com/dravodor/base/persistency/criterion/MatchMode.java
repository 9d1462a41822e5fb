package com.dravodor.base.persistency.criterion;

/**
 * Where a LIKE pattern may match inside the column value.
 */
public enum MatchMode {
    EXACT, START, END, ANYWHERE;

    /**
     * Example: START with "ab" gives "ab%"; EXACT returns the value unchanged.
     */
    String toPattern(String value) {
        switch (this) {
            case START: return value + "%";
            case END: return "%" + value;
            case ANYWHERE: return "%" + value + "%";
            default: return value;
        }
    }
}
