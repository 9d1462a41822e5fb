package com.dravodor.personnel.domain.reports;

import com.dravodor.personnel.domain.pcompany.PCompany;
import java.util.Iterator;
import java.util.List;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * A report data source over a list of beans of one company: each record is one bean; a field
 * named "pCompanyKey" gives the company key, every other field the bean's property of that name.
 */
public class SimpleCollectionReportDS implements JRDataSource {

	private final Iterator<?> mIterator;
	private final PCompany mPCompany;
	/**
	 * Set by next(); after the list is exhausted it still holds the last bean.
	 */
	private Object mCurrent;

	public SimpleCollectionReportDS(List<?> beans, PCompany pCompany) {
		// The list is walked once; a second pass over the same beans needs a new data source.
		mIterator = beans.iterator();
		mPCompany = pCompany;
	}

	@Override
	public boolean next() {
		if (!mIterator.hasNext()) {
			return false;
		}
		mCurrent = mIterator.next();
		return true;
	}

	@Override
	public Object getFieldValue(JRField field) throws JRException {
		// The name matches in any case, so a bean property spelled pCompanyKey is never read. A
		// null company gives null.
		if ("pCompanyKey".equalsIgnoreCase(field.getName())) {
			return mPCompany == null ? null : mPCompany.getPCompanyKey();
		}
		return ReportBeanDataSource.readProperty(mCurrent, field.getName());
	}
}
