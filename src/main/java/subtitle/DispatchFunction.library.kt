package subtitle

import app.settings2.DefaultValueProvider
import json.DescriptorBlock
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

// Kind 1 of the R8-merged DispatchFunction: kotlinx.serialization's JsonElement descriptor (its five
// element descriptors, built from DefaultValueProvider's library kinds 20 to 24); the real
// library's copy is built.

        // Adds the five element descriptors in this fixed order; the order sets each element's
        // index.
        1 -> {
            (p1 as ClassSerialDescriptorBuilder).element("JsonPrimitive", DescriptorBlock(DefaultValueProvider(20)))
            (p1 as ClassSerialDescriptorBuilder).element("JsonNull", DescriptorBlock(DefaultValueProvider(21)))
            (p1 as ClassSerialDescriptorBuilder).element("JsonLiteral", DescriptorBlock(DefaultValueProvider(22)))
            (p1 as ClassSerialDescriptorBuilder).element("JsonObject", DescriptorBlock(DefaultValueProvider(23)))
            (p1 as ClassSerialDescriptorBuilder).element("JsonArray", DescriptorBlock(DefaultValueProvider(24)))
            Unit
        }
