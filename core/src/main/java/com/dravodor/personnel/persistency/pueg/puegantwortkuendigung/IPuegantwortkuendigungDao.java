package com.dravodor.personnel.persistency.pueg.puegantwortkuendigung;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to PUEGANTWORTKUENDIGUNG_T (bean {@code puegantwortkuendigungDao}).
 */
public interface IPuegantwortkuendigungDao {

    PuegantwortkuendigungContainer getInitializedInstance();

    PuegantwortkuendigungContainer insert(String user, PuegantwortkuendigungContainer container);

    PuegantwortkuendigungContainer update(String user, PuegantwortkuendigungContainer container);

    void delete(String user, String objectid, int version);

    PuegantwortkuendigungContainer getRowByObjectID(String objectid);

    PuegantwortkuendigungContainer[] getRows(Order[] order, Criterion criterion);

    long getRowCount(Criterion criterion);

    boolean exists(Criterion criterion);
}
