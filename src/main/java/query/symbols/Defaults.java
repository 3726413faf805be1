/*
 * Exposes one shared static constant, copied from another class's field.
 */
package query.symbols;

import B9.o_2;

public abstract class Defaults {
	public static final da.c_2 defaultPolicy = o_2.z;
}
