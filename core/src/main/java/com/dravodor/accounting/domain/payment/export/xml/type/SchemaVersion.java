package com.dravodor.accounting.domain.payment.export.xml.type;


public interface SchemaVersion {

}
