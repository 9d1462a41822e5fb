package com.dravodor.personnel.domain.reports.wagetaxcertificate.from2016;

import com.dravodor.personnel.domain.reports.wagetaxcertificate.EmployeeWageTaxCertificateBean;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The certificate beans of one run. For a transfer (Perfidia) they are ordered by their sort
 * key and then by employee and period, so the transfer file follows the printed order; for the
 * print alone the order in which they were added is kept.
 */
public class EmployeeWageTaxCertificateBeanCollection {

	private final boolean mUsePerfidia;
	private final List<EmployeeWageTaxCertificateBean> mBeans = new ArrayList<EmployeeWageTaxCertificateBean>();

	public EmployeeWageTaxCertificateBeanCollection(boolean usePerfidia) {
		mUsePerfidia = usePerfidia;
	}

	public void add(EmployeeWageTaxCertificateBean bean) {
		mBeans.add(bean);
	}

	public List<EmployeeWageTaxCertificateBean> getSortedList() {
		// A new copy on each call, so sorting never changes the order in which beans were added.
		List<EmployeeWageTaxCertificateBean> result = new ArrayList<EmployeeWageTaxCertificateBean>(mBeans);
		if (mUsePerfidia) {
			// Each key sorts nulls first. List.sort is stable, so beans equal on all three keys
			// keep their added order.
			result.sort(Comparator
					.comparing(EmployeeWageTaxCertificateBean::getSortiermerkmal,
							Comparator.nullsFirst(Comparator.<String>naturalOrder()))
					.thenComparing(EmployeeWageTaxCertificateBean::getOidEmployee,
							Comparator.nullsFirst(Comparator.<String>naturalOrder()))
					.thenComparing(EmployeeWageTaxCertificateBean::getEmployeeStartDate,
							Comparator.nullsFirst(Comparator.naturalOrder())));
		}
		return result;
	}
}
