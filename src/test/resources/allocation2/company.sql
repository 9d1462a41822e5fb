-- On posting/company.sql: the allocation number sequence of company C1 (allocation numbers A00001 ...).
INSERT INTO SEQUENCENO_T (objectid, version, oidcompany, code, description, prefix, numberlength, startnumber, assignmenttimepoint, withoutinterrupt, ascendingdate)
  VALUES ('SQA', 1, 'C1', 'AUSGL', 'Ausgleichsnummern', 'A', 5, 1, 0, 'F', 'F');
UPDATE FINANCESETUP_T SET oidseqnoalloc = 'SQA' WHERE objectid = 'FS1';
