package ixdarix

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlin.reflect.KClass

class IxdaRixImpl internal constructor(
    private val class2ContextualFactory: Map<KClass<*>, *>,
    @JvmField val polyBase2Serializers: Map<KClass<*>, Map<KClass<*>, KSerializer<*>>>,
    private val polyBase2DefaultSerializerProvider: Map<KClass<*>, (Any) -> SerializationStrategy<Any>?>,
    private val polyBase2NamedSerializers: Map<KClass<*>, Map<String, KSerializer<*>>>,
    private val polyBase2DefaultDeserializerProvider: Map<KClass<*>, (String?) -> KSerializer<out Any?>?>
) : IxdaRix() {

    override fun getPolymorphic(baseClass: KClass<*>, value: Any): SerializationStrategy<*>? {
        // A value outside the base class hierarchy never gets a serializer, even if a default
        // provider exists.
        if (!baseClass.isInstance(value)) return null
        val concreteClass = value::class
        // An exact registration for the concrete class wins; the base class's default provider is
        // only consulted when none exists, and may itself return null.
        @Suppress("UNCHECKED_CAST")
        return polyBase2Serializers[baseClass]?.get(concreteClass)
            ?: (polyBase2DefaultSerializerProvider[baseClass] as? ((Any) -> SerializationStrategy<*>?))?.invoke(value)
    }

}
