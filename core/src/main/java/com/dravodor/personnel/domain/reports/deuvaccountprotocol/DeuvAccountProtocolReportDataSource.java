/*
 * Builds every line in the constructor as maps from DeuvAccountRow, then hands them out one at a
 * time through next() and getFieldValue(). getParameters() supplies a separate parameter map. Both
 * counts are fixed at construction from the list sizes.
 */
package com.dravodor.personnel.domain.reports.deuvaccountprotocol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAdvice;
import com.dravodor.personnel.domain.deuv.deuvdsbd.DEUVDsbd;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * The lines of the DEUV account protocol: first the created accounts (DSME) in the given order,
 * then the employer records (DSBD). The parameters carry the head data of the advice run and the
 * counts.
 */
public class DeuvAccountProtocolReportDataSource implements JRDataSource {
	private final DEUVAdvice mDeuvAdvice;
	private final List<Map<String, Object>> mRows = new ArrayList<>();
	private final int mAccountCount;
	private final int mDsbdCount;
	private Iterator<Map<String, Object>> mIterator;
	private Map<String, Object> mCurrent;

	public DeuvAccountProtocolReportDataSource(DEUVAdvice deuvAdvice, List<DEUVAccount> accounts, List<DEUVDsbd> dsbds) {
		mDeuvAdvice = deuvAdvice;
		if (accounts != null) {
			for (DEUVAccount each : accounts) {
				mRows.add(DeuvAccountRow.of(each));
			}
		}
		// Taken before the DSBD rows are added, so the difference below is the DSBD count: 3
		// accounts and 2 DSBD give 3 and 5 − 3 = 2. A null list adds nothing.
		mAccountCount = mRows.size();
		if (dsbds != null) {
			for (DEUVDsbd each : dsbds) {
				mRows.add(DeuvAccountRow.of(each));
			}
		}
		mDsbdCount = mRows.size() - mAccountCount;
		// The iterator is created once and nothing here resets it, so the lines can be read only
		// once.
		mIterator = mRows.iterator();
	}

	public Map<String, Object> getParameters() {
		Map<String, Object> parameters = new HashMap<>();
		// A missing sender period prints as an empty sender; mDeuvAdvice itself must be set.
		parameters.put("SENDER", mDeuvAdvice.getDEUVSenderTP() == null ? "" : mDeuvAdvice.getDEUVSenderTP().getName());
		parameters.put("CREATEDON", mDeuvAdvice.getCreatedOnDate());
		parameters.put("ACCOUNTCOUNT", mAccountCount);
		parameters.put("DSBDCOUNT", mDsbdCount);
		return parameters;
	}

	@Override
	public boolean next() {
		// At the end mCurrent becomes null, so getFieldValue() then returns null for every field.
		mCurrent = mIterator.hasNext() ? mIterator.next() : null;
		return mCurrent != null;
	}

	@Override
	public Object getFieldValue(JRField field) {
		return mCurrent == null ? null : mCurrent.get(field.getName());
	}

	@Override
	public String toString() {
		return "DeuvAccountProtocolReportDataSource[" + mAccountCount + " accounts, " + mDsbdCount + " DSBD]";
	}
}
