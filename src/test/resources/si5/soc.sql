-- euBP statements of contribution of PC1 (payroll data of /payroll with /payrollreports/reports.sql and dues.sql):
-- the contribution record of January 2022 names its health fund, and the statements of contribution of January were sent
UPDATE INSURANCEDUES_T SET hfdescription = 'AOK Bayern', hfstdcompanyno = '108310400' WHERE objectid = 'ID1';
INSERT INTO DEUVSENDING_T (objectid, version, lastuserid, oidpcompany, dateofsending, typeofsending) VALUES ('DS1', 1, 'ADMIN', 'PC1', '2022-01-31', 1);
