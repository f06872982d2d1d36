package app.util

sealed class JvmMemberSignature {
    abstract fun asString(): String

    abstract val name: String
    abstract val descriptor: String

    /**
     * Final here, so data subclasses keep asString() instead of generated toString(), e.g.
     * Field("x", "I") gives "x:I" and Method("f", "()V") gives "f()V".
     */
    final override fun toString(): String = asString()

    // If a member is _field_ then it's serialized signature's format is "{name}:{desc}",
    // if it's _method_ then it's signature's format is "{name}{desc}"
    data class Field(override val name: String, override val descriptor: String) : JvmMemberSignature() {
        override fun asString(): String = "$name:$descriptor"
    }

    data class Method(override val name: String, override val descriptor: String) : JvmMemberSignature() {
        override fun asString(): String = "$name$descriptor"
    }
}
