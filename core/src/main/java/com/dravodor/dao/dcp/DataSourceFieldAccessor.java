package com.dravodor.dao.dcp;

import net.sf.jasperreports.engine.design.JRDesignField;

/**
 * A report field given only by its name, to read a data source's value outside a report.
 */
public class DataSourceFieldAccessor extends JRDesignField {

    private static final long serialVersionUID = 1L;

    public DataSourceFieldAccessor(String name) {
        setName(name);
        // Object as the value class means any field can be read without knowing its type.
        setValueClass(Object.class);
    }
}
