package com.dravodor.serverbase.extendedquery;

import java.io.Serializable;

/**
 * Description of a report attribute (column) used for sorting, grouping and filtering.
 */
public class AttributeStruct implements Serializable {

    private static final long serialVersionUID = 1L;

    public String attributeCode;
    public String attributeName;
    public String attributeType;
    public short decimals;
    public String type;
    public String[] attributeValues;

    /**
     * No-argument constructor for deserialization and for filling field by field; all fields start
     * as null or zero.
     */
    public AttributeStruct() {
    }
}
