package constants

import types.inline.ValueType

/**
 * Constant list value with a fixed type.
 */
public class ArrayValue(
    value: List<PrimitiveValue<*>>,
    public val type:ValueType,
) :
    ListValue(value,{ type })
