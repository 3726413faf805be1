/*
 * Groups a Java class id with its read-only and mutable Kotlin counterparts.
 */
package app.reflect.mapping

data class PlatformMutabilityMapping(
    val javaClass: da.b_2,
    val kotlinReadOnly: da.b_2,
    val kotlinMutable: da.b_2
)
