-- ELStAM requests (SI9): the requests built so far are sent (state 2), and SIEE1 leaves on 2025-06-30
UPDATE ELO2ACCOUNT_T SET additionalenum1 = 2, transmitted = 'T';
UPDATE EMPLOYMENT_T SET dateofwithdrawal = '2025-06-30', dateofwithdrawalsi = '2025-06-30' WHERE objectid = 'SIEM1';
