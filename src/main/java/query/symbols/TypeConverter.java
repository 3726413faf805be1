/*
 * Declares a node conversion, a collection query and a key-match test.
 */
package query.symbols;

import da.f_2;

import java.util.Collection;

public interface TypeConverter {

	E9.e_2 convert(da.b_2 node);


	Collection collect(da.c_2 node);


	boolean matches(da.c_2 node, f_2 key);
}
