package com.dravodor.dao.dcp;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;

/**
 * A report data source that also gives a field's value unformatted (e.g. a Date rather than its
 * text), for writing report rows to other media.
 */
public interface JRDataSourceWithRawValue extends JRDataSource {

    /**
     * This takes only the field name and returns the value as it is, not as text.
     */
    Object getFieldRawValue(String fieldName) throws JRException;
}
