package com.dravodor.personnel.framework.checkup;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.global.state.State;
import com.dravodor.personnel.domain.global.state.StatePersistencyManager;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.regex.Pattern;

/**
 * Stateless validator: each check returns normally when the value is acceptable and throws a
 * BusinessDomainException from EmployeeExceptionMapper at the first rule it breaks. A null value
 * (per StringMapper.isNullString) is accepted without checks.
 */
public final class AddressCheckUp {
	/**
	 * Only upper-case letters are listed, so the character loops rely on toDeuevString having
	 * already mapped the input into this set; a raw lower-case letter would match nothing here.
	 */
	private static final char[] ALPHABET = ("ABCDEFGHIJKLMNOPQRSTUVWXYZÀÁÂÈÉÊÌÍÎÒÓÔÙÚÛ").toCharArray();
	private static final char[] CIPHER = ("0123456789").toCharArray();
	private static final char[] SPECIALS_DOMICILE = (" .,-/'()").toCharArray();
	private static final char[] SPECIALS_STREET = (" .,-/'()&\"").toCharArray();
	private static final char SPECIAL_CHAR_APOSTROPH = '´';
	private static final char SPECIAL_CHAR_HOCHKOMMA = '\'';
	private static final char SPECIAL_CHAR_ANFUERUNGSZEICHEN = '"';
	private static final char[] SPECIALS_STREETNUMBER = (" .,-/").toCharArray();
	private static final char[] SPECIALS_POSTALCODE = (" -().").toCharArray();
	private static final char[] SPECIALS_ADDRESSADDENDUM = (" .,-/'()").toCharArray();
	private static final Pattern NNNN = Pattern.compile("\\d{4}");
	private static final Pattern NNNNN = Pattern.compile("\\d{5}");
	private static final Pattern NNNN_SPACE_AA = Pattern.compile("\\d{4} [A-Z]{2}");
	private static final Pattern NN_MINUS_NNN = Pattern.compile("\\d{2}-\\d{3}");
	private static final Pattern NNN_SPACE_NN = Pattern.compile("\\d{3} \\d{2}");
	private static final Pattern ANA_SPACE_NAN = Pattern.compile("[A-Z]{1}\\d{1}[A-Z]{1} \\d{1}[A-Z]{1}\\d{1}");
	private static final Pattern AAA_SPACE_NNNN = Pattern.compile("[A-Z]{3} \\d{4}");
	private static final Pattern NNNN_MINUS_NNN = Pattern.compile("\\d{4}-\\d{3}");
	private static final Pattern NNNNNN = Pattern.compile("\\d{6}");

	//------------------------------------------------------------------------------------------------------------------
	// AddressCheckUp::checkPostalCode
	//------------------------------------------------------------------------------------------------------------------
	public static void checkPostalCode(String postalCode, State state) throws BusinessDomainException {
		// Guards
		if ( StringMapper.isNullString(postalCode) )
			return;
		// Guards, Business Logic
		if ( state == null )
			state = StatePersistencyManager.getStateByKey("000");
		// Check up
		if ( isStateGermany(state) ) {
			// The "000" state requires exactly five digits. The numeric bounds below then reject
			// 00000 to 00999, so "01067" passes and "00999" fails; the upper bound and the parse
			// failure cannot trigger after the regex.
			if ( !NNNNN.matcher(postalCode).matches() )
				throw EmployeeExceptionMapper.makePostalCodeInlandDomainException();
			try {
				Integer i_postalCode = Integer.parseInt(postalCode);
				if ( i_postalCode <=999 || i_postalCode >=100000)
					throw EmployeeExceptionMapper.makePostalCodeInlandDomainException();
			} catch ( NumberFormatException e ) {
				throw EmployeeExceptionMapper.makePostalCodeInlandDomainException();
			}
		}
		else {
			// Only the other states reach this branch; state must not be null here, and
			// getActiveStateTP() is used for the message text before any format is chosen.
			String pcode = postalCode;
			String stateKey;
			String duevo;
			// Set up temporary variables for postal code validation
			duevo = StringMapper.toDeuevString(pcode);
			stateKey = state.getState();
			// Prepare exception call content
			String stateDescription = state.getActiveStateTP().getLongDescription();
			
			// The states with a fixed format are handled first, and each returns as soon as it has
			// been checked. Only states not listed in any group reach the generic character scan
			// at the end.
			if ( StringMapper.equal(stateKey, "151") ||		//	NNNN
			     StringMapper.equal(stateKey, "124") ||		//	NNNN
			     StringMapper.equal(stateKey, "158") ||		//	NNNN
			     StringMapper.equal(stateKey, "126") ||		//	NNNN
			     StringMapper.equal(stateKey, "143") ||		//	NNNN
			     StringMapper.equal(stateKey, "125") ||		//	NNNN
			     StringMapper.equal(stateKey, "181") ||		//	NNNN
			     StringMapper.equal(stateKey, "139") ||		//	NNNN
			     StringMapper.equal(stateKey, "165") ||		//  NNNN
			     StringMapper.equal(stateKey, "131")		//	NNNN
			) {
				if ( !NNNN.matcher(postalCode).matches() )
					throw EmployeeExceptionMapper.makePostalCodeWithWrongFormatDomainException(
							  stateDescription + ", NNNN");
				// After the regex, parseInt cannot fail; this only rejects the all-zero code such
				// as "0000".
				if (Integer.parseInt(postalCode) == 0)
					throw 	EmployeeExceptionMapper.makePostalCodeWithWrongFormatDomainException(
							stateDescription + ", NNNN");
				return;
			}

			if (StringMapper.equal(stateKey, "129")	||		// NNNNN
				StringMapper.equal(stateKey, "127")	||		// NNNNN
				StringMapper.equal(stateKey, "161") 	||		// NNNNN
				StringMapper.equal(stateKey, "130") ||		// NNNNN
				StringMapper.equal(stateKey, "137") 	||		// NNNNN
				StringMapper.equal(stateKey, "142")	||		// NNNNN
				StringMapper.equal(stateKey, "128")	)		// NNNNN
			{
				if ( !NNNNN.matcher(postalCode).matches() )
					throw EmployeeExceptionMapper.makePostalCodeWithWrongFormatDomainException(
														stateDescription + ", NNNNN");
				if (Integer.parseInt(postalCode) == 0)
					throw EmployeeExceptionMapper.makePostalCodeWithWrongFormatDomainException(
														stateDescription + ", NNNNN");
				return;
			}

			if (StringMapper.equal(stateKey, "154")) {	//	NNNNNN
				if ( !NNNNNN.matcher(postalCode).matches())
					throw EmployeeExceptionMapper.makePostalCodeWithWrongFormatDomainException(
														stateDescription + ", NNNNNN");
				if (Integer.parseInt(postalCode) == 0)
					throw EmployeeExceptionMapper.makePostalCodeWithWrongFormatDomainException(
														stateDescription + ", NNNNNN");
				return;
			}
			
			if ( StringMapper.equal(stateKey, "164") ||	//	NNN NN
				 StringMapper.equal(stateKey, "134") ||		//	NNN NN
				 StringMapper.equal(stateKey, "155") ||	//	NNN NN
				 StringMapper.equal(stateKey, "157") 			//  NNN NN
				) {
				if (!NNN_SPACE_NN.matcher(postalCode).matches())
					throw EmployeeExceptionMapper.makePostalCodeWithWrongFormatDomainException(
														stateDescription + ", NNN NN");
				return;
			}
			if (StringMapper.equal(stateKey, "152") ) {	//	NN-NNN
				if (!NN_MINUS_NNN.matcher(postalCode).matches())
					throw EmployeeExceptionMapper.makePostalCodeWithWrongFormatDomainException(
														stateDescription + ", NN-NNN");
				// Rejects only "00-000": both parts must be zero together, so "00-123" passes. The
				// substrings rely on the NN-NNN match just above.
				if ((Integer.parseInt(pcode.substring(0, 2)) == 0 && 
					Integer.parseInt(pcode.substring(3, 6)) == 0))
					throw EmployeeExceptionMapper.makePostalCodeWithWrongFormatDomainException(
														stateDescription + ", NN-NNN");
				return;
			}
			
			if (StringMapper.equal(stateKey, "153") ) { 	//  NNNN-NNN
				if (!NNNN_MINUS_NNN.matcher(postalCode).matches())
					throw EmployeeExceptionMapper.makePostalCodeWithWrongFormatDomainException(
														stateDescription + ", NNNN-NNN");
				return;
			}
			
			if (StringMapper.equal(stateKey, "348") ) {	//  ANA NAN
				if (!ANA_SPACE_NAN.matcher(postalCode).matches())
					throw EmployeeExceptionMapper.makePostalCodeWithWrongFormatDomainException(
														stateDescription + ",ANA NAN");
				return;
			}
			
			if (StringMapper.equal(stateKey, "148") ) {	// NNNN AA
				if (!NNNN_SPACE_AA.matcher(postalCode).matches())
					throw EmployeeExceptionMapper.makePostalCodeWithWrongFormatDomainException(
														stateDescription + ", NNNN AA");
				return;
			}
			if (StringMapper.equal(stateKey, "145") ) {	// AAA NNNN
				if (!AAA_SPACE_NNNN.matcher(postalCode).matches())
					throw EmployeeExceptionMapper.makePostalCodeWithWrongFormatDomainException(
														stateDescription + ", AAA NNNN");
				return;
			}

			// Generic foreign format: every DEUEV character must be a letter, a digit or one of "
			// -().", and a hyphen may not touch another hyphen. Nothing here limits the length,
			// and unlike the patterns above the DEUEV form is used.
			for (int i = 0; i < duevo.length(); i++) {
				boolean found = false;
				// check it's alphabetic character
				for (char element : ALPHABET) {
					if (duevo.charAt(i) == element) found = true;
				}
				// check it's numeral
				for (char element : CIPHER) {
					if (duevo.charAt(i) == element) found = true;
				}
				// check its admissible special sign
				for (char element : SPECIALS_POSTALCODE) {
					if (duevo.charAt(i) == element) {
						found = true;
						if (duevo.charAt(i) == '-') {
							// check it's no succession of hyphens
							if (i > 0) 
								if (duevo.charAt(i - 1) == '-')
									throw EmployeeExceptionMapper.
										makePostalCodeForeignCountriesWithSuccessiveHyphenDomainException();
							if (i < duevo.length() - 1)
								if (duevo.charAt(i + 1) == '-')
									throw EmployeeExceptionMapper.
										makePostalCodeForeignCountriesWithSuccessiveHyphenDomainException();									
						}
					}
				}
				// otherwise exception
				if ( !found ) 
					throw EmployeeExceptionMapper.makePostalCodeForeignCountriesWithFalseSignDomainException();
			} // for i
			
		} // else
	}


	//------------------------------------------------------------------------------------------------------------------
	// AddressCheckUp::checkDomicile
	//------------------------------------------------------------------------------------------------------------------
	public static void checkDomicile(String domicil, State state) throws BusinessDomainException {
		// Guards
		if ( StringMapper.isNullString(domicil) )
			return;
		// Guards, Business Logic
		if ( state == null )
			state = StatePersistencyManager.getStateByKey("000");
		
		// Set up temporary variables for domicile validation
		// convert string to DEUEV notation
		String duevo = StringMapper.toDeuevString(domicil);
		// check if string contains at least 2 characters
		if ( duevo.length() < 2 )
			throw EmployeeExceptionMapper.makeDomicileMustConsistOfLeastTwoLettersDomainException();
		
		// Check Conformity of domicil          
		// - every character is tagged: 'A' for letters, 'C' for numerals, the sign itself for special signs
		// - no more than two consecutive equal letters at the beginning of the domicile string
		int letterCounter 	= 0;
		String contents		= "";
		// For all interesting character domicil
		for (int i = 0; i < duevo.length(); i++) {
			char currentCharacter;
			boolean found = false;
			// check its alphabetic character
			for (char element : ALPHABET) {
				currentCharacter = duevo.charAt(i);
				// The tag string gets exactly one character per input character, so
				// contents.charAt(i - 1) later describes duevo.charAt(i - 1). A character may
				// match only one of ALPHABET, CIPHER and SPECIALS_DOMICILE, which is what keeps
				// the two indexes aligned.
				if (currentCharacter == element) {
					// check also, if there are begin of word at beginning of character domicil, no more than two consecutive equal characters at the beginning			
					if (i == 0 && duevo.length() > 2) {
						// Checked once, at the first letter only: "AAA..." is rejected, while a
						// triple later in the name is not looked at.
						if ((duevo.charAt(0) == duevo.charAt(1)) && (duevo.charAt(1) == duevo.charAt(2)))
							throw EmployeeExceptionMapper.makeDomicileStartsWithLeastThreeEqualLettersDomainException();
					}
					found = true;
					letterCounter++;
					char currentLetter = 'A'; // serves as tag for current token
					contents = contents.concat(Character.toString(currentLetter));
				}
			}
			
			// check if beginning of word even corresponds to an alphabetic character
			if ( (i == 0) && (!found) )
				throw EmployeeExceptionMapper.makeDomicileStartsWithFalseSignDomainException();

			// check its numeral
			for (char element : CIPHER) {
				currentCharacter = duevo.charAt(i);
				if (currentCharacter == element) {
					found = true;
					char currentNumber = 'C'; // serves as tag for current token
					contents = contents.concat(Character.toString(currentNumber));
				}
			}

			// check it's an admissible special sign (signs allowed inside word)
			for (char element : SPECIALS_DOMICILE) {
				// When the character is '.', the test i == 1 rejects a full stop in second place
				// even after a letter, so "A.B" fails; for i == 0 the earlier start-with-letter
				// check has already thrown.
				currentCharacter = duevo.charAt(i);			
				if (currentCharacter == element) {
					found = true;
	
					// check that a "." follows a letter
					if ((currentCharacter == '.') && 
						(i == 1 || contents.charAt(i - 1) != 'A'))
								throw EmployeeExceptionMapper. makeDomicileContainsFullStopNotFollowingLetterDomainException();								

					// check its no succession of equal special character
					if (i > 0) 
						if (contents.charAt(i - 1) == element)
							throw EmployeeExceptionMapper. makeDomicileContainsSuccessiveEqualSpecialSignsDomainException();

					// Storing the sign itself as its tag lets the next special sign compare
					// against it, so "--" or "  " is rejected while "- " passes.
					char currentSpecial = element; // serves as tag for current token
					contents = contents.concat(Character.toString(currentSpecial));
				}
			}
	
			// if not found - exception
			if ( !found ) 
				throw EmployeeExceptionMapper.makeDomicileContainsInadmissibleSignsDomainException();
		}
		
		// Check up for string rules given from outside
		// no less than two letters in total
		if ((letterCounter < 2) ) {
			// Counts letters in the whole string, so a value such as "A1" fails here even though
			// its length is at least 2.
			throw EmployeeExceptionMapper.makeDomicileMustConsistOfLeastTwoLettersDomainException();
		}
		// for state germany (inland)
		int i = contents.length()-1;	
		// For the "000" state a domicile may end only in a letter, '.' or ')'; every other state
		// also accepts a final digit.
		if (isStateGermany(state) ) {
				if ((contents.charAt(i) != 'A') && (contents.charAt(i) != '.') && (contents.charAt(i) != ')')) {
					throw EmployeeExceptionMapper.makeDomicileInlandFinishedWithFalseSignDomainException();
				}
		} else {
			// for all other states, domicile string could also end with digits
			if ((contents.charAt(i) != 'A') && (contents.charAt(i) != 'C') && (contents.charAt(i) != '.') && (contents.charAt(i) != ')')) {
				throw EmployeeExceptionMapper.makeDomicileFinishedWithFalseSignDomainException();
			}
		}
	}

	//------------------------------------------------------------------------------------------------------------------
	// AddressCheckUp::checkStreet
	//------------------------------------------------------------------------------------------------------------------
	public static void checkStreet(String street) throws BusinessDomainException {
		// Guards
		if ( StringMapper.isNullString(street) )
			return;

		// Guards
		// exactly one character as street
		if (street.length() == 1) {
			// one character
			char[] currentCharacter;
			currentCharacter = street.toCharArray();
			boolean found = false;
			// street may be an alphabetic character
			for (char element : ALPHABET) {
				if (currentCharacter[0] == element) {
					found = true;
					break;
				}
			}
			if (!found) 
				throw EmployeeExceptionMapper.makeStreetMustConsistOfOneUpperCharDomainException();
			}
		else if (	street.length() < 2 ) 
			throw EmployeeExceptionMapper.makeStreetMustConsistOfLeastTwoSignsDomainException();
		
		
		
		// Set up temporary variables for street validation
		// convert string to DEUEV notation
		String duevo = StringMapper.toDeuevString(street);
		
		// Check Conformity of street
		// every character is tagged: 'A' for letters, 'C' for numerals, the sign itself for special signs
		String contents		= "";
		// For all interesting characters of street
		for (int i = 0; i < duevo.length(); i++)
		{
			char currentCharacter;
			boolean found = false;
			// check its alphabetic character
			for (char element : ALPHABET) {
				currentCharacter = duevo.charAt(i);
				if (currentCharacter == element) {
					// check also, if there are begin of word at beginning of character street, no more than two consecutive equal characters at the beginning			
					if (i == 0 && duevo.length() > 2) {
						// Three equal opening letters are rejected except for two cases:
						// "MMM-STR..." and "III." followed by more text. Lower-case 'm' or 'i' is
						// tested on the raw street, because the DEUEV form has already lost the
						// case.
						if ((duevo.charAt(0) == duevo.charAt(1)) && (duevo.charAt(1) == duevo.charAt(2))) {
							
						// two exceptions:
								// MMM-STR allowed
								// III. only correct as "III." and "iii" not allowed anywhere
								if (duevo.charAt(0) == 'I' || duevo.charAt(0) == 'M') {

									// "mmm" not allowed in any case
									if (street.charAt(0) == 'm' || street.charAt(1) == 'm' || street.charAt(2) == 'm')
										throw EmployeeExceptionMapper.makeStreetStartsWithLeastThreeEqualLettersDomainException();

									if (duevo.charAt(0) == 'M') {
										// The length of at least 7 guards charAt(3..6) below;
										// "MMM-STR" is the shortest accepted form.
										if (duevo.length() < 7)
											throw EmployeeExceptionMapper.makeStreetStartsWithMMMDomainException();
										if ((duevo.charAt(3) != '-') || (duevo.charAt(4) != 'S') || (duevo.charAt(5) != 'T') || (duevo.charAt(6) != 'R'))
											throw EmployeeExceptionMapper.makeStreetStartsWithMMMDomainException();
										// otherwise: ok
									}
									
									if (duevo.charAt(0) == 'I') {
										// III. only allowed as "III." with correct case for two letters
										if (street.charAt(0) == 'i' || street.charAt(1) == 'i' || street.charAt(2) == 'i')
											throw EmployeeExceptionMapper.makeStreetStartsWithLeastThreeEqualLettersDomainException();

										// III. only allowed when followed by "." and further content
										if (duevo.length() > 3) {
											if (duevo.charAt(3) != '.') 
												throw EmployeeExceptionMapper.makeStreetStartsWithLeastThreeEqualLettersDomainException();
											if (duevo.length() == 4) // "III." not allowed as single entry in street string
												throw EmployeeExceptionMapper.makeStreetStartsWithLeastThreeEqualLettersDomainException();
											
										} // if IIII.
									}// if begins with I
								} else {
									throw EmployeeExceptionMapper.makeStreetStartsWithLeastThreeEqualLettersDomainException();
								}
						}
					}
					found = true;
					char currentLetter = 'A'; // serves as tag for current token
					contents = contents.concat(Character.toString(currentLetter));
				}
			}
			// check its numeral
			for (char element : CIPHER) {
				currentCharacter = duevo.charAt(i);
				if (currentCharacter == element) {
					found = true;
					char currentNumber = 'C'; // serves as tag for current token
					contents = contents.concat(Character.toString(currentNumber));
				}
			}

			// check if beginning of word even corresponds to an alphabetic character or special sign 
			if ( (i == 0) && (!found) ) {
				// check most important special signs that can be correct at beginning of street string
				if (duevo.charAt(i) != SPECIAL_CHAR_APOSTROPH &&
					duevo.charAt(i) != SPECIAL_CHAR_HOCHKOMMA &&
					duevo.charAt(i) != SPECIAL_CHAR_ANFUERUNGSZEICHEN)	
					throw EmployeeExceptionMapper.makeStreetStartsWithFalseSignDomainException();
			}
			
			// check its an admissible special sign
			for (char element : SPECIALS_STREET) {
				currentCharacter = duevo.charAt(i);			
				if (currentCharacter == element) {
					found = true;
					
					// check if no dots at beginning of words or after a valid sign
					if ((currentCharacter == '.')) { 
							// No tag is appended for the quote character SPECIAL_CHAR_APOSTROPH
							// (it is not in SPECIALS_STREET), so from that point on contents and
							// duevo indexes may drift apart.
							if ( i == 0)	
								throw EmployeeExceptionMapper. makeStreetContainsFalseSignBeforeFullStopDomainException();								
							// and also, if dot is not preceded by character or number
							if ((contents.charAt(i - 1) != 'C') && (contents.charAt(i - 1) != 'A') )
								throw EmployeeExceptionMapper. makeStreetContainsFalseSignBeforeFullStopDomainException();								
					} 
					
					// check that there is no succession of equal special 
					if (i > 0) 
						if (contents.charAt(i - 1) == element)
							throw EmployeeExceptionMapper. makeStreetContainsSuccessiveEqualSpecialSignsDomainException();

					char currentSpecial = element; // serves as tag for current token
					contents = contents.concat(Character.toString(currentSpecial));
				}
			}
	
			// if not found - exception
			if ( !found ) 
				throw EmployeeExceptionMapper.makeStreetContainsInadmissibleSignsDomainException();
		}
		// Second pass over the tags. A run of leading digits, as in "12A Main", must be followed
		// by a letter or one of ". -,", so "123" on its own fails. Otherwise the first digit must
		// come after a letter, ' ' or '.', so "Main-5" fails.
		boolean found = false;
		// Starts at 1 because position 0 has already been classified by the if below.
		int i = 1;
		// if first token is a numeral
		if (contents.charAt(0) == 'C') {
			// leading numerals must be followed by a letter or one of '.', ' ', '-', ','
			while (i < contents.length() && contents.charAt(i) == 'C') {
				i++;
			}
			if (i < contents.length() &&
					((contents.charAt(i) == 'A')||
					(contents.charAt(i) == '.')||
					(contents.charAt(i) == ' ')||
					(contents.charAt(i) == '-')||
					(contents.charAt(i) == ',')))
					found = true;
			if ( !found ) 
				throw EmployeeExceptionMapper.makeStreetContainsFalseSuccessionOfNumeralsDomainException();
			}
		else {
			while (i < contents.length() && contents.charAt(i) != 'C') {
				i++;
			}
			if (i == contents.length()) // no numerals
				found = true;
			else if ((contents.charAt(i-1) == 'A')||
					(contents.charAt(i-1) == ' ')||
					(contents.charAt(i-1) == '.'))
					found = true;
			if ( !found ) 
				throw EmployeeExceptionMapper.makeStreetContainsFalseSignBeforeNumeralsDomainException();
		}
		// check the last sign of the street string
		if ((contents.charAt(contents.length() -1) != 'A') &&
			(contents.charAt(contents.length() -1) != 'C') &&
			(contents.charAt(contents.length() -1) != '.') &&
			(contents.charAt(contents.length() -1) != '-') &&
			(contents.charAt(contents.length() -1) != '"') &&	
			(contents.charAt(contents.length() -1) != '\'') && 
			(contents.charAt(contents.length() -1) != ')')) 
				throw EmployeeExceptionMapper.makeStreetFinishedWithFalseSignDomainException();
	}
	//------------------------------------------------------------------------------------------------------------------
	// AddressCheckUp::checkStreetNumber
	//------------------------------------------------------------------------------------------------------------------
	public static void checkStreetNumber(String streetNumber) throws BusinessDomainException {
		// Guards
		if ( StringMapper.isNullString(streetNumber) )
			return;
		// Set up temporary variables for streetnumber validation
		// convert string to DEUEV notation
		String duevo = StringMapper.toDeuevString(streetNumber);
		// Check Conformity of streetnumber         
		boolean check1 = false;
		// check1 and check2 record whether the first and the last character are a letter or digit.
		// Since they are set only when i is 0 or the last index, a special sign at either end
		// leaves them false.
		boolean check2 = false;
		// For all interesting characters of streetnumber
		for (int i = 0; i < duevo.length(); i++)
		{
			// check its alphabetic character
			char currentCharacter;
			boolean found = false;
			for (char element : ALPHABET) {
				currentCharacter = duevo.charAt(i);
				if (currentCharacter == element) {
					if (i == 0) 
						// check, if token at beginning is of type character
						check1 = true;
					if (i == duevo.length() - 1) 
						// check, if token at end is of type character
						check2 = true;
					found = true;
				}
			}
			
			// check its numeral
			for (char element : CIPHER) {
				currentCharacter = duevo.charAt(i);
				if (currentCharacter == element) {
					if (i == 0) 
						// check, if token at beginning is of type number
						check1 = true;
					if (i == duevo.length() - 1) 
						// check, if token at end is of type number
						check2 = true;
					found = true;
				}
			}

			// check its an admissible special sign
			for (char element : SPECIALS_STREETNUMBER) {
				currentCharacter = duevo.charAt(i);			
				if (currentCharacter == element) {
					found = true;
					// check its no succession of equal special character
					if (i > 0)
						if (duevo.charAt(i - 1) == element)
							throw EmployeeExceptionMapper.makeStreetNumberContainsSuccessiveEqualSpecialSignsDomainException();
				}
			}
	
			// if not found - exception
			if ( !found ) 
				throw EmployeeExceptionMapper.makeStreetNumberContainsInadmissibleSignsDomainException();
		}		
		// first and last sign must be a letter or a numeral
		if (!(check1) || !(check2))
			throw EmployeeExceptionMapper.makeStreetNumberStartsOrFinishedWithFalseSignDomainException();
	}

	//------------------------------------------------------------------------------------------------------------------
	// AddressCheckUp::checkAddressAddendum
	//------------------------------------------------------------------------------------------------------------------
	public static void checkAddressAddendum(String addressAddendum) throws BusinessDomainException {
		// Guards
		if ( StringMapper.isNullString(addressAddendum) )
			return;
		// Set up temporary variables for addressAddendum validation
		// convert string to DEUEV notation
		String duevo = StringMapper.toDeuevString(addressAddendum);
		// Check Conformity of addressAddendum         
		
		boolean found;
		char currentCharacter;
		boolean check1 = false;
		String contents		= "";		
		for (int i = 0; i < duevo.length(); i++)
		{
			found = false;
			// check its alphabetic character
			for (char element : ALPHABET) {
				currentCharacter = duevo.charAt(i);				
				if (currentCharacter == element) {
					// if there is begin of word at beginning of character addendum, no more than two consecutive equal characters at the beginning
					if (i == 0 && duevo.length() > 2) {
						// As for streets, a leading triple of equal letters is allowed only as
						// "III". It must be upper case in the raw input and, if longer, followed
						// directly by '.'. There is no "MMM" exception here.
						if ((duevo.charAt(0) == duevo.charAt(1)) && (duevo.charAt(1) == duevo.charAt(2)))
							// III. only correct as "III." and "iii" not allowed anywhere
							if (duevo.charAt(0) == 'I') {
								// III. only allowed as "III." with correct case for two letters
								if (addressAddendum.charAt(0) == 'i' || addressAddendum.charAt(1) == 'i' || addressAddendum.charAt(2) == 'i')
									throw EmployeeExceptionMapper.makeAddressAddendumStartsWithLeastThreeEqualLettersDomainException();
								// III. only allowed when followed by "."
								if (duevo.length() > 3)
									if (duevo.charAt(3) != '.') 
										throw EmployeeExceptionMapper.makeAddressAddendumStartsWithLeastThreeEqualLettersDomainException();
							} else {
								throw EmployeeExceptionMapper.makeAddressAddendumStartsWithLeastThreeEqualLettersDomainException();
							}
					}
					
					found = true;
					char currentLetter = 'A'; // serves as tag for current token
					contents = contents.concat(Character.toString(currentLetter));
				}
			}
			// check1 is set only when position 0 is a letter or a digit; it is tested twice
			// because found carries over from the letter loop into the digit loop.
			if (i == 0 && found) {
				check1 = true;
			}

			// check its numeral
			for (char element : CIPHER) {
				currentCharacter = duevo.charAt(i);
				if (currentCharacter == element) {
					found = true;
					char currentNumber = 'C'; // serves as tag for current token
					contents = contents.concat(Character.toString(currentNumber));

				}
			}
			if (i == 0 && found) {
				check1 = true;

			}

			// check its an admissible special sign
			for (char element : SPECIALS_ADDRESSADDENDUM) {
				currentCharacter = duevo.charAt(i);			
				if (currentCharacter == element) {
					found = true;
				
					// check its no succession of equal special character nd no dot at beginning
					if (currentCharacter == '.') {
						// A full stop must come directly after a letter or a digit. This relies on
						// contents holding one tag per character, as in checkDomicile.
						if (i == 0) 
							throw EmployeeExceptionMapper.makeAddressAddendumContainsFalsePredecessorOfFullStopDomainException();
						else if ((contents.charAt(i - 1) != 'C') && (contents.charAt(i - 1) != 'A')) {
							throw EmployeeExceptionMapper.makeAddressAddendumContainsFalsePredecessorOfFullStopDomainException();
						}
					}

					if (i > 0) 
						if (contents.charAt(i - 1) == element)
							throw EmployeeExceptionMapper. makeAddressAddendumContainsSuccessiveEqualSpecialSignsDomainException();

					char currentSpecial = element; // serves as tag for current token
					contents = contents.concat(Character.toString(currentSpecial));
				}
			}
			// if not found - exception
			if ( !found )
				throw EmployeeExceptionMapper.makeAddressAddendumContainsInadmissibleSignsDomainException();
		}
		// beginning of word must be a letter or a numeral
		if (check1) {
		} else {
			// Also thrown for an empty DEUEV result, because check1 can only become true inside
			// the loop.
			throw EmployeeExceptionMapper.makeAddressAddendumStartsWithFalseSignDomainException();
		}		
	}

	//------------------------------------------------------------------------------------------------------------------
	// AddressCheckUp::isStateGermany
	//------------------------------------------------------------------------------------------------------------------
	private static boolean isStateGermany(State state) throws BusinessDomainException {
		
		// Germany is identified solely by state key "000", the same key the checks load as the
		// default when no state is given.
		return StringMapper.equal(state.getState(), "000");
		
	}

}
