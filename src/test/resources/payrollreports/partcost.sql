-- PC1 prints the cost centre / cost unit shares on the payslip; EE1's employment EM1 is split 30 % to cost centre CC2 (personnel2/costcenter.sql)
UPDATE COMPANYSETTINGS_T SET auxiliarycostunitsonsoe = 'T' WHERE oidpcompany = 'PC1';
INSERT INTO PARTCOSTCENTER_T (objectid, version, lastuserid, oidemployment, oidcostcenter, percentage) VALUES ('PCC1', 1, 'ADMIN', 'EM1', 'CC2', 30);
