-- a cash account (category 4) of CO1 with its entries: one before the period (January), two in it
MERGE INTO NOMINALLEDGERACCOUNT_T (objectid, version, oidnominalledger, code, shortname, controlaccount, accountcategory) KEY (objectid) VALUES ('NLA1000', 1, 'NL1', '1000', 'Kasse', 'F', 4);
MERGE INTO NLITEMCOMPANYSET_T (objectid, version, oidcompany, oidnominalledgeraccount, nominalledgeritemcode, shortname) KEY (objectid) VALUES ('NS1000', 1, 'CO1', 'NLA1000', '1000', 'Kasse');
MERGE INTO NLENTRY_T (objectid, version, oidcompany, oidfinancialyear, oidaccount, oidenteredcurrency, debit, baseamount, enteredamount, basetaxtotal, isdownpayment, isunfinished, transactiondate, documentdate, referencenumber, description) KEY (objectid)
  VALUES ('CB1', 1, 'CO1', 'FY24', 'NS1000', 'EUR', TRUE, 100, 100, 0, FALSE, FALSE, TIMESTAMP '2024-01-10 00:00:00', TIMESTAMP '2024-01-10 00:00:00', 'K-1', 'Anfangsbestand');
MERGE INTO NLENTRY_T (objectid, version, oidcompany, oidfinancialyear, oidaccount, oidenteredcurrency, debit, baseamount, enteredamount, basetaxtotal, isdownpayment, isunfinished, transactiondate, documentdate, referencenumber, description) KEY (objectid)
  VALUES ('CB2', 1, 'CO1', 'FY24', 'NS1000', 'EUR', TRUE, 50, 50, 0, FALSE, FALSE, TIMESTAMP '2024-03-05 00:00:00', TIMESTAMP '2024-03-05 00:00:00', 'K-2', 'Bareinlage');
MERGE INTO NLENTRY_T (objectid, version, oidcompany, oidfinancialyear, oidaccount, oidenteredcurrency, debit, baseamount, enteredamount, basetaxtotal, isdownpayment, isunfinished, transactiondate, documentdate, referencenumber, description) KEY (objectid)
  VALUES ('CB3', 1, 'CO1', 'FY24', 'NS1000', 'EUR', FALSE, 20, 20, 0, FALSE, FALSE, TIMESTAMP '2024-04-10 00:00:00', TIMESTAMP '2024-04-10 00:00:00', 'K-3', 'Porto');
