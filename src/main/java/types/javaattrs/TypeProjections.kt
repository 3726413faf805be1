/*
 * Builds the projection for a class type from its Java type attributes. Raw types with a flexible
 * bound get Nothing, an out projection or a star projection, depending on variance and parameter
 * count, and all other cases get an invariant projection of constructor.
 */
package types.javaattrs

import descriptors.ClassDescriptor
import erasure.TypeParameterUpperBoundEraser
import resolve.builtIns
import types.KotlinType
import types.TypeProjection
import types.TypeProjectionImpl
import types.TypeUtils
import types.Variance

fun ClassDescriptor.toTypeProjection(typeAttr: JavaTypeAttributes, typeParameterUpperBoundEraser: TypeParameterUpperBoundEraser, constructor: KotlinType): TypeProjection
{
    // Attributes of a non-raw type are always treated as inflexible
    val effectiveFlexibility = if (typeAttr.isRaw) typeAttr.flexibility else Flexibility.INFLEXIBLE
    return when (effectiveFlexibility) {
        Flexibility.FLEXIBLE_LOWER_BOUND, Flexibility.FLEXIBLE_UPPER_BOUND ->
            if (!variance.allowsOutPosition) TypeProjectionImpl(builtIns.nothingType, Variance.INVARIANT)
            else {
                val parametersCount = constructor.constructor.parameters.size
                // For example, a raw type whose constructor has two parameters becomes an out
                // projection of constructor, while one with no parameters becomes a star
                // projection of the receiver.
                when {
                    parametersCount > 0 -> TypeProjectionImpl(constructor, Variance.OUT_VARIANCE)
                    else -> TypeUtils.makeStarProjection(this, typeAttr)
                }
            }
        Flexibility.INFLEXIBLE -> TypeProjectionImpl(constructor, Variance.INVARIANT)
    }
}
