package com.dravodor.serverbase.extendedquery;

import java.io.Serializable;

/**
 * One element of an extended (user-defined) filter: attribute, comparison, value, whether the
 * element opens a bracket, and how it joins the next element.
 */
public class ExtendedFilterStruct implements Serializable {

    private static final long serialVersionUID = 1L;

    public String attributeCode;
    public AttributeOperationEnum operation;
    /**
     * The comparison value is always sent as text, whatever the type of the attribute.
     */
    public String stringValue;
    public boolean bracket;
    /**
     * EFJE_BLANK on the last element ends the filter.
     */
    public ExtendedFilterJoinEnum join;

    /**
     * Leaves every field null or false.
     */
    public ExtendedFilterStruct() {
    }

    public ExtendedFilterStruct(String attributeCode, AttributeOperationEnum operation, String stringValue,
            boolean bracket, ExtendedFilterJoinEnum join) {
        this.attributeCode = attributeCode;
        this.operation = operation;
        this.stringValue = stringValue;
        this.bracket = bracket;
        this.join = join;
    }
}
