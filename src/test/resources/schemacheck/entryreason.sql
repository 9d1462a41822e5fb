-- an entry reason (designation type 2) on EE1's employment of payroll/employee.sql: the wage account
-- reads its short text through ENTRYRSNALL_V
INSERT INTO DESIGNATION_T (objectid, version, lastuserid, typeofdesignation, designationkey) VALUES ('ER1', 1, 'ADMIN', 2, 'E01');
INSERT INTO DESIGNATIONTP_T (objectid, version, lastuserid, oiddesignation, effectivefrom, effectiveuntil, validfrom, validuntil, shortdescription, longdescription)
  VALUES ('ER1TP', 1, 'ADMIN', 'ER1', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31', 'Neueinst', 'Neueinstellung');
UPDATE EMPLOYMENT_T SET oidentryreason = 'ER1' WHERE objectid = 'EM1';
