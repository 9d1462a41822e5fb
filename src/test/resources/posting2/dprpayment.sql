-- after postDownPaymentRequests (posting/downpaymentrequest.sql): the invoice of DPR1 (238.00, AZ-100) is paid in full by
-- receipt ZE-9 (cash transaction TR9 in batch B9: bank 1200 debit, customer 10001 credit), allocation OIA9 (done).
-- Customer 10001 posts down payments on 1710 (received down payments).
INSERT INTO NOMINALLEDGERACCOUNT_T (objectid, version, lastuserid, oidnominalledger, code, shortname, controlaccount) VALUES
 ('NA1200', 1, 'ADMIN', 'NL1', '1200', 'Bank', 'F'),
 ('NA1710', 1, 'ADMIN', 'NL1', '1710', 'Erhaltene Anzahlungen', 'T');
INSERT INTO NLITEMCOMPANYSET_T (objectid, version, lastuserid, oidcompany, oidnominalledgeraccount, nominalledgeritemcode, shortname) VALUES
 ('AC1200', 1, 'ADMIN', 'C1', 'NA1200', '1200', 'Bank'),
 ('AC1710', 1, 'ADMIN', 'C1', 'NA1710', '1710', 'Erhaltene Anzahlungen');
UPDATE PERSONALACCOUNT_T SET oiddownpaymacc = 'AC1710' WHERE objectid = 'PA1';
INSERT INTO BATCH_T (objectid, version, lastuserid, oidcompany, oiduser, isclosed, isjournalized, hasimportedfinalinvoices, processed) VALUES ('B9', 1, 'ADMIN', 'C1', 'ADMIN', 'F', 'F', 'F', 'F');
INSERT INTO NLTRANSACTION_T (objectid, version, lastuserid, transactiontype, oidbatch, oidcompany, oidfinancialyear, oidpersonalacc, transactiondate, documentdate, referencenumber, isunfinished, isjournalized, iscancellation, payment, ledgertype, total, basetotal, oidenteredcurrency, conversionrate, discounttype)
 VALUES ('TR9', 1, 'ADMIN', 0, 'B9', 'C1', 'FY26', 'PA1', '2026-03-10', '2026-03-10', 'ZE-9', FALSE, FALSE, FALSE, FALSE, 1, 238.00, 238.00, 'CUREUR', 1, 0);
INSERT INTO NLENTRY_T (objectid, version, lastuserid, oidcompany, oidtransaction, oidfinancialyear, entryno, entrytype, oidaccount, oidpersonalacc, debit, enteredamount, baseamount, description, referencenumber, documentdate, transactiondate, isunfinished, transactiontype, isdownpayment) VALUES
 ('NE8', 1, 'ADMIN', 'C1', 'TR9', 'FY26', 1, 2, 'AC1200', NULL, TRUE, 238.00, 238.00, 'Bank', 'ZE-9', '2026-03-10', '2026-03-10', FALSE, 0, FALSE),
 ('NE9', 1, 'ADMIN', 'C1', 'TR9', 'FY26', 2, 4, 'AC1400', 'PA1', FALSE, 238.00, 238.00, 'Zahlung AZ-100', 'ZE-9', '2026-03-10', '2026-03-10', FALSE, 0, FALSE);
INSERT INTO OPENITEM_T (objectid, version, lastuserid, oidcompany, oidpersaccentry, oidpersonalacc, referencenumber, documentdate, openitemtype, oidenteredcurrency, conversionrate, conversionrateinv, originalamount, originalbaseamount, openamount, openbaseamount, isallocated, iscanceled, iscancel, duedate, oidfinancialyear, transactiondate, isunfinished, isdownpayment, isdebit, paymenttype)
 VALUES ('OI9', 1, 'ADMIN', 'C1', 'NE9', 'PA1', 'ZE-9', '2026-03-10', 5, 'CUREUR', 1, 'F', 238.00, 238.00, 0, 0, 'T', 'F', 'F', '2026-03-10', 'FY26', '2026-03-10', 'F', 'F', 'F', 1);
INSERT INTO OPENITEMALLOC_T (objectid, version, lastuserid, oidpayreceipt, allocationdate, oidcompany, oidfinancialyear, oidpersonalacc, withsubaccounts, iscancellation, allocationtype, claimfollowupaction, status, retpaymstatus)
 VALUES ('OIA9', 1, 'ADMIN', 'AA90', '2026-03-10', 'C1', 'FY26', 'PA1', 'F', 'F', 1, 0, 0, 0);
INSERT INTO ALLOCATIONAMOUNT_T (objectid, version, lastuserid, oidopenitemalloc, oidopenitem, allocationamountnumber, retpaymstatus, isdebit, basetotalamount, foreigntotalamount, basesettlement, foreignsettlement)
 VALUES ('AA90', 1, 'ADMIN', 'OIA9', 'OI9', 0, 0, 'F', 238, 238, 238, 238);
INSERT INTO ALLOCATIONAMOUNT_T (objectid, version, lastuserid, oidopenitemalloc, oidopenitem, allocationamountnumber, retpaymstatus, isdebit, basetotalamount, foreigntotalamount, basesettlement, foreignsettlement)
 SELECT 'AA91', 1, 'ADMIN', 'OIA9', objectid, 1, 0, 'T', 238, 238, 238, 238 FROM OPENITEM_T WHERE openitemtype = 3 AND referencenumber = 'AZ-100';
UPDATE OPENITEM_T SET isallocated = 'T', openamount = 0, openbaseamount = 0 WHERE openitemtype = 3 AND referencenumber = 'AZ-100';
