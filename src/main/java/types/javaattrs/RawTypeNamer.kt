/*
 * Prefixes a type name with "(raw) ", so "List" becomes "(raw) List".
 */
package types.javaattrs

val RawTypeNamer: (String) -> String = { "(raw) $it" }
