/*
 * Answers whether a string is a floating-point literal by scanning it once with an index, without
 * parsing a value or throwing on malformed text. The scan trims characters at or below space from
 * both ends, takes an optional sign, then either a hexadecimal mantissa that requires a 'p'
 * exponent, or a decimal mantissa, NaN or Infinity, and finally the exponent and one 'f' or 'd'
 * suffix. Digits are tested with unsigned subtraction, ((c - '0') & 0xffff) < 10, and letters with
 * c | 32 to fold ASCII case.
 */
package text.match;

import Ga.l_2;
import Ga.q_2;

public abstract class NumberValidator extends q_2 {
	// Checks whether the string, ignoring surrounding whitespace, is a well-formed
	// floating-point literal: signed decimal or hexadecimal, NaN, Infinity, with an
	// optional exponent and 'f'/'d' suffix.
	public static final boolean isValidDouble(String str) {
		// Inclusive last index; an empty string gives -1, so the scan start of 0 exceeds it and
		// the check below returns false.
		int endIndex = str.length() - 1;
		int currentCharIndex;

		// Characters at or below ' ' count as whitespace, control characters included.
		for (currentCharIndex = 0; currentCharIndex <= endIndex && str.charAt(currentCharIndex) <= ' '; ++currentCharIndex) {
		}

		if (currentCharIndex > endIndex) {
			return false;
		}

		while (endIndex > currentCharIndex && str.charAt(endIndex) <= ' ') {
			--endIndex;
		}

		if (str.charAt(currentCharIndex) == '+' || str.charAt(currentCharIndex) == '-') {
			++currentCharIndex;
		}

		if (currentCharIndex > endIndex) {
			return false;
		}

		boolean hexValuePresent;
		if (str.charAt(currentCharIndex) == '0') {
			int nextIndex = currentCharIndex + 1;
			// "0" or "-0" with nothing after is accepted at once.
			if (nextIndex > endIndex) {
				return true;
			}

			// c | 32 folds case: 'X' is 88, and 88 | 32 is 120, 'x'.
			if ((str.charAt(nextIndex) | 32) == 'x') {
				currentCharIndex += 2;

				int currentHexCharIndex;
				for (currentHexCharIndex = currentCharIndex; currentHexCharIndex <= endIndex; ++currentHexCharIndex) {
					char currentHexChar = str.charAt(currentHexCharIndex);
					// Breaks at the first non-hex character; '/' minus '0' wraps to 0xffff, so it
					// fails the digit test, and 'g' fails the a-to-f test with 6.
					if (((currentHexChar - '0') & 0xffff) >= 10 && (((currentHexChar | 32) - 'a') & 0xffff) >= 6) {
						break;
					}
				}

				boolean hexDigitsPresent = currentCharIndex != currentHexCharIndex;

				if (currentHexCharIndex <= endIndex) {
					boolean decimalDigitsPresent;
					if (str.charAt(currentHexCharIndex) == '.') {
						++currentHexCharIndex;

						int fractionEndIndex;
						for (fractionEndIndex = currentHexCharIndex;
							 fractionEndIndex <= endIndex;
							 ++fractionEndIndex
						) {
							char charAtHex = str.charAt(fractionEndIndex);
							if (((charAtHex - '0') & 0xffff) >= 10 && (((charAtHex | 32) - 'a') & 0xffff) >= 6) {
								break;
							}
						}

						decimalDigitsPresent = currentHexCharIndex != fractionEndIndex;
						currentHexCharIndex = fractionEndIndex;
					} else {
						decimalDigitsPresent = false;
					}

					// "0x.p1" fails because neither side of the point has digits, while "0x.8p1"
					// and "0x8.p1" continue.
					if (hexDigitsPresent || decimalDigitsPresent) {
						currentCharIndex = currentHexCharIndex;
					} else {
						currentCharIndex = -1;
					}
				} else {
					// a hexadecimal literal needs an exponent
					currentCharIndex = -1;
				}

				// Text ending right after the hex mantissa fails, as "0x1.8" does; the 'p'
				// exponent is checked further down.
				if (currentCharIndex == -1 || currentCharIndex > endIndex) {
					return false;
				}
				hexValuePresent = true;
			} else {
				hexValuePresent = false;
			}
		} else {
			hexValuePresent = false;
		}

		if (!hexValuePresent) {
			int digitsEndIndex;
			for (digitsEndIndex = currentCharIndex;
				 digitsEndIndex <= endIndex && ((str.charAt(digitsEndIndex) - '0') & 0xffff) < 10;
				 ++digitsEndIndex
			) {
			}

			boolean integerDigitsPresent = currentCharIndex != digitsEndIndex;

			// Digits running to the end, as in "123", push the index past endIndex, which returns
			// true below.
			if (digitsEndIndex > endIndex) {
				currentCharIndex = digitsEndIndex;
			} else {
				boolean decimalDigitsPresent;
				if (str.charAt(digitsEndIndex) == '.') {
					++digitsEndIndex;

					for (currentCharIndex = digitsEndIndex;
						 currentCharIndex <= endIndex && ((str.charAt(currentCharIndex) - '0') & 0xffff) < 10;
						 ++currentCharIndex
					) {
					}

					decimalDigitsPresent = digitsEndIndex != currentCharIndex;
				} else {
					currentCharIndex = digitsEndIndex;
					decimalDigitsPresent = false;
				}

				// without any digits only NaN or Infinity may follow
				if (!integerDigitsPresent && !decimalDigitsPresent) {
					String expectedString;
					// Picked by remaining length alone: NaN spans three characters (end = start +
					// 2) and Infinity eight (start + 7); in "-Infinity" start is 1 and endIndex 8.
					if (endIndex == currentCharIndex + 2) {
						expectedString = "NaN";
					}
					else if (endIndex == currentCharIndex + 7) {
						expectedString = "Infinity";
					}
					else {
						expectedString = null;
					}

					// Accepted only when the p0 call returns currentCharIndex; the index then
					// moves past endIndex so the check below returns true.
					if (expectedString == null
							|| l_2.p0(
									str,
									expectedString,
									currentCharIndex,
									false
					) != currentCharIndex) {
						currentCharIndex = -1;
					}
					else {
						currentCharIndex = endIndex + 1;
					}
				}
			}

			if (currentCharIndex == -1) {
				return false;
			}

			if (currentCharIndex > endIndex) {
				return true;
			}
		}

		int exponentIndex = currentCharIndex + 1;
		int lowerCaseChar = str.charAt(currentCharIndex) | 32;

		// 'p' (hexadecimal) or 'e' (decimal) starts an exponent
		if (lowerCaseChar != (hexValuePresent ? 'p' : 'e')) {
			// without an exponent only a final 'f' or 'd' suffix may follow a decimal literal
			return !hexValuePresent && (lowerCaseChar == 'f' || lowerCaseChar == 'd') && exponentIndex > endIndex;
		}

		if (exponentIndex > endIndex) {
			return false;
		}

		// A sign after the marker must itself be followed by text, so "1e-" fails.
		if (str.charAt(exponentIndex) == '+' || str.charAt(exponentIndex) == '-') {
			exponentIndex = currentCharIndex + 2;
			if (exponentIndex > endIndex) {
				return false;
			}
		}

		int exponentDigitsStart = exponentIndex;
		for (; exponentIndex <= endIndex && ((str.charAt(exponentIndex) - '0') & 0xffff) < 10; ++exponentIndex) {
		}

		// An exponent needs at least one digit: "1ef" and "1e+d" fail.
		if (exponentIndex == exponentDigitsStart) {
			return false;
		}

		if (exponentIndex > endIndex) {
			return true;
		}

		// One trailing character is allowed only as a suffix: "1e5d" is accepted, while "1e5dd"
		// reaches the final false.
		if (exponentIndex == endIndex) {
			int suffix = str.charAt(exponentIndex) | 32;
			return suffix == 'f' || suffix == 'd';
		}

		return false;
	}
}
