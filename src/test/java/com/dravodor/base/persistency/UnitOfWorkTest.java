/*
 * Checks that flushing the attached session's persistency session saves the business objects made
 * during a test, and undoes the inserts when one of them fails. Each test builds a fresh
 * TestDatabase and attaches a session over its transaction manager. The Item objects are only
 * constructed, never handed to the session, yet flush finds and saves them. Item.saveImpl inserts
 * a TESTITEM_T row through the database's dao, copies back its objectid and version, and appends
 * its code to SAVED. SAVED therefore shows which saves ran and in what order.
 */
package com.dravodor.base.persistency;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.Session;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.session.support.SessionFactory;
import com.dravodor.serverbase.persistency.PersistentObject;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

class UnitOfWorkTest {

    private TestDatabase mDb;
    /**
     * Shared by every Item and cleared in setUp, so it holds only the codes saved in the current
     * test, in save order.
     */
    private static final List<String> SAVED = new ArrayList<>();

    /** A business object over TESTITEM_T; a negative amount fails its check. */
    private final class Item extends PersistentObject {
        private final String mCode;
        private final int mAmount;

        /**
         * flushSavesNewObjectsByPriority gives priorities 10 and 5 and expects the 5 to be saved
         * first, so a lower priority saves earlier.
         */
        Item(int priority, String code, int amount) {
            super(priority);
            mCode = code;
            mAmount = amount;
        }

        @Override
        protected void check() throws BusinessDomainException {
            if (mAmount < 0) {
                throw new BusinessDomainException("negative amount", 1, "Item.check", "Test", mCode);
            }
        }

        @Override
        protected void saveImpl() {
            TestitemContainer c = mDb.dao.getInitializedInstance();
            c.code = mCode;
            c.amount = mAmount;
            // The user code comes from the session attached in setUp. The returned container, not
            // the one passed in, carries the objectid and version given on insert.
            c = mDb.dao.insert(SessionContext.getInstance().getSession().getUserCode(), c);
            setObjectid(c.getObjectid());
            setVersion(c.getVersion());
            SAVED.add(mCode);
        }
    }

    @BeforeEach
    void setUp() throws Exception {
        mDb = new TestDatabase();
        SAVED.clear();
        // saveImpl reads the user code through SessionContext, so a session must be attached
        // before any test flushes.
        SessionContext.attach(new SessionFactory(mDb.transactionManager).createSession("tester",
                SessionFactory.SessionType.STANDARD));
    }

    @AfterEach
    void tearDown() {
        SessionContext.detach();
    }

    @Test
    void flushSavesNewObjectsByPriority() throws Exception {
        Item child = new Item(10, "child", 1);
        Item parent = new Item(5, "parent", 2);

        SessionContext.getInstance().getPersistencySession().flush();

        assertEquals(List.of("parent", "child"), SAVED);
        assertNotNull(mDb.dao.getRowByObjectID(child.getObjectid()));
        assertEquals(1, parent.getVersion());
        assertEquals(2, mDb.dao.getRowCount(null));
    }

    @Test
    void failedFlushRollsBack() {
        new Item(5, "good", 1);
        new Item(10, "bad", -1);

        Session session = SessionContext.getInstance().getSession();
        assertThrows(BusinessDomainException.class, () -> session.getPersistencySession().flush());

        // "good" was inserted before "bad" failed; the rollback removed it again
        assertEquals(List.of("good"), SAVED);
        assertEquals(0, mDb.dao.getRowCount(Restrictions.eq("code", "good")));
    }
}
