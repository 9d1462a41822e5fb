package com.dravodor.personnel.domain.reports.statementofearnings;

import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsResultBean;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/**
 * The value-position rows of one statement of earnings (the subreport of the payslip): one row
 * per result bean of the employee's month; a field names a property of
 * {@link StatementOfEarningsResultBean} (e.g. {@code valueTypeNumber}, {@code shortDescription},
 * {@code factor1}, {@code result}, {@code resultText}).
 */
public class StatementOfEarningsValuePositionDataSource implements JRDataSource {

	/**
	 * Only handed out through getParent(); null when the no-argument constructor is used.
	 */
	private final StatementOfEarningsReportDataSource mParent;
	private final Iterator<StatementOfEarningsResultBean> mIterator;
	private JRBeanCollectionDataSource mRows;

	public StatementOfEarningsValuePositionDataSource() {
		// An empty source: the first next() returns false.
		this(null, Collections.<StatementOfEarningsResultBean>emptyIterator());
	}

	public StatementOfEarningsValuePositionDataSource(StatementOfEarningsReportDataSource statementOfEarningsReportDataSource,
			Iterator<StatementOfEarningsResultBean> iterator) {
		mParent = statementOfEarningsReportDataSource;
		mIterator = iterator;
	}

	/** The statement this is the value-position part of. */
	public StatementOfEarningsReportDataSource getParent() {
		return mParent;
	}

	@Override
	public boolean next() throws JRException {
		// the rows are read from the iterator when the subreport starts (the statement asks the
		// iterator whether it has rows after handing it over)
		if (mRows == null) {
			// The iterator can be drained only once, so its rows are kept in mRows for the rest of
			// the subreport.
			List<StatementOfEarningsResultBean> rows = new ArrayList<StatementOfEarningsResultBean>();
			while (mIterator != null && mIterator.hasNext()) {
				rows.add(mIterator.next());
			}
			// false: a field is looked up by its name, not its description, matching the property
			// names listed above.
			mRows = new JRBeanCollectionDataSource(rows, false);
		}
		return mRows.next();
	}

	@Override
	public Object getFieldValue(JRField field) throws JRException {
		// Only valid after next() has been called, since next() creates mRows.
		return mRows.getFieldValue(field);
	}
}
