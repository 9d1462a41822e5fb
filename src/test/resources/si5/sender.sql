-- PC1 (payroll/company.sql, company number 12345678) sends its messages through the DEUV sender SND1 of si/sender.sql
UPDATE COMPANYSETTINGS_T SET oiddeuvsender = 'SND1' WHERE objectid = 'CS1';
