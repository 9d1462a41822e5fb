-- a Polish company with an Elixir (PLI) bank account and a payment run (session PSPL) with one PLN transfer
MERGE INTO COUNTRY_T (objectid, version, lastuserid, code, isocode, description, eucodes, sepacodeset) KEY (objectid)
  VALUES ('CTRYPL', 1, 'ADMIN', 'PL', 'PL', 'Polska', 'T', 'T');
MERGE INTO CURRENCY_T (objectid, version, lastuserid, code, swift, description, decimalplaces, rappenrounding) KEY (objectid)
  VALUES ('CURPLN', 1, 'ADMIN', 'PLN', 'PLN', 'Zloty', 2, 'F');
MERGE INTO COMPANY_T (objectid, version, lastuserid, code, name, oidcountry, jurisdiction) KEY (objectid)
  VALUES ('COMPPL', 1, 'ADMIN', '200', 'Wzór Sp. z o.o.', 'CTRYPL', 0);
MERGE INTO COMPANYADDRESS_T (objectid, version, lastuserid, oidcompany, validfrom, shortname, name, street, postalcode, town, oidcountry) KEY (objectid)
  VALUES ('CADRPL', 1, 'ADMIN', 'COMPPL', DATE '2000-01-01', 'Wzór', 'Wzór Sp. z o.o.', 'ul. Długa 5', '00-950', 'Warszawa', 'CTRYPL');
MERGE INTO NOMINALLEDGERACCOUNT_T (objectid, version, lastuserid, code, shortname, controlaccount) KEY (objectid)
  VALUES ('NLBANKPL', 1, 'ADMIN', '131', 'Bank PKO', 'F');
MERGE INTO NLITEMCOMPANYSET_T (objectid, version, lastuserid, oidcompany, oidnominalledgeraccount, nominalledgeritemcode, shortname) KEY (objectid)
  VALUES ('NLSBANKPL', 1, 'ADMIN', 'COMPPL', 'NLBANKPL', '131', 'Bank PKO');
MERGE INTO BANKACCOUNT_T (objectid, version, lastuserid, oidcompany, code, oidcurrency, oidcountry, bankname, banksortingcode, bankaccountnumber, oidnominalaccount, generatesepa, foreignbankaccount, exporterclass) KEY (objectid)
  VALUES ('BAPLI', 1, 'ADMIN', 'COMPPL', 'PKO', 'CURPLN', 'CTRYPL', 'PKO BP', '10201026', '61109010140000071219812874', 'NLSBANKPL', 'F', 'F', 'pl.dravodor.accounting.domain.payment.pli.PliPaymentExporter');
MERGE INTO PERSONALACCOUNT_T (objectid, version, lastuserid, code, shortaddress, oidcompany, iscustomer, stop) KEY (objectid)
  VALUES ('PASUPPL', 1, 'ADMIN', '80001', 'Dostawca', 'COMPPL', FALSE, FALSE);
MERGE INTO PAYMENTSESSION_T (objectid, version, lastuserid, sessiontype, name, oidcompany, oidbankaccount, creationdate, executedate, transactiondate,
    isforeignpayment, isdirectdebit, iscustomerrepayment, isreversefactoring, generatesepa, generatepaymentformtype, transfertype) KEY (objectid)
  VALUES ('PSPL', 1, 'ADMIN', 'G', 'Przelewy', 'COMPPL', 'BAPLI', TIMESTAMP '2027-02-01 12:00:00', DATE '2027-02-02', DATE '2027-02-02',
    'F', 'F', 'F', 'F', 'F', 0, 0);
MERGE INTO PAYMENT_T (objectid, version, lastuserid, paymentclass, oidsession, oidbankaccount, oidcurrency, amount, baseamount, documentdate, name, typeofpayment,
    bankname, banksortingcode, bankaccountnumber, oidbankcountry, addressname, addressstreet, addresspostalcode, addresstown, oidaddresscountry, referencenumber, note, sortnumber, ledgertype, transfertype, oidpersonalacc) KEY (objectid)
  VALUES ('PAYPL1', 1, 'ADMIN', 'G', 'PSPL', 'BAPLI', 'CURPLN', 1234.56, 1234.56, DATE '2027-01-20', 'Dostawca', '1',
    'Pekao', '12401037', '89124010371111000012345678', 'CTRYPL', 'Dostawca "Łódź" S.A.', 'ul. Piotrkowska 10', '90-001', 'Łódź', 'CTRYPL', 'FV/1/2027', 'Faktura 1', 1, 0, 0, 'PASUPPL');
