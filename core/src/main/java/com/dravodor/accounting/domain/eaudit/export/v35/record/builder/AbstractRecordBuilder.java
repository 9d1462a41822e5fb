package com.dravodor.accounting.domain.eaudit.export.v35.record.builder;


public class AbstractRecordBuilder<T> {

}
