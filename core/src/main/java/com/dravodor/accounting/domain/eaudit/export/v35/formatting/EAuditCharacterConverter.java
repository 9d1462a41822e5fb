package com.dravodor.accounting.domain.eaudit.export.v35.formatting;


public class EAuditCharacterConverter {

}
