/*
 * Carries the settings that describe how a Java type is used. Equality and hashing cover
 * defaultType, howThisTypeIsUsed, flexibility, isRaw and isForAnnotationParameter, so copies that
 * differ only in visitedTypeParameters compare equal and hash alike.
 */
package types.javaattrs

import types.SimpleType
import types.TypeUsage

data class JavaTypeAttributes(
    val howThisTypeIsUsed: TypeUsage,
    val flexibility: Flexibility = Flexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    val visitedTypeParameters: Set<*>? = null,
    val defaultType: SimpleType? = null,
) {
    // visitedTypeParameters does not take part in equality
    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) return false
        return other.defaultType == defaultType
                && other.howThisTypeIsUsed == howThisTypeIsUsed
                && other.flexibility == flexibility
                && other.isRaw == isRaw
                && other.isForAnnotationParameter == isForAnnotationParameter
    }

    override fun hashCode(): Int {
        // A null defaultType hashes to 0 through Kotlin's nullable hashCode extension.
        var result = defaultType.hashCode()
        result += 31 * result + howThisTypeIsUsed.hashCode()
        result += 31 * result + flexibility.hashCode()
        result += 31 * result + if (isRaw) 1 else 0
        result += 31 * result + if (isForAnnotationParameter) 1 else 0
        return result
    }
}
