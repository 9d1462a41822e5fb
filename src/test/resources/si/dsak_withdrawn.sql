-- the only employee of SIPC1 left on 2024-06-30, more than six months ago
UPDATE EMPLOYMENT_T SET dateofwithdrawal = '2024-06-30' WHERE objectid = 'SIEM1';
