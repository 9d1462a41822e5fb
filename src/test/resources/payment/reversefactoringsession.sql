-- a reverse factoring run (session PSRF) of the Swiss company with one payment to supplier PASUP1
MERGE INTO PAYMENTSESSION_T (objectid, version, lastuserid, sessiontype, name, oidcompany, oidbankaccount, creationdate, executedate, transactiondate,
    isforeignpayment, isdirectdebit, iscustomerrepayment, isreversefactoring, generatesepa, generatepaymentformtype, transfertype) KEY (objectid)
  VALUES ('PSRF', 1, 'ADMIN', 'G', 'Factoring Dez', 'COMPCH', 'BAISO', TIMESTAMP '2026-12-02 08:30:00', DATE '2026-12-10', DATE '2026-12-10',
    'F', 'F', 'F', 'T', 'F', 0, 0);
MERGE INTO PAYMENT_T (objectid, version, lastuserid, paymentclass, oidsession, oidbankaccount, oidcurrency, amount, baseamount, documentdate, name, typeofpayment,
    bankname, shortaddressowner, swift, oidbankcountry, addressname, addressstreet, addresspostalcode, addresstown, oidaddresscountry, referencenumber, note, sortnumber, ledgertype, transfertype, oidpersonalacc, executedate) KEY (objectid)
  VALUES ('PAYRF1', 1, 'ADMIN', 'G', 'PSRF', 'BAISO', 'CUREUR', 4200.00, 4500.00, DATE '2026-11-28', 'Holz Meier', '11',
    'ZKB', 'CH4431999123000889012', 'ZKBKCHZZ80A', 'CTRYCH', 'Holz Meier GmbH', 'Seestrasse 12', '8800', 'Thalwil', 'CTRYCH', 'RE-1005', 'Rechnung 1005', 1, 0, 0, 'PASUP1', DATE '2027-01-31');
-- the supplier invoice the payment settles (open item) and its remittance
MERGE INTO OPENITEM_T (objectid, version, lastuserid, oidcompany, oidpersonalacc, referencenumber, documentdate, openitemtype, oidenteredcurrency,
    originalamount, originalbaseamount, openamount, openbaseamount, isallocated, iscanceled, iscancel, duedate) KEY (objectid)
  VALUES ('OIRF1', 1, 'ADMIN', 'COMPCH', 'PASUP1', 'RE-1005', DATE '2026-11-28', 0, 'CUREUR', 4250.00, 4550.00, 4250.00, 4550.00, 'F', 'F', 'F', DATE '2026-12-28');
MERGE INTO GENPAYREMIT_T (objectid, version, lastuserid, oidpayment, oidopenitem, amountofpayment, settlementamount, discountamount, discountpercent, issplitpayment) KEY (objectid)
  VALUES ('GPRRF1', 1, 'ADMIN', 'PAYRF1', 'OIRF1', 4200.00, 4250.00, 50.00, 1.18, 'F');
-- the supplier's reverse factoring: the factoring company (a supplier account whose "own number at partner" is the
-- company's contract number with it) and the supplier's number there
MERGE INTO PERSONALACCOUNT_T (objectid, version, lastuserid, code, shortaddress, oidcompany, iscustomer, stop, ownnumberatpartner) KEY (objectid)
  VALUES ('PAFACT', 1, 'ADMIN', '79000', 'Eurofactor', 'COMPCH', FALSE, FALSE, 'EF-4711');
UPDATE PERSONALACCOUNT_T SET oidfactoringsupplier = 'PAFACT', numberatfactoringcompany = 'DEB-000123456789012345' WHERE objectid = 'PASUP1';
