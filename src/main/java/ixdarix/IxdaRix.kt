package ixdarix

import kotlinx.serialization.SerializationStrategy
import kotlin.reflect.KClass

/**
 * A container for serializers. Resolves the serializer to use for a value
 * of a polymorphic base class.
 */
sealed class IxdaRix {


    /**
     * Returns null when no serializer is known for the value under the given base class.
     */
    abstract fun getPolymorphic(baseClass: KClass<*>, value: Any): SerializationStrategy<*>?

}
