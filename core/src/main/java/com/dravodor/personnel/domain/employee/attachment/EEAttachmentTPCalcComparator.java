package com.dravodor.personnel.domain.employee.attachment;

import java.util.Comparator;

public class EEAttachmentTPCalcComparator implements Comparator<EEAttachmentTP> {

	/**
	 * Order of calculation: attachments with the earlier order date first (those without one last),
	 * then by effective begin.
	 */
	@Override
	public int compare(EEAttachmentTP o1, EEAttachmentTP o2) {
		java.util.Date d1 = o1.getOrderFrom();
		java.util.Date d2 = o2.getOrderFrom();
		// When both have an order date and the dates differ, the earlier order date comes first.
		if (d1 != null && d2 != null && !d1.equals(d2)) {
			return d1.compareTo(d2);
		}
		// When exactly one has an order date, that one comes first and the one without it goes
		// last.
		if ((d1 == null) != (d2 == null)) {
			return d1 == null ? 1 : -1;
		}
		// When both order dates are missing or equal, the effective begin decides; it must not be
		// null.
		return o1.getEffectiveFrom().compareTo(o2.getEffectiveFrom());
	}
}
