-- no withdrawal, journalized until 2025-02-28, the sickness benefit of sickness.sql from 2024-12-01 to 2025-02-15 (over the year end)
UPDATE EMPLOYMENT_T SET dateofwithdrawal = NULL WHERE objectid = 'SIEM1';
UPDATE EMPLOYEE_T SET journalizeduntil = '2025-02-28' WHERE objectid = 'SIEE1';
UPDATE EEABSENTTIMETP_T SET validfrom = '2024-12-01', validuntil = '2025-02-15' WHERE objectid = 'DIEAKGT';
