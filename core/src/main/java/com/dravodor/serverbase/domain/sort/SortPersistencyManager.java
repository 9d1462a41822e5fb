/*
 * Reads, writes and deletes a sort together with its elements, which are stored only as attribute
 * names ordered by POSITION. Saving upserts the SORT_T row, then replaces all element rows.
 * Loading rebuilds the element array in position order.
 */
package com.dravodor.serverbase.domain.sort;

import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

import com.dravodor.base.UtilitiesManager;

/**
 * Sorts in SORT_T (OBJECTID) and their elements in SORTELEMENT_T (OIDSORT, POSITION, ATTRIBUTE).
 */
final class SortPersistencyManager {

    private SortPersistencyManager() {
    }

    private static JdbcTemplate jdbc() {
        return new JdbcTemplate(UtilitiesManager.getBean("dataSource", DataSource.class));
    }

    static void load(Sort sort) {
        List<String> attributes = jdbc().queryForList(
                "SELECT attribute FROM SORTELEMENT_T WHERE oidsort = ? ORDER BY position", String.class, sort.getObjectid());
        SortElement[] elements = new SortElement[attributes.size()];
        for (int i = 0; i < elements.length; i++) {
            // Each loaded element is a new, writable SortElement bound to this sort; only its
            // attribute is restored.
            elements[i] = new SortElement(sort);
            elements[i].setAttribute(attributes.get(i));
        }
        sort.setSortElements(elements);
    }

    static void save(Sort sort) {
        JdbcTemplate jdbc = jdbc();
        jdbc.update("MERGE INTO SORT_T (objectid) KEY (objectid) VALUES (?)", sort.getObjectid());
        // Old element rows are deleted before reinserting, so elements removed from the array
        // disappear and the new positions 0 to n-1 never clash with stale rows.
        jdbc.update("DELETE FROM SORTELEMENT_T WHERE oidsort = ?", sort.getObjectid());
        SortElement[] elements = sort.getSortElements();
        for (int i = 0; i < elements.length; i++) {
            jdbc.update("INSERT INTO SORTELEMENT_T (oidsort, position, attribute) VALUES (?, ?, ?)", sort.getObjectid(), i,
                    elements[i].getAttribute());
        }
    }

    static void delete(Sort sort) {
        // A sort without an id has no rows, so nothing is deleted.
        if (sort.getObjectid() == null) {
            return;
        }
        JdbcTemplate jdbc = jdbc();
        jdbc.update("DELETE FROM SORTELEMENT_T WHERE oidsort = ?", sort.getObjectid());
        jdbc.update("DELETE FROM SORT_T WHERE objectid = ?", sort.getObjectid());
    }
}
