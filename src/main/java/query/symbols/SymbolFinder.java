/*
 * Declares four lookups, each returning a raw Collection; findWith also takes a key.
 */
package query.symbols;

import da.f_2;

import java.util.Collection;

public interface SymbolFinder {

	Collection findAll(E9.e_2 symbol);


	Collection findWith(f_2 key, E9.e_2 symbol);


	Collection findChildren(E9.e_2 symbol);


	Collection findParents(E9.e_2 symbol);
}
