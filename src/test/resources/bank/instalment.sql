-- a second, unpaid instalment of invoice RE-0815 on the same entry
MERGE INTO OPENITEM_T (objectid, version, oidcompany, oidpersonalacc, oidpersaccentry, referencenumber, sequencenumber, processid, documentdate, duedate, openitemtype, oidenteredcurrency, conversionrate,
  originalamount, originalbaseamount, openamount, openbaseamount, isallocated, iscanceled, iscancel, isdownpayment, oidfinancialyear, documentcategory, transactiondate, isdebit, iscustomeritem, isunfinished) KEY (objectid)
  VALUES ('OI2', 1, 'CO1', 'PA1', 'NE1', 'RE-0815', '1', 'A-1', DATE '2026-02-10', DATE '2026-04-10', 2, 'EUR', 1, 100, 100, 100, 100, 'F', 'F', 'F', 'F', 'FY26', 0, DATE '2026-02-10', 'T', 'T', 'F');
UPDATE NLENTRY_T SET paymenteffectivedate = TIMESTAMP '2026-03-01 00:00:00' WHERE objectid = 'NE1';
