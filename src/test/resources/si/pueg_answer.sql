-- PUEG answer (with recipient_rv.sql, pueg.sql, employee.sql): request PA1 of employee SIEE1 was sent as message REQ-0001
UPDATE PUEGACCOUNT_T SET oidemployee = 'SIEE1' WHERE objectid = 'PA1';
INSERT INTO PUEGANFRAGE_T (objectid, version, lastuserid, oidpuegaccount, messageid, idnr, abo)
  VALUES ('PAF1', 1, 'ADMIN', 'PA1', 'REQ-0001', '12345678901', FALSE);
