package com.dravodor.personnel.persistency.employee.selfservicepassword;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of SELFSERVICEPASSWORD_T (SelfServicePassword, the self-service password entry of an
 * employee): its object id is the employee's object id.
 */
public class SelfservicepasswordContainer extends PersistencyContainer {

    /**
     * Changing this value stops instances serialized under the old value from deserializing.
     */
    private static final long serialVersionUID = 1L;
}
