/*
 * Comparator that orders DFUE address entries by their GueltigAb value in reverse, so sorting puts
 * the latest validity start first.
 */
package com.dravodor.personnel.domain.global.healthfund.itsg.xml;

import de.gkv.masterdata.version1.Stammdatendatei;

import java.util.Comparator;

public class DFUEComparator implements Comparator<Stammdatendatei.Einzugsstelle.Adressdaten.DFUE> {

	/**
	 * latest date first!
	 */
	@Override
	public int compare(Stammdatendatei.Einzugsstelle.Adressdaten.DFUE o1,
			Stammdatendatei.Einzugsstelle.Adressdaten.DFUE o2) {
		return o2.getGueltigAb().compare(o1.getGueltigAb());
	}

}
