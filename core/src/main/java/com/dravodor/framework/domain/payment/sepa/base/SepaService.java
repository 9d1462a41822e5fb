package com.dravodor.framework.domain.payment.sepa.base;


public class SepaService {

}
