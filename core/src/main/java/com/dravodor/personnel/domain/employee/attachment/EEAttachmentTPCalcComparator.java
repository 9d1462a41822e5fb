package com.dravodor.personnel.domain.employee.attachment;

import java.util.Comparator;

public class EEAttachmentTPCalcComparator implements Comparator<EEAttachmentTP> {

	/**
	 * Order of calculation: attachments with the earlier rank date first (those without one last),
	 * then by effective begin. The rank date of an assignment (mode 0) is its order date, that of a
	 * garnishment its receipt date.
	 */
	@Override
	public int compare(EEAttachmentTP o1, EEAttachmentTP o2) {
		java.util.Date d1 = o1.getModeOfAttachment().value() == 0 ? o1.getOrderFrom() : o1.getReceptDate();
		java.util.Date d2 = o2.getModeOfAttachment().value() == 0 ? o2.getOrderFrom() : o2.getReceptDate();
		if (d1 != null && d2 != null && !d1.equals(d2)) {
			return d1.compareTo(d2);
		}
		if ((d1 == null) != (d2 == null)) {
			return d1 == null ? 1 : -1;
		}
		return o1.getEffectiveFrom().compareTo(o2.getEffectiveFrom());
	}
}
