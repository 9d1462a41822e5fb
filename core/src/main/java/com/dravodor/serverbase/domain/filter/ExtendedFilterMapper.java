package com.dravodor.serverbase.domain.filter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.extendedquery.ExtendedFilterStruct;

/**
 * Turns the client's analysis code filters into a criterion. Conditions on the same attribute
 * are alternatives (OR: e.g. "not equal X" together with "empty" also finds rows without a
 * code); conditions on different attributes must all hold (AND).
 */
public final class ExtendedFilterMapper {

    private ExtendedFilterMapper() {
    }

    /** The criterion of the filters, or null when there is none. */
    public static Criterion makeAnalysisCodesFilterString(ExtendedFilterStruct[] filters) {
        // Callers must cope with null; it is also the result when every filter in the array is
        // null.
        if (filters == null || filters.length == 0) {
            return null;
        }
        Map<String, List<Criterion>> byAttribute = new LinkedHashMap<>();
        for (ExtendedFilterStruct filter : filters) {
            if (filter == null) {
                continue;
            }
            // Groups keep the order in which their attribute first appears; a null attributeCode
            // forms a group of its own.
            byAttribute.computeIfAbsent(filter.attributeCode, a -> new ArrayList<>()).add(toCriterion(filter));
        }
        Criterion result = null;
        for (List<Criterion> alternatives : byAttribute.values()) {
            Criterion group = null;
            for (Criterion c : alternatives) {
                // For A not X, A empty and B equal Y: ((A not X) OR (A null OR A = "")) AND (B =
                // Y).
                group = group == null ? c : Restrictions.or(group, c);
            }
            result = result == null ? group : Restrictions.and(result, group);
        }
        return result;
    }

    private static Criterion toCriterion(ExtendedFilterStruct filter) {
        String attribute = filter.attributeCode;
        // The string value is passed for every operation, comparisons included.
        Object value = filter.stringValue;
        // Any operation not listed throws; a null operation throws NullPointerException.
        switch (filter.operation.name()) {
            case "AOE_EQUAL":
                return Restrictions.eq(attribute, value);
            case "AOE_NOTEQUAL":
                return Restrictions.ne(attribute, value);
            case "AOE_GREATER":
                return Restrictions.gt(attribute, value);
            case "AOE_GREATEREQUAL":
                return Restrictions.ge(attribute, value);
            case "AOE_LESS":
                return Restrictions.lt(attribute, value);
            case "AOE_LESSEQUAL":
                return Restrictions.le(attribute, value);
            case "AOE_EMPTY":
                // Empty means null or the empty string.
                return Restrictions.or(Restrictions.isNull(attribute), Restrictions.eq(attribute, ""));
            default:
                throw new IllegalArgumentException("Filter operation not supported: " + filter.operation);
        }
    }
}
