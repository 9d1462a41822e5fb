package com.dravodor.personnel.domain.reportingofpersonnelcosts;

public class RPCDesignationStruct {
}
