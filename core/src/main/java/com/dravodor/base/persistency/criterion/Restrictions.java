/*
 * Static factory methods that build the criterion objects making up a WHERE clause; each returns a
 * new object whose toSql later writes the text and appends any bound values to the shared params
 * list. Property names go into the SQL text as given, while values are bound as ? parameters. and,
 * or and not compose criteria into nested trees.
 */
package com.dravodor.base.persistency.criterion;

import java.util.Arrays;
import java.util.Collection;

/**
 * Factory of the criteria that make up a WHERE clause.
 */
public final class Restrictions {

    /**
     * Private because the class holds only static factories.
     */
    private Restrictions() {
    }

    /**
     * A null value renders as IS NULL rather than "= ?".
     */
    public static SimpleExpression eq(String property, Object value) {
        return new SimpleExpression(property, "=", value);
    }

    /**
     * {@code property = value}; ignoring case compares both sides in upper case.
     */
    public static SimpleExpression eq(String property, Object value, boolean ignoreCase) {
        return new SimpleExpression(property, "=", value, ignoreCase);
    }

    public static SimpleExpression ne(String property, Object value) {
        // A null value renders as IS NOT NULL.
        return new SimpleExpression(property, "<>", value);
    }

    public static SimpleExpression lt(String property, Object value) {
        return new SimpleExpression(property, "<", value);
    }

    public static SimpleExpression le(String property, Object value) {
        return new SimpleExpression(property, "<=", value);
    }

    public static SimpleExpression gt(String property, Object value) {
        return new SimpleExpression(property, ">", value);
    }

    public static SimpleExpression ge(String property, Object value) {
        return new SimpleExpression(property, ">=", value);
    }

    public static Criterion like(String property, Object value) {
        // The value is converted with String.valueOf and used as the pattern with no added
        // wildcards, so it matches as a whole unless it carries its own % or _.
        return new LikeExpression(property, String.valueOf(value), false);
    }

    public static Criterion like(String property, Object value, MatchMode matchMode) {
        // The match mode adds the wildcards: value "ab" with START gives the pattern "ab%", and
        // with ANYWHERE it gives "%ab%".
        return new LikeExpression(property, matchMode.toPattern(String.valueOf(value)), false);
    }

    public static Criterion like(String property, Object value, MatchMode matchMode, boolean ignoreCase) {
        return new LikeExpression(property, matchMode.toPattern(String.valueOf(value)), ignoreCase);
    }

    public static Criterion in(String property, Collection<?> values) {
        return new InExpression(property, values);
    }

    public static Criterion in(String property, Object[] values) {
        // Arrays.asList wraps the array without copying it.
        return new InExpression(property, Arrays.asList(values));
    }

    /**
     * Same as {@link #in(String, Collection)}: the property's value must be one of the values.
     */
    public static Criterion inProperty(String property, Collection<?> values) {
        return new InExpression(property, values);
    }

    public static Criterion isNull(String property) {
        return new NullExpression(property, false);
    }

    public static Criterion isNotNull(String property) {
        return new NullExpression(property, true);
    }

    public static Criterion eqProperty(String property, String otherProperty) {
        // Column-to-column comparison; otherProperty is a column name, not a value, so nothing is
        // bound.
        return new PropertyExpression(property, "=", otherProperty);
    }

    public static Criterion gtProperty(String property, String otherProperty) {
        return new PropertyExpression(property, ">", otherProperty);
    }

    public static Criterion geProperty(String property, String otherProperty) {
        return new PropertyExpression(property, ">=", otherProperty);
    }

    public static Criterion leProperty(String property, String otherProperty) {
        return new PropertyExpression(property, "<=", otherProperty);
    }

    public static Criterion and(Criterion lhs, Criterion rhs) {
        // Renders as "(lhs) AND (rhs)"; for more than two terms, nest the calls or use
        // conjunction.
        return new LogicalExpression(lhs, rhs, "AND");
    }

    public static Criterion or(Criterion lhs, Criterion rhs) {
        return new LogicalExpression(lhs, rhs, "OR");
    }

    public static Criterion not(Criterion criterion) {
        return new NotExpression(criterion);
    }

    /**
     * The SQL text is taken exactly as given.
     */
    public static Criterion sqlRestriction(String sql) {
        return new SQLCriterion(sql);
    }

    /**
     * The SQL text is taken exactly as given; the value is bound to its {@code ?} mark.
     */
    public static Criterion sqlRestriction(String sql, Object value) {
        // The single value goes in through SQLCriterion's varargs, so sql should hold exactly one
        // ? mark.
        return new SQLCriterion(sql, value);
    }

    public static Conjunction conjunction(Criterion... criteria) {
        return new Conjunction(criteria);
    }

    public static Disjunction disjunction(Criterion... criteria) {
        return new Disjunction(criteria);
    }
}
