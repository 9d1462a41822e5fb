-- payslips of PC1 list deductions and transfers; EE1 has a transfer (mode type 2) of the salary value type
UPDATE COMPANYSETTINGS_T SET deductionsincltransonsoe = 'T';
INSERT INTO PAYDEDUCTIONALL_T (objectid, version, lastuserid, objectidroot, oidemployee, oidpcompany, oidvaluetype, modetype, recipient,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('PD1TP', 1, 'ADMIN', 'PD1', 'EE1', 'PC1', 'VT110000', 2, 'Bank', '2022-01-01', '2099-12-31', '2022-01-01', '2099-12-31');
