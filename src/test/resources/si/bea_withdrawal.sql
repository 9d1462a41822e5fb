-- SIEE1 leaves on 2024-11-20
UPDATE EMPLOYMENT_T SET dateofwithdrawal = '2024-11-20' WHERE objectid = 'SIEM1';
