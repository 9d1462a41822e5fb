-- the EC sales list data of company C1: participant number, phone, e-mail and tax number (AT tax office number form)
UPDATE COMPANY_T SET participantnumber = 'Z42', phonenumber = '+49 30 1234', email = 'info@muster.de', uktaxnumber = 'U123/4567' WHERE objectid = 'C1';
