-- a Swiss company (with its finance setup) and two bank accounts: one exported as ISO 20022 (CH), one as Unicredit Multicash (BG)
MERGE INTO COUNTRY_T (objectid, version, lastuserid, code, isocode, description, eucodes, sepacodeset) KEY (objectid)
  VALUES ('CTRYCH', 1, 'ADMIN', 'CH', 'CH', 'Schweiz', 'F', 'T');
MERGE INTO CURRENCY_T (objectid, version, lastuserid, code, swift, description, decimalplaces, rappenrounding) KEY (objectid)
  VALUES ('CURCHF', 1, 'ADMIN', 'CHF', 'CHF', 'Franken', 2, 'F');
MERGE INTO COMPANY_T (objectid, version, lastuserid, code, name, oidcountry, jurisdiction) KEY (objectid)
  VALUES ('COMPCH', 1, 'ADMIN', '100', 'Muster AG', 'CTRYCH', 0);
MERGE INTO BANKACCOUNT_T (objectid, version, lastuserid, oidcompany, code, oidcurrency, oidcountry, bankname, bic, swift, bankaccountnumber, otherreference, generatesepa, foreignbankaccount, exporterclass) KEY (objectid)
  VALUES ('BAISO', 1, 'ADMIN', 'COMPCH', 'UBS', 'CURCHF', 'CTRYCH', 'UBS Zuerich', 'UBSWCHZH80A', 'UBSWCHZH80A', '0230-123456.01', 'CH9300762011623852957', 'F', 'F', ' ch.dravodor.accounting.domain.payment.iso.ISO20022PaymentExporter ');
MERGE INTO BANKACCOUNT_T (objectid, version, lastuserid, oidcompany, code, oidcurrency, oidcountry, bankname, bic, swift, bankaccountnumber, otherreference, generatesepa, foreignbankaccount, exporterclass) KEY (objectid)
  VALUES ('BAUNI', 1, 'ADMIN', 'COMPCH', 'UNI', 'CURCHF', 'CTRYCH', 'Unicredit', 'UNCRBGSF', 'UNCRBGSF', '1020345678', 'BG80BNBG96611020345678', 'F', 'F', 'bg.dravodor.accounting.domain.payment.unicredit.UnicreditMulticashPaymentExporter');
MERGE INTO FINANCESETUP_T (objectid, version, lastuserid, oidcompany, oidbasecurrency, blockpurchaseregisterinvoices, mandatoryreferencenumber, mandatorysequencenumber, sepamulticollector) KEY (objectid)
  VALUES ('FSCH', 1, 'ADMIN', 'COMPCH', 'CURCHF', 'F', 'F', 'F', 'F');
