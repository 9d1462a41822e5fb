-- Invoice RE-0815 (250.00) paid by direct debit ZE-0042 (receipt, bank account BA1): allocation OIA1;
-- the direct debit came back: return payment RL-0042 (250.00, open). Transactions in batch B1.
MERGE INTO NLTRANSACTION_T (objectid, version, oidcompany, oidbatch, oidfinancialyear, oidpersonalacc, oidenteredcurrency, transactiontype, transactiondate, documentdate, referencenumber, sequencenumber, isunfinished, isjournalized, payment) KEY (objectid)
  VALUES ('TR1', 1, 'CO1', 'B1', 'FY26', 'PA1', 'EUR', 4, TIMESTAMP '2026-02-10 00:00:00', TIMESTAMP '2026-02-10 00:00:00', 'RE-0815', '1', FALSE, TRUE, FALSE);
MERGE INTO NLTRANSACTION_T (objectid, version, oidcompany, oidbatch, oidfinancialyear, oidpersonalacc, oidenteredcurrency, transactiontype, transactiondate, documentdate, referencenumber, sequencenumber, isunfinished, isjournalized, payment) KEY (objectid)
  VALUES ('TR3', 1, 'CO1', 'B1', 'FY26', 'PA1', 'EUR', 0, TIMESTAMP '2026-03-05 00:00:00', TIMESTAMP '2026-03-05 00:00:00', 'ZE-0042', '2', FALSE, TRUE, TRUE);
MERGE INTO NLTRANSACTION_T (objectid, version, oidcompany, oidbatch, oidfinancialyear, oidpersonalacc, oidenteredcurrency, transactiontype, transactiondate, documentdate, referencenumber, sequencenumber, isunfinished, isjournalized, payment) KEY (objectid)
  VALUES ('TR5', 1, 'CO1', 'B1', 'FY26', 'PA1', 'EUR', 0, TIMESTAMP '2026-03-10 00:00:00', TIMESTAMP '2026-03-10 00:00:00', 'RL-0042', '3', FALSE, TRUE, TRUE);
MERGE INTO NLENTRY_T (objectid, version, oidcompany, oidfinancialyear, oidpersonalacc, oidenteredcurrency, oidtransaction, entrytype, debit, baseamount, enteredamount, isdownpayment, isunfinished, transactiondate, documentdate, referencenumber) KEY (objectid)
  VALUES ('NE1', 1, 'CO1', 'FY26', 'PA1', 'EUR', 'TR1', 4, TRUE, 250, 250, FALSE, FALSE, TIMESTAMP '2026-02-10 00:00:00', TIMESTAMP '2026-02-10 00:00:00', 'RE-0815');
MERGE INTO NLENTRY_T (objectid, version, oidcompany, oidfinancialyear, oidpersonalacc, oidenteredcurrency, oidtransaction, entrytype, debit, baseamount, enteredamount, isdownpayment, isunfinished, transactiondate, documentdate, referencenumber) KEY (objectid)
  VALUES ('NE3', 1, 'CO1', 'FY26', 'PA1', 'EUR', 'TR3', 4, FALSE, 250, 250, FALSE, FALSE, TIMESTAMP '2026-03-05 00:00:00', TIMESTAMP '2026-03-05 00:00:00', 'ZE-0042');
MERGE INTO NLENTRY_T (objectid, version, oidcompany, oidfinancialyear, oidpersonalacc, oidenteredcurrency, oidtransaction, entrytype, debit, baseamount, enteredamount, isdownpayment, isunfinished, transactiondate, documentdate, referencenumber) KEY (objectid)
  VALUES ('NE5', 1, 'CO1', 'FY26', 'PA1', 'EUR', 'TR5', 4, TRUE, 250, 250, FALSE, FALSE, TIMESTAMP '2026-03-10 00:00:00', TIMESTAMP '2026-03-10 00:00:00', 'RL-0042');
MERGE INTO OPENITEM_T (objectid, version, oidcompany, oidpersonalacc, oidpersaccentry, referencenumber, sequencenumber, processid, documentdate, duedate, openitemtype, oidenteredcurrency, conversionrate,
  originalamount, originalbaseamount, openamount, openbaseamount, isallocated, iscanceled, iscancel, isdownpayment, oidfinancialyear, documentcategory, transactiondate, isdebit, iscustomeritem, isunfinished, paymenteffectivedate) KEY (objectid)
  VALUES ('OI1', 1, 'CO1', 'PA1', 'NE1', 'RE-0815', '1', 'A-1', DATE '2026-02-10', DATE '2026-03-10', 3, 'EUR', 1, 250, 250, 0, 0, 'T', 'F', 'F', 'F', 'FY26', 0, DATE '2026-02-10', 'T', 'T', 'F', DATE '2026-03-06');
MERGE INTO OPENITEM_T (objectid, version, oidcompany, oidpersonalacc, oidpersaccentry, oidbankaccount, referencenumber, sequencenumber, processid, documentdate, duedate, openitemtype, oidenteredcurrency, conversionrate,
  originalamount, originalbaseamount, openamount, openbaseamount, isallocated, iscanceled, iscancel, isdownpayment, oidfinancialyear, documentcategory, transactiondate, isdebit, iscustomeritem, isunfinished) KEY (objectid)
  VALUES ('OI3', 1, 'CO1', 'PA1', 'NE3', 'BA1', 'ZE-0042', '2', 'B-1', DATE '2026-03-05', DATE '2026-03-05', 5, 'EUR', 1, 250, 250, 0, 0, 'T', 'F', 'F', 'F', 'FY26', 0, DATE '2026-03-05', 'F', 'T', 'F');
MERGE INTO OPENITEM_T (objectid, version, oidcompany, oidpersonalacc, oidpersaccentry, referencenumber, sequencenumber, processid, documentdate, duedate, openitemtype, oidenteredcurrency, conversionrate,
  originalamount, originalbaseamount, openamount, openbaseamount, isallocated, iscanceled, iscancel, isdownpayment, oidfinancialyear, documentcategory, transactiondate, isdebit, iscustomeritem, isunfinished) KEY (objectid)
  VALUES ('OI5', 1, 'CO1', 'PA1', 'NE5', 'RL-0042', '3', 'C-1', DATE '2026-03-10', DATE '2026-03-10', 4, 'EUR', 1, 250, 250, 250, 250, 'F', 'F', 'F', 'F', 'FY26', 0, DATE '2026-03-10', 'T', 'T', 'F');
MERGE INTO OPENITEMALLOC_T (objectid, version, lastuserid, oidpayreceipt, allocationdate, oidcompany, oidfinancialyear, oidpersonalacc, withsubaccounts, iscancellation, allocationtype, claimfollowupaction, status, retpaymstatus) KEY (objectid)
  VALUES ('OIA1', 1, 'ADMIN', 'AA0', TIMESTAMP '2026-03-05 00:00:00', 'CO1', 'FY26', 'PA1', 'F', 'F', 1, 0, 0, 0);
MERGE INTO ALLOCATIONAMOUNT_T (objectid, version, lastuserid, oidopenitemalloc, oidopenitem, allocationamountnumber, retpaymstatus, isdebit, basetotalamount, foreigntotalamount, basesettlement, foreignsettlement) KEY (objectid)
  VALUES ('AA0', 1, 'ADMIN', 'OIA1', 'OI3', 0, 0, 'F', 250, 250, 250, 250);
MERGE INTO ALLOCATIONAMOUNT_T (objectid, version, lastuserid, oidopenitemalloc, oidopenitem, allocationamountnumber, retpaymstatus, isdebit, basetotalamount, foreigntotalamount, basesettlement, foreignsettlement) KEY (objectid)
  VALUES ('AA1', 1, 'ADMIN', 'OIA1', 'OI1', 1, 0, 'T', 250, 250, 250, 250);
