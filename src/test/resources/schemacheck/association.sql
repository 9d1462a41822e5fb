-- A personal account association ASSO1 of company CO1 (openitem/base.sql) and a second customer PA3 with an open item that is
-- not in it; the member accounts (PERSACCASSOREL_T) are stored by the personal account's own save
MERGE INTO PERSACCASSO_T (objectid, version, oidcompany, code, name) KEY (objectid) VALUES ('ASSO1', 1, 'CO1', 'K1', 'Konzern Muster');
MERGE INTO PERSONALACCOUNT_T (objectid, version, code, shortaddress, oidcompany, iscustomer, oidaddress, oidcurrency, stop, oneoffaccount, anonymized) KEY (objectid)
  VALUES ('PA3', 1, '10003', 'KUNDE3', 'CO1', TRUE, 'AD1', 'EUR', FALSE, FALSE, FALSE);
MERGE INTO OPENITEM_T (objectid, version, oidcompany, oidpersaccentry, oidpersonalacc, referencenumber, sequencenumber, processid, documentdate, duedate, openitemtype, oidenteredcurrency, conversionrate,
  originalamount, originalbaseamount, openamount, openbaseamount, isallocated, iscanceled, iscancel, isdownpayment, oidfinancialyear, documentcategory, transactiondate, isdebit, iscustomeritem, isunfinished, valuedate, currentstatustype, transferredamount, paymentsettlement, completedallocdate) KEY (objectid)
  VALUES ('OI3', 1, 'CO1', 'PE3', 'PA3', 'RE-3001', '3', 'A-79', DATE '2024-03-01', DATE '2024-04-01', 3, 'EUR', 1, 500, 500, 500, 500, 'F', 'F', 'F', 'F', 'FY24', 0, DATE '2024-03-01', 'T', 'T', 'F', DATE '2024-03-01', 1, 0, 0, NULL);
