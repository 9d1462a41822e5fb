/*
 * Contract that EelDbvoPart uses to reach storage: query finds parts by filter and order, and
 * save, load and delete each act on one part.
 */
package com.dravodor.personnel.domain.eel.eeldbvo;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IEelDbvoPartPersistencyManager {
	EelDbvoPart[] query(Order[] order, Criterion filter, boolean readOnly);
	void save(EelDbvoPart part);
	void load(EelDbvoPart part);
	void delete(EelDbvoPart part);
}
