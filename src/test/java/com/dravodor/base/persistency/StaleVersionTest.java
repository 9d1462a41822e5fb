/*
 * Shows the version check of the test DAO: two reads of one row, the first update raises its
 * version to 2, and the second update and a delete with version 1 then throw StaleObjectException,
 * leaving amount 2 from the first update.
 */
package com.dravodor.base.persistency;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class StaleVersionTest {

    @Test
    void staleVersionIsRefused() throws Exception {
        TestDatabase db = new TestDatabase();
        String oid = db.insert("A", 1, true).getObjectid();

        TestitemContainer first = db.dao.getRowByObjectID(oid);
        TestitemContainer second = db.dao.getRowByObjectID(oid);
        first.amount = 2;
        assertEquals(2, db.dao.update("u1", first).getVersion());

        second.amount = 3;
        assertThrows(StaleObjectException.class, () -> db.dao.update("u2", second));
        assertThrows(StaleObjectException.class, () -> db.dao.delete("u2", oid, 1));
        assertEquals(2, db.dao.getRowByObjectID(oid).amount);

        // A delete with the current version 2 succeeds, after which a read by object id returns
        // null.
        db.dao.delete("u1", oid, 2);
        assertEquals(null, db.dao.getRowByObjectID(oid));
    }
}
