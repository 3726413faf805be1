/*
 * Declares one yes-or-no test over a symbol and a candidate.
 */
package query.symbols;

import sa.r_2;

public interface SymbolFilter {
	boolean accepts(E9.e_2 symbol, r_2 candidate);
}
