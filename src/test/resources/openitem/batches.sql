-- Batch search: three batches of company CO1 (the invoices of base.sql in the first), one of another company.
MERGE INTO BATCH_T (objectid, version, lastuserid, objectts, oidcompany, oiduser, isclosed, isjournalized, hasimportedfinalinvoices, processed) KEY (objectid)
  VALUES ('101', 1, 'ADMIN', TIMESTAMP '2024-02-10 09:00:00', 'CO1', 'ADMIN', 'T', 'T', 'F', 'F');
MERGE INTO BATCH_T (objectid, version, lastuserid, objectts, oidcompany, oiduser, isclosed, isjournalized, hasimportedfinalinvoices, processed) KEY (objectid)
  VALUES ('102', 1, 'MEIER', TIMESTAMP '2024-04-05 16:30:00', 'CO1', 'MEIER', 'T', 'F', 'F', 'F');
MERGE INTO BATCH_T (objectid, version, lastuserid, objectts, oidcompany, oiduser, isclosed, isjournalized, hasimportedfinalinvoices, processed) KEY (objectid)
  VALUES ('203', 1, 'MEIER', TIMESTAMP '2024-04-06 08:00:00', 'CO1', 'MEIER', 'F', 'F', 'F', 'F');
MERGE INTO BATCH_T (objectid, version, lastuserid, objectts, oidcompany, oiduser, isclosed, isjournalized, hasimportedfinalinvoices, processed) KEY (objectid)
  VALUES ('104', 1, 'ADMIN', TIMESTAMP '2024-04-05 10:00:00', 'CO2', 'ADMIN', 'F', 'F', 'F', 'F');
UPDATE NLTRANSACTION_T SET oidbatch = '101' WHERE objectid = 'TR1';
UPDATE NLTRANSACTION_T SET oidbatch = '102' WHERE objectid = 'TR2';
