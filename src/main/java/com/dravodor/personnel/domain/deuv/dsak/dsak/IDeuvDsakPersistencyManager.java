/*
 * Contract for the DeuvDsak persistency manager: create an object by id, query with sort and
 * filter, load, save, delete, and check existence by criterion.
 */
package com.dravodor.personnel.domain.deuv.dsak.dsak;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDeuvDsakPersistencyManager
{
    DeuvDsak getDeuvDsak( String objectid );
    DeuvDsak[] query( Order[] sort, Criterion filters, boolean readOnly );
    void load( DeuvDsak deuvDsak );
    void save( DeuvDsak deuvDsak );
    void delete( DeuvDsak deuvDsak );
    boolean exists( Criterion criterion );
}
