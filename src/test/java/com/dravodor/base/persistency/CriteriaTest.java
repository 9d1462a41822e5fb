/*
 * Checks the criterion classes two ways: toSql turns criteria into WHERE text with ? placeholders
 * and appends their bound values to a list in order, and the DAO of a TestDatabase runs such
 * criteria against H2. Each database test makes a TestDatabase of its own, so the rows it inserts
 * are the only rows it reads.
 */
package com.dravodor.base.persistency;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.MatchMode;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class CriteriaTest {

    @Test
    void criteriaBecomeSqlWithParameters() {
        // The conjunction wraps each added criterion in parentheses and joins them with AND;
        // sqlRestriction text gets a second pair of its own.
        Criterion c = Restrictions.conjunction()
                .add(Restrictions.eq("code", "A"))
                .add(Restrictions.in("amount", new Object[] { 1, 2 }))
                .add(Restrictions.or(Restrictions.like("code", "B", MatchMode.START), Restrictions.isNull("price")))
                .add(Restrictions.not(Restrictions.ge("amount", 5)))
                .add(Restrictions.sqlRestriction("AMOUNT <> 7"))
                .add(Restrictions.sqlRestriction("AMOUNT < ?", 8))
                .add(Restrictions.leProperty("price", "amount"))
                .add(Subqueries.exists(new SubSelect("SELECT 1 FROM TESTITEM_T X", Restrictions.eqProperty("X.CODE", "TESTITEM_T.CODE"))));
        List<Object> params = new ArrayList<>();
        assertEquals("(code = ?) AND (amount IN (?, ?)) AND ((code LIKE ?) OR (price IS NULL)) AND (NOT (amount >= ?))"
                + " AND ((AMOUNT <> 7)) AND ((AMOUNT < ?)) AND (price <= amount) AND (EXISTS (SELECT 1 FROM TESTITEM_T X WHERE X.CODE = TESTITEM_T.CODE))",
                c.toSql(params));
        // Values follow the order of the criteria: like with START appends %, so "B" becomes "B%";
        // property comparisons and the literal sql text add none, the sql text with ? adds 8.
        assertEquals(Arrays.asList("A", 1, 2, "B%", 5, 8), params);
        assertEquals(" ORDER BY code ASC, amount DESC", Order.toSql(new Order[] { Order.asc("code"), Order.desc("amount") }));
        // An empty IN list becomes 1=0, which no row meets.
        assertEquals("1=0", Restrictions.in("code", new ArrayList<>()).toSql(params));
    }

    @Test
    void queryReturnsTheMatchingRowsInOrder() throws Exception {
        TestDatabase db = new TestDatabase();
        db.insert("A1", 1, true);
        db.insert("A2", 5, false);
        db.insert("B1", 3, true);
        db.insert("B2", 9, true);

        // Traced: B1 and B2 match code B%, A1 matches amount 1, A2 matches neither; B2 fails
        // amount < 9, which leaves A1 and B1, and code descending puts B1 first.
        Criterion filter = Restrictions.conjunction(
                Restrictions.disjunction(Restrictions.like("code", "B", MatchMode.START), Restrictions.eq("amount", 1)),
                Restrictions.eq("active", true),
                Restrictions.lt("amount", 9));
        TestitemContainer[] rows = db.dao.getRows(new Order[] { Order.desc("code") }, filter);

        String[] codes = Arrays.stream(rows).map(r -> r.code).toArray(String[]::new);
        assertArrayEquals(new String[] { "B1", "A1" }, codes);
        assertEquals(2, db.dao.getRowCount(filter));
        // A row that was only inserted has version 1.
        assertEquals(1, rows[0].getVersion());
    }

    @Test
    void eqIgnoringCaseComparesBothSidesInUpperCase() throws Exception {
        TestDatabase db = new TestDatabase();
        db.insert("Ab1", 1, true);
        db.insert("AB2", 2, true);

        // The third argument true compares in upper case on both sides, so "aB1" finds Ab1 but not
        // AB2; with false the exact "aB1" matches no row.
        TestitemContainer[] rows = db.dao.getRows(null, Restrictions.eq("code", "aB1", true));
        assertEquals(1, rows.length);
        assertEquals("Ab1", rows[0].code);
        assertEquals(0, db.dao.getRowCount(Restrictions.eq("code", "aB1", false)));
    }
}
