-- a UK company paying in GBP by BACS: session PSGB on bank account BAGB (sort code/account number),
-- two payments to two suppliers, three paid invoices (remittances); English language of the payees
MERGE INTO LOCALE_T (objectid, code, description) KEY (objectid) VALUES ('LOCEN', 'en_GB', 'English (UK)');
MERGE INTO LANGUAGE_T (objectid, code, name, importcode, isusedforlocalizedstring, isdefault, oidlocale) KEY (objectid)
  VALUES ('LANGEN', 'E', 'English', 'E', 'T', 'F', 'LOCEN');
MERGE INTO COUNTRY_T (objectid, version, lastuserid, code, isocode, description, eucodes, sepacodeset) KEY (objectid)
  VALUES ('CTRYGB', 1, 'ADMIN', 'GB', 'GB', 'United Kingdom', 'F', 'T');
MERGE INTO CURRENCY_T (objectid, version, lastuserid, code, swift, description, decimalplaces, rappenrounding) KEY (objectid)
  VALUES ('CURGBP', 1, 'ADMIN', 'GBP', 'GBP', 'Pound Sterling', 2, 'F');
MERGE INTO COMPANY_T (objectid, version, lastuserid, code, name, oidcountry, jurisdiction, oiddefaultlanguage) KEY (objectid)
  VALUES ('COMPGB', 1, 'ADMIN', '300', 'Widget Ltd', 'CTRYGB', 13, 'LANGEN');
MERGE INTO COMPANYADDRESS_T (objectid, version, lastuserid, oidcompany, validfrom, shortname, name, street, postalcode, town, oidcountry) KEY (objectid)
  VALUES ('CADRGB', 1, 'ADMIN', 'COMPGB', DATE '2000-01-01', 'Widget', 'Widget Ltd', '1 High Street', 'M1 1AA', 'Manchester', 'CTRYGB');
MERGE INTO FINANCESETUP_T (objectid, version, lastuserid, oidcompany, oidbasecurrency, blockpurchaseregisterinvoices, mandatoryreferencenumber, mandatorysequencenumber, sepamulticollector) KEY (objectid)
  VALUES ('FSGB', 1, 'ADMIN', 'COMPGB', 'CURGBP', 'F', 'F', 'F', 'F');
MERGE INTO BANKACCOUNT_T (objectid, version, lastuserid, oidcompany, code, oidcurrency, oidcountry, bankname, bic, swift, bankaccountnumber, banksortingcode, otherreference, generatesepa, foreignbankaccount) KEY (objectid)
  VALUES ('BAGB', 1, 'ADMIN', 'COMPGB', 'HSBC', 'CURGBP', 'CTRYGB', 'HSBC Manchester', 'MIDLGB22', 'MIDLGB22', '71234567', '401234', 'GB29MIDL40123471234567', 'F', 'F');
MERGE INTO PAYMENTSESSION_T (objectid, version, lastuserid, sessiontype, name, oidcompany, oidbankaccount, creationdate, executedate, transactiondate,
    isforeignpayment, isdirectdebit, iscustomerrepayment, isreversefactoring, generatesepa, generatepaymentformtype, transfertype, basedatepayment) KEY (objectid)
  VALUES ('PSGB', 1, 'ADMIN', 'G', 'BACS March', 'COMPGB', 'BAGB', TIMESTAMP '2027-03-01 09:00:00', DATE '2027-03-03', DATE '2027-03-03',
    'F', 'F', 'F', 'F', 'F', 0, 0, DATE '2027-03-03');
MERGE INTO CUSTSUPADDRESS_T (objectid, version, lastuserid, oidcompany, shortaddress, name, street, postalcode, town, oidcountry, oidcorrlanguage) KEY (objectid)
  VALUES ('ADRGB1', 1, 'ADMIN', 'COMPGB', 'Acme', 'Acme Supplies Ltd', '5 Mill Lane', 'LS1 4AB', 'Leeds', 'CTRYGB', 'LANGEN');
MERGE INTO CUSTSUPADDRESS_T (objectid, version, lastuserid, oidcompany, shortaddress, name, street, postalcode, town, oidcountry, oidcorrlanguage) KEY (objectid)
  VALUES ('ADRGB2', 1, 'ADMIN', 'COMPGB', 'Brown', 'Brown & Sons', '9 Dock Road', 'L3 4BB', 'Liverpool', 'CTRYGB', 'LANGEN');
MERGE INTO PERSONALACCOUNT_T (objectid, version, lastuserid, code, shortaddress, oidcompany, iscustomer, stop, oidaddress) KEY (objectid)
  VALUES ('PAGB1', 1, 'ADMIN', '80001', 'Acme', 'COMPGB', FALSE, FALSE, 'ADRGB1');
MERGE INTO PERSONALACCOUNT_T (objectid, version, lastuserid, code, shortaddress, oidcompany, iscustomer, stop, oidaddress) KEY (objectid)
  VALUES ('PAGB2', 1, 'ADMIN', '80002', 'Brown', 'COMPGB', FALSE, FALSE, 'ADRGB2');
MERGE INTO PAYMENT_T (objectid, version, lastuserid, paymentclass, oidsession, oidbankaccount, oidcurrency, amount, baseamount, documentdate, name, typeofpayment,
    bankname, banksortingcode, bankaccountnumber, oidbankcountry, addressname, addressstreet, addresspostalcode, addresstown, oidaddresscountry, sortnumber, ledgertype, transfertype, oidpersonalacc) KEY (objectid)
  VALUES ('PAYGB1', 1, 'ADMIN', 'G', 'PSGB', 'BAGB', 'CURGBP', 1500.00, 1500.00, DATE '2027-03-03', 'Acme', '1',
    'Barclays Leeds', '200415', '41234567', 'CTRYGB', 'Acme Supplies Ltd', '5 Mill Lane', 'LS1 4AB', 'Leeds', 'CTRYGB', 1, 0, 0, 'PAGB1');
MERGE INTO PAYMENT_T (objectid, version, lastuserid, paymentclass, oidsession, oidbankaccount, oidcurrency, amount, baseamount, documentdate, name, typeofpayment,
    bankname, banksortingcode, bankaccountnumber, oidbankcountry, addressname, addressstreet, addresspostalcode, addresstown, oidaddresscountry, sortnumber, ledgertype, transfertype, oidpersonalacc) KEY (objectid)
  VALUES ('PAYGB2', 1, 'ADMIN', 'G', 'PSGB', 'BAGB', 'CURGBP', 320.50, 320.50, DATE '2027-03-03', 'Brown', '1',
    'Lloyds Liverpool', '309634', '01234568', 'CTRYGB', 'Brown & Sons', '9 Dock Road', 'L3 4BB', 'Liverpool', 'CTRYGB', 2, 0, 0, 'PAGB2');
MERGE INTO OPENITEM_T (objectid, version, lastuserid, oidcompany, oidpersonalacc, referencenumber, documentdate, openitemtype, oidenteredcurrency,
    originalamount, originalbaseamount, openamount, openbaseamount, isallocated, iscanceled, iscancel, duedate, paymenttype, isdebit, iscustomeritem, conversionrate, conversionrateinv) KEY (objectid)
  VALUES ('OIGB1', 1, 'ADMIN', 'COMPGB', 'PAGB1', 'INV-701', DATE '2027-02-01', 0, 'CURGBP', 1000.00, 1000.00, 1000.00, 1000.00, 'F', 'F', 'F', DATE '2027-03-01', 1, 'F', 'F', 1, 'F');
MERGE INTO OPENITEM_T (objectid, version, lastuserid, oidcompany, oidpersonalacc, referencenumber, documentdate, openitemtype, oidenteredcurrency,
    originalamount, originalbaseamount, openamount, openbaseamount, isallocated, iscanceled, iscancel, duedate, paymenttype, isdebit, iscustomeritem, conversionrate, conversionrateinv) KEY (objectid)
  VALUES ('OIGB2', 1, 'ADMIN', 'COMPGB', 'PAGB1', 'INV-702', DATE '2027-02-10', 0, 'CURGBP', 500.00, 500.00, 500.00, 500.00, 'F', 'F', 'F', DATE '2027-03-02', 1, 'F', 'F', 1, 'F');
MERGE INTO OPENITEM_T (objectid, version, lastuserid, oidcompany, oidpersonalacc, referencenumber, documentdate, openitemtype, oidenteredcurrency,
    originalamount, originalbaseamount, openamount, openbaseamount, isallocated, iscanceled, iscancel, duedate, paymenttype, isdebit, iscustomeritem, conversionrate, conversionrateinv) KEY (objectid)
  VALUES ('OIGB3', 1, 'ADMIN', 'COMPGB', 'PAGB2', 'B-3301', DATE '2027-02-15', 0, 'CURGBP', 320.50, 320.50, 320.50, 320.50, 'F', 'F', 'F', DATE '2027-03-02', 1, 'F', 'F', 1, 'F');
MERGE INTO GENPAYREMIT_T (objectid, version, lastuserid, oidpayment, oidopenitem, amountofpayment, settlementamount, discountamount, discountpercent, issplitpayment) KEY (objectid)
  VALUES ('GRGB1', 1, 'ADMIN', 'PAYGB1', 'OIGB1', 1000.00, 1000.00, 0, 0, 'F');
MERGE INTO GENPAYREMIT_T (objectid, version, lastuserid, oidpayment, oidopenitem, amountofpayment, settlementamount, discountamount, discountpercent, issplitpayment) KEY (objectid)
  VALUES ('GRGB2', 1, 'ADMIN', 'PAYGB1', 'OIGB2', 500.00, 500.00, 0, 0, 'F');
MERGE INTO GENPAYREMIT_T (objectid, version, lastuserid, oidpayment, oidopenitem, amountofpayment, settlementamount, discountamount, discountpercent, issplitpayment) KEY (objectid)
  VALUES ('GRGB3', 1, 'ADMIN', 'PAYGB2', 'OIGB3', 320.50, 320.50, 0, 0, 'F');
-- the user of the session, whose name and phone the advice prints
MERGE INTO USER_T (objectid, code, name, phone, email) KEY (objectid) VALUES ('USRADMIN', 'ADMIN', 'Jane Clerk', '0161 496 0000', 'jane.clerk@widget.example');
