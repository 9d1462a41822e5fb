package com.dravodor.common.persistency.payment;


public interface IPaymentsessionDao {

}
