package com.dravodor.accounting.domain.payment.export.xml.service;


public interface SepaServiceFactory<T> {

}
